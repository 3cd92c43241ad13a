/*
 * Lets the user withdraw their balance to a bound Alipay or WeChat account. initView asks the
 * presenter for user info. getUserInfoSucc then stores the user, shows the balance, works out
 * which accounts are bound and picks a default channel. The submit button checks the typed amount
 * against that balance and opens a pay-password dialog, which passes the channel, amount and
 * password to the presenter. When the presenter reports success through submitSucc, the screen
 * posts a type_take_cash event and closes.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.dialog.PayPasswordDialog;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.TakeCashPresenter;
import com.mp.subeiwoker.presenter.contract.TakeCashContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 */
public class TakeCashActivity extends BaseMvpActivity<TakeCashPresenter> implements TakeCashContract.View {

    //不能提现
    private static final int TYPE_NONE = 0;
    //支付宝提现
    private static final int TYPE_ALIPAY = 1;
    //微信提现
    private static final int TYPE_WECHAT = 2;
    //支付宝和微信都已绑定
    private static final int TYPE_BOTH = 3;

    @BindView(R.id.alipay_account_tv)
    TextView alipayAccountTv;
    @BindView(R.id.useable_num_tv)
    TextView useableNumTv;
    @BindView(R.id.all_num_tv)
    TextView allNumTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.take_cash_num_etv)
    EditText takeCashNumEtv;
    @BindView(R.id.bind_image)
    ImageView bindImageView;
    @BindView(R.id.bind_account_tv)
    TextView bindAccountTv;
    @BindView(R.id.taketash_account_layout)
    RelativeLayout taketashAccountLayout;


    /**
     * 是否绑定账户：0：没有绑定,1：支付宝 2：微信 3：两个都绑定
     */
    private int isBind = TYPE_NONE;
    //提现渠道：1支付宝2微信
    private int takeChannal = TYPE_ALIPAY;
    /**
     * Null until getUserInfoSucc runs. The click handlers and doSubmit read its balance, and do
     * nothing while it is null.
     */
    private User mUser;

    /**
     * Nothing is read from the launching intent, so the screen needs no extras.
     */
    @Override
    public void getIntentData() {
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter, which initView and the submit path call.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_take_cash;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("提现");
        // The result arrives in getUserInfoSucc, which fills mUser and the account display.
        mPresenter.getUserInfo(0);
    }

    /**
     * One handler serves all four clickable views and dispatches by view id. The same ids are
     * wired to it in the view binding.
     */
    @OnClick({R.id.bind_account_tv, R.id.submit_btn, R.id.all_num_tv, R.id.taketash_account_layout})
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //所有金额
            case R.id.all_num_tv:
                if (mUser == null) {
                    return;
                }
                // The string check catches the exact text 0.00 without parsing. Any other balance
                // is parsed, so 0 or 0.0 also count as nothing to withdraw, while a balance of
                // 12.50 is copied into the amount field.
                if (mUser.getBalance().equals("0.00")||Double.parseDouble(mUser.getBalance()) == 0) {
                    EventUtil.showToast(mContext, "可提现金额为0！");
                } else {
                    takeCashNumEtv.setText(mUser.getBalance());
                    // Puts the cursor after the copied text, for example at position 5 for 12.50.
                    takeCashNumEtv.setSelection(mUser.getBalance().length());
                }
                break;
            //提交
            case R.id.submit_btn:
                doSubmit();
                break;
            //点击旁边的连接账户
            case R.id.bind_account_tv://点击绑定
                startActivity(new Intent(mContext, MyAccountActivity.class));
                break;
            //点击切换连接账号
            case R.id.taketash_account_layout:
                doChangeAccount();
                break;
        }
    }


    //点击切换提现账号
    private void doChangeAccount() {
        // Item order fixes the index: which 0 is Alipay and which 1 is WeChat, matching the switch
        // below.
        List<String> items = new ArrayList<>();
        items.add("支付宝");
        items.add("微信");

        new MaterialDialog.Builder(mContext)
                .title("请选择提现账户类型")
                .items(items)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            //支付宝
                            case 0:
                                // The channel switches only when that account is bound. Otherwise
                                // the channel and display stay as they were, and the dialog closes
                                // with a hint.
                                if (isBind == TYPE_ALIPAY || isBind == TYPE_BOTH) {
                                    takeChannal = TYPE_ALIPAY;
                                    alipayAccountTv.setText(mUser.getAliNick());
                                    bindImageView.setImageResource(R.mipmap.icon_alipay);
                                } else {
                                    EventUtil.showToast(mContext, "您还未绑定支付宝账户！");
                                    dialog.dismiss();
                                }
                                break;
                            //微信
                            case 1:
                                if (isBind == TYPE_WECHAT || isBind == TYPE_BOTH) {
                                    takeChannal = TYPE_WECHAT;
                                    // The WeChat nickname goes into the same text view used for
                                    // Alipay, so only the icon shows which channel is active.
                                    alipayAccountTv.setText(mUser.getWxNick());
                                    bindImageView.setImageResource(R.mipmap.weixin);
                                } else {
                                    EventUtil.showToast(mContext, "您还未绑定微信账户！");
                                    dialog.dismiss();
                                }
                                break;
                        }
                        return false;
                    }
                })
                .positiveText(R.string.common_confirm)
                .show();
    }


    //提交提现请求
    private void doSubmit() {
        String num = takeCashNumEtv.getText().toString();
        if (mUser == null) {
            return;
        }
        // Checks run in this order: empty text, then a non-numeric or non-positive value, then an
        // amount above the parsed balance. With a balance of 100.00, input 50 opens the password
        // dialog, 150 shows the insufficient-balance toast, and -5 or abc show the invalid-amount
        // toast.
        if (TextUtils.isEmpty(num)) {
            EventUtil.showToast(mContext, "请输入提现金额！");
        } else {
            try {
                double take_money = Double.parseDouble(num);
                if (take_money <= 0) {
                    EventUtil.showToast(mContext, "请输入正确的提现金额！");
                } else if (take_money > Double.parseDouble(mUser.getBalance())) {
                    EventUtil.showToast(mContext, "提现额度不足！");
                } else {
                    // The raw typed text is passed on, not the parsed double, so input such as 050
                    // reaches the dialog and the presenter unchanged.
                    showPayPwdDialog(num + "");
                }
            } catch (Exception e) {
                EventUtil.showToast(mContext, "请输入正确的提现金额！");
            }
        }

    }


    private void showPayPwdDialog(final String amount) {
        PayPasswordDialog.Builder builder = new PayPasswordDialog.Builder(this);
        builder.setTitle("请输入支付密码")
                .setMoney(amount)
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        // takeChannal is only ever assigned TYPE_ALIPAY or TYPE_WECHAT, so
                        // anything other than Alipay is sent as wechat.
                        String channel = takeChannal == TYPE_ALIPAY ? "alipay" : "wechat";
                        // Success comes back through submitSucc, which closes this screen.
                        mPresenter.submitTakeCash(channel, "" + amount, password);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onForget(BaseDialog dialog) {
                        // Opens ModifyPayPwdActivity on top; this screen and the dialog stay in
                        // place.
                        startActivity(new Intent(mContext, ModifyPayPwdActivity.class));
                    }
                })
                .show();
    }

    @Override
    public void submitSucc() {//提现成功
        EventUtil.showToast(mContext, "提交成功！");
        // Tells any EventBus subscribers that a withdrawal was submitted, before this screen
        // closes.
        EventBus.getDefault().post(new EventEntity("type_take_cash"));
        finish();
    }

    //获取到用户信息成功
    @Override
    public void getUserInfoSucc(User user, int type) {
        // Kept for the later balance checks in onClick and doSubmit, and for the nicknames in
        // doChangeAccount.
        this.mUser = user;
        //绑定显示可用余额
        useableNumTv.setText(String.format(getResources().getString(R.string.take_cash_usable_num), user.getBalance()));

        // Binding is judged from non-empty ids: an Alipay user id means Alipay is bound, and an
        // app openid means WeChat is bound. For example, only an openid gives TYPE_WECHAT, and
        // both give TYPE_BOTH. With neither, the bind link replaces the account switcher.
        if(TextUtils.isEmpty(user.getAliUserId())&&TextUtils.isEmpty(user.getAppOpenid())){//没有绑定任何帐号
            isBind = TYPE_NONE;
            bindAccountTv.setVisibility(View.VISIBLE);
            taketashAccountLayout.setVisibility(View.GONE);
            alipayAccountTv.setText("未绑定账号，点击绑定账号！");
        }else if(!TextUtils.isEmpty(user.getAliUserId())&&TextUtils.isEmpty(user.getAppOpenid())){
            isBind = TYPE_ALIPAY;
            bindAccountTv.setVisibility(View.GONE);
            taketashAccountLayout.setVisibility(View.VISIBLE);
        }else if(TextUtils.isEmpty(user.getAliUserId())&&!TextUtils.isEmpty(user.getAppOpenid())){
            isBind = TYPE_WECHAT;
            bindAccountTv.setVisibility(View.GONE);
            taketashAccountLayout.setVisibility(View.VISIBLE);
        }else {
            isBind = TYPE_BOTH;
            bindAccountTv.setVisibility(View.GONE);
            taketashAccountLayout.setVisibility(View.VISIBLE);
        }

        // Alipay becomes the default when both are bound. With TYPE_NONE neither branch runs, so
        // takeChannal and the icon keep their earlier values and the not-bound text set above
        // stays.
        if (isBind == TYPE_ALIPAY||isBind == TYPE_BOTH) {//绑定了支付宝
            takeChannal = TYPE_ALIPAY;
            alipayAccountTv.setText(user.getAliNick());
            bindImageView.setImageResource(R.mipmap.icon_alipay);
        } else if(isBind == TYPE_WECHAT){
            takeChannal = TYPE_WECHAT;
            alipayAccountTv.setText(user.getWxNick());
            bindImageView.setImageResource(R.mipmap.weixin);
        }


    }

}
