/*
 * Shows the user's bond and lets them either pay a bond or start a bond refund. initView asks the
 * injected presenter for user info, and getUserInfoSucc stores the result in mUser and sets which
 * button is usable. The pay button opens an amount chooser that launches NormalPayActivity for a
 * result; a matching result reloads the user info so the screen reflects the new bond. The refund
 * button first checks mUser for a linked account, then for a pay password, before it opens
 * DepositeBackActivity.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.DepositePresenter;
import com.mp.subeiwoker.presenter.contract.DepositeContract;

public class DepositeActivity extends BaseMvpActivity<DepositePresenter> implements DepositeContract.View {

    @BindView(R.id.tv_bond)
    TextView tvBond;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Assigned only in getUserInfoSucc, so it holds the most recently loaded user, including after
     * the reload that follows a payment.
     */
    private User mUser;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("保证金");

        // The reply arrives in getUserInfoSucc, which fills the bond text and button states. The
        // same type argument 0 is used for the reload in onActivityResult.
        mPresenter.getUserInfo(0);
    }

    @OnClick({R.id.btn_submit, R.id.btn_back})
    @SingleClick
    @Override
    public void onClick(View view) {
        // The refund checks run in a fixed order: an empty app openid and an empty ali user id
        // together mean no linked account, and that is reported before any pay-password check. For
        // example, a user with an ali id but no pay password gets the set-password dialog, not the
        // refund screen.
        switch (view.getId()) {
            case R.id.btn_submit:
                onchooseDialog();
                break;
            case R.id.btn_back:
                if (TextUtils.isEmpty(mUser.getAppOpenid()) && TextUtils.isEmpty(mUser.getAliUserId())) {
                    showBindDialog();
                } else {
                    if (mUser.getPayPassword() == null || TextUtils.isEmpty(mUser.getPayPassword())) {
                        showNoPwdDialog();
                    } else {
                        startActivity(new Intent(mContext, DepositeBackActivity.class));
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the positive button has a callback, and it opens ModifyPayPwdActivity; choosing cancel
     * starts nothing.
     */
    private void showNoPwdDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您还没设置账户支付密码，要现在进行设置吗？")
                .positiveText("去设置")
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(mContext, ModifyPayPwdActivity.class));
                    }
                })
                .show();
    }

    /**
     * The positive button leads to MyAccountActivity, where an account can be linked; cancel
     * starts nothing.
     */
    private void showBindDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您还没绑定账户，要去绑定吗？")
                .positiveText("去绑定")
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(mContext, MyAccountActivity.class));
                    }
                })
                .show();
    }


    /**
     * Request code used by both launches in onchooseDialog and matched in onActivityResult.
     */
    private static final int REQUEST_PAY = 119;

    /**
     * 选择充值金额dialog
     */
    private void onchooseDialog() {
        // Index 0 is preselected. In onSelection, index 0 sends total "1000" and any other index
        // sends "2000", passed as a string extra. Returning true accepts the choice.
        new MaterialDialog.Builder(mContext)
                .title(R.string.tip)
                .items(R.array.array_deposite_type)//文本显示内容
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            //充值1000
                            Intent intent = new Intent(mContext, NormalPayActivity.class);
                            intent.putExtra("total", "1000");
                            mContext.startActivityForResult(intent, REQUEST_PAY);
                        } else {
                            //充值2000
                            Intent intent = new Intent(mContext, NormalPayActivity.class);
                            intent.putExtra("total", "2000");
                            mContext.startActivityForResult(intent, REQUEST_PAY);
                        }
                        return true;
                    }
                })
                .positiveText(R.string.common_confirm)
                .show();
    }

    @Override
    public void getUserInfoSucc(User user, int type) {
        this.mUser = user;
        // The bond string is shown as received, after the currency sign.
        tvBond.setText(String.format("￥ %s", user.getBond()));
        // The bond decides which action is offered. A bond that parses to zero, e.g. "0.00", hides
        // refund and enables paying. Any other value, e.g. "1000", shows refund and disables
        // paying.
        if (Double.parseDouble(user.getBond()) == 0) {
            btnBack.setVisibility(View.GONE);
            btnSubmit.setEnabled(true);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void submitSucc() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            if (requestCode == REQUEST_PAY) {
                mPresenter.getUserInfo(0);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_deposite;
    }
}
