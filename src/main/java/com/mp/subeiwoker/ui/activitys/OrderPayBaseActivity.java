/*
 * Payment screen that shows the amount from the intent extra "total" and lets the user choose
 * Alipay (payType 1, preselected) or WeChat Pay (payType 2). The pay button asks the presenter for
 * signed parameters for the chosen method, and the presenter answers through getAlipayPramSuceess
 * or getWXPayParmSuccess. Alipay runs its PayTask on a worker thread and hands the result to
 * mHandler, which calls aliPayResult on the main thread; that method is protected and here only
 * logs. WeChat Pay builds a PayReq, registers this activity with WXPayEntryActivity and receives
 * the outcome in payResult.
 */
package com.mp.subeiwoker.ui.activitys;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.alipay.PayResult;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.AlipayInfo;
import com.mp.subeiwoker.entity.WXPayParment;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OrderPayPresenter;
import com.mp.subeiwoker.presenter.contract.OrderPayContract;
import com.mp.subeiwoker.wxapi.MyWXPayCallbackListener;
import com.mp.subeiwoker.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OrderPayBaseActivity extends BaseMvpActivity<OrderPayPresenter> implements OrderPayContract.View, MyWXPayCallbackListener {

    @BindView(R.id.total_fee_tv)
    TextView totalFeeTv;
    @BindView(R.id.zhifubao_pay_rb)
    CheckBox zhifubaoPayRb;
    @BindView(R.id.weixin_pay_rb)
    CheckBox weixinPayRb;
    @BindView(R.id.zhifubao_ll)
    LinearLayout zhifubaoLl;
    @BindView(R.id.weixin_ll)
    LinearLayout weixinLl;
    @BindView(R.id.order_pay_btn)
    Button orderPayBtn;
    IWXAPI msgApi;
    public static final int ORDER_PAY_FLAG_GOOD = 0;

    private String totalFee = "";
    /**
     * 1 means Alipay and 2 means WeChat Pay; it decides which presenter call onPayClick makes.
     */
    private int payType = 1;
    private boolean isAliEnable = true;
    /**
     * 微信支付
     **/
    private PayReq wechatPayReq;
    private WXPayParment wxpayParment;
    private StringBuffer wechatPaySb;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getIntentData() {
        // If the extra is absent, totalFee becomes null, which initView shows as "￥null" and
        // onPayClick sends on.
        totalFee = getIntent().getStringExtra("total");
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText("支付");
        zhifubaoPayRb.setChecked(true);
        totalFeeTv.setText("￥" + totalFee);
    }

    @Override
    protected void initEvent() {
        zhifubaoPayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check switches the method. The setChecked(false) on the other box fires
                // that box's listener with b false, which does nothing, so the two listeners do
                // not loop. Unchecking the checked box leaves payType as it was.
                if (b) {
                    payType = 1;
                    zhifubaoPayRb.setChecked(true);
                    weixinPayRb.setChecked(false);
                }
            }
        });
        weixinPayRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    payType = 2;
                    weixinPayRb.setChecked(true);
                    zhifubaoPayRb.setChecked(false);
                }
            }
        });
        zhifubaoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the whole row does the same as checking its box; the box listeners then
                // fire but change nothing further.
                payType = 1;
                zhifubaoPayRb.setChecked(true);
                weixinPayRb.setChecked(false);
            }
        });
        weixinLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                weixinPayRb.setChecked(true);
                zhifubaoPayRb.setChecked(false);
            }
        });
    }

    protected int type = 0;


    @OnClick(R.id.order_pay_btn)
    void onPayClick() {
            // payType is only ever 1 or 2, so exactly one request goes out per click, carrying the
            // amount string as received from the intent.
            if (payType == 1) {
                mPresenter.getAlipayParm("alipay",totalFee);
            } else if (payType == 2) {

                mPresenter.getWXPayPram("APP",totalFee);
            }

    }

    @Override
    public void getAlipayPramSuceess(AlipayInfo info) {
        // Only the signed order string is passed on to the Alipay SDK.
        payV2(info.getSignStr());
    }

    @Override
    public void getWXPayParmSuccess(WXPayParment wxpayParment) {
        // Stored because genPayReq and sendPayReq read the parameters from this field.
        this.wxpayParment = wxpayParment;
        requestWechatPay();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it has to run off the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((OrderPayBaseActivity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The raw result map travels in msg.obj under SDK_PAY_FLAG; mHandler unpacks it
                // into a PayResult.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    aliPayResult(payResult);
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Hook for the Alipay outcome; here it only logs resultStatus and memo, with no toast, result
     * code or finish.
     */
    protected void aliPayResult(PayResult payResult) {
        Timber.d("aliPayResult base payResult : " +
                "resultStatus = " + payResult.getResultStatus() + "," + payResult.getMemo());
    }


    private void requestWechatPay() {
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // Hands this activity, as MyWXPayCallbackListener, to WXPayEntryActivity; payResult below
        // is that interface's callback.
        WXPayEntryActivity.setMyWXPayResultListener(this);
        wechatPaySb = new StringBuffer();
        wechatPayReq = new PayReq();
        msgApi.registerApp(wxpayParment.appid);
        // genPayReq has to fill the request before sendPayReq sends it.
        genPayReq();
        sendPayReq();
    }

    private void genPayReq() {
        wechatPayReq.appId = wxpayParment.appid;
        wechatPayReq.partnerId = wxpayParment.partnerid;
        wechatPayReq.prepayId = wxpayParment.prepayid;
        // Fixed package value that WeChat's app payment expects; every other field, including the
        // signature, is copied from wxpayParment.
        wechatPayReq.packageValue = "Sign=WXPay";
        wechatPayReq.nonceStr = wxpayParment.noncestr;
        wechatPayReq.timeStamp = wxpayParment.timestamp;
        wechatPayReq.sign = wxpayParment.sign;
        wechatPaySb.append("sign\n" + wechatPayReq.sign + "\n\n");
        // checkArgs is only logged; the request is sent even when it reports false.
        Timber.d("wechatPayReq.checkArgs() == " + wechatPayReq.checkArgs());
    }

    private void sendPayReq() {
        msgApi.registerApp(wxpayParment.appid);
        msgApi.sendReq(wechatPayReq);
    }

    @Override
    public void payResult(BaseResp resp) {
            // 5: WeChat pay command type
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                Log.i("PAY", "自定义的微信回调接口" + resp.getType()+ "  " + resp.errCode);
                // errCode 0 is success: it posts "type_pay_succ" and closes with result code 1 for
                // the caller. -2 is the user cancelling and only shows a toast; any other code is
                // ignored and the screen stays open.
                if (resp.errCode == 0) {
                    EventBus.getDefault().post(new EventEntity("type_pay_succ"));
                    EventUtil.showToast(mContext, "申请成功！");
                    setResult(1);
                    finish();
                } else if(resp.errCode == -2){
                    EventUtil.showToast(mContext, "取消支付！");
                }
            }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }
}
