/*
 * Shows a result screen for WeChat pay responses. initView creates the IWXAPI and passes it the
 * launching intent, and onNewIntent does the same for later intents, so the SDK calls onResp with
 * the response. For pay responses, onResp shows failure text on a non-zero errCode, hands the
 * response to the registered listener, then closes the activity. The listener sits in a static
 * field so callers can register it before this activity exists.
 */
package com.mp.subeiwoker.wxapi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
    /**
     * Static, so it is shared across instances and stays set until replaced; while it is null,
     * responses are not forwarded.
     */
    private static MyWXPayCallbackListener myWXPayCallbackListener;

    @BindView(R.id.buttonOk)
    Button okButton;
    @BindView(R.id.textViewResult)
    TextView msgTextview;

    @Override
    protected int getLayout() {
        return R.layout.pay_result;
    }


    @Override
    protected void initView() {
        // onNewIntent uses api without a null check, so api must be created here before any new
        // intent arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        okButton.setOnClickListener(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onPayFierrCode"+resp.errCode);
        Log.i(TAG, "微信支付结果回调成功！" + resp.errCode + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A non-zero errCode only sets the failure text; the listener, when one is set, is
            // called either way before the activity closes.
            if (resp.errCode != 0) {
                msgTextview.setText("微信支付失败！");
            }
            if (myWXPayCallbackListener != null) {
                myWXPayCallbackListener.payResult(resp);
            }
            this.finish();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == okButton) {
            this.finish();
        }

    }

    //写一个方法供其他地方调用
    public static void setMyWXPayResultListener(MyWXPayCallbackListener myWXPayResultListener) {
        myWXPayCallbackListener = myWXPayResultListener;
    }
}
