/*
 * Lets the user ask for their bond to be returned to a linked payout account. initView loads user
 * info through the presenter. getUserInfoSucc stores the User, classifies the linked accounts into
 * isBind, shows either the bind prompt or the account row, and chooses takeChannal along with the
 * shown nickname and icon. The submit button opens a pay-password dialog that shows the current
 * bond. A completed password goes to submitTakeCash together with the channel name, and submitSucc
 * then shows a toast and closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.dialog.PayPasswordDialog;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.DepositePresenter;
import com.mp.subeiwoker.presenter.contract.DepositeContract;

public class DepositeBackActivity extends BaseMvpActivity<DepositePresenter> implements DepositeContract.View {
    @BindView(R.id.bind_image)
    ImageView bindImageView;
    @BindView(R.id.bind_account_tv)
    TextView bindAccountTv;
    @BindView(R.id.taketash_account_layout)
    RelativeLayout taketashAccountLayout;
    @BindView(R.id.alipay_account_tv)
    TextView alipayAccountTv;

    private static final int TYPE_NONE = 0;     //未绑定
    private static final int TYPE_ALIPAY = 1;   //绑定支付宝
    private static final int TYPE_WECHAT = 2;   //绑定微信
    private static final int TYPE_BOTH = 3;     //绑定微信+支付宝
    /**
     * Recomputed on every getUserInfoSucc from which of the ali user id and app openid are
     * non-empty.
     */
    private int isBind = TYPE_NONE;

    /**
     * Only TYPE_ALIPAY, TYPE_BOTH and TYPE_WECHAT assign it. TYPE_NONE keeps the previous value,
     * which is 1 on the first load.
     */
    private int takeChannal = 1;    //1-->alipay;2-->wechat;
    private User mUser;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("申请退回保证金");

        mPresenter.getUserInfo(0);
    }

    @OnClick(R.id.btn_submit)
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The amount shown is the bond from the last loaded user; before getUserInfoSucc
                // has run the tap does nothing.
                if (mUser == null) {
                    return;
                }
                showPayPwdDialog(mUser.getBond());
                break;
        }
    }

    /**
     * 输入支付密码dialog
     *
     * @param money 提现金额
     */
    private void showPayPwdDialog(String money) {
        // onCompleted maps takeChannal 1 to "alipay" and any other value to "wechat". onCancel
        // only dismisses the dialog, and onForget opens ModifyPayPwdActivity so the password can
        // be changed.
        new PayPasswordDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setMoney(money) //显示提现钱数
                .setListener(new PayPasswordDialog.OnListener() {

                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        //提交退回申请
                        mPresenter.submitTakeCash(takeChannal == 1 ? "alipay" : "wechat", password);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onForget(BaseDialog dialog) {
                        startActivity(new Intent(mContext, ModifyPayPwdActivity.class));
                    }
                })
                .show();
    }

    @Override
    public void getUserInfoSucc(User user, int type) {
        this.mUser = user;

        // The two ids give four cases. Neither set gives TYPE_NONE and the bind prompt. Only the
        // ali id gives TYPE_ALIPAY, only the openid gives TYPE_WECHAT, and both give TYPE_BOTH.
        // Every case except TYPE_NONE shows the account row.
        if (TextUtils.isEmpty(user.getAliUserId()) && TextUtils.isEmpty(user.getAppOpenid())) {
            isBind = TYPE_NONE;
            bindAccountTv.setVisibility(View.VISIBLE);
            taketashAccountLayout.setVisibility(View.GONE);
            alipayAccountTv.setText("未绑定账号，点击绑定账号！");
        } else if (!TextUtils.isEmpty(user.getAliUserId()) && TextUtils.isEmpty(user.getAppOpenid())) {
            isBind = TYPE_ALIPAY;
            bindAccountTv.setVisibility(View.GONE);
            taketashAccountLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(user.getAliUserId()) && !TextUtils.isEmpty(user.getAppOpenid())) {
            isBind = TYPE_WECHAT;
            bindAccountTv.setVisibility(View.GONE);
            taketashAccountLayout.setVisibility(View.VISIBLE);
        } else {
            isBind = TYPE_BOTH;
            bindAccountTv.setVisibility(View.GONE);
            taketashAccountLayout.setVisibility(View.VISIBLE);
        }

        // When both accounts are linked, the ali account is used: TYPE_BOTH shares the TYPE_ALIPAY
        // branch, so takeChannal becomes 1 and the ali nickname and icon are shown.
        switch (isBind) {
            case TYPE_NONE:
                break;
            case TYPE_ALIPAY:
            case TYPE_BOTH:
                takeChannal = 1;
                alipayAccountTv.setText(user.getAliNick());
                bindImageView.setImageResource(R.mipmap.icon_alipay);
                break;
            case TYPE_WECHAT:
                takeChannal = 2;
                alipayAccountTv.setText(user.getWxNick());
                bindImageView.setImageResource(R.mipmap.weixin);
                break;
            default:
                break;
        }
    }

    /**
     * 退回保证金成功
     */
    @Override
    public void submitSucc() {
        // The screen closes only after the presenter reports success. A failed submission leaves
        // it open so the password can be entered again.
        toast("提交成功！");
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deposite_back;
    }
}
