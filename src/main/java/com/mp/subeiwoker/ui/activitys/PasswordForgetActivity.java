/*
 * Resets a forgotten password by phone. The worker requests a verification code, then submits the
 * phone number, the new password and the code through PwdPresenter. InputTextHelper watches the
 * four inputs and uses the listener's result for the commit button. The countdown view also acts
 * as the send-code button; it starts only after the presenter reports success through
 * getCodeSuccess. resetSucc closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.presenter.PwdPresenter;
import com.mp.subeiwoker.presenter.contract.PwdContract;

public class PasswordForgetActivity extends BaseMvpActivity<PwdPresenter> implements PwdContract.View {

    @BindView(R.id.etv_forget_phone)
    EditText mPhoneView;
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_password_reset_password1)
    EditText mPwdView1;
    @BindView(R.id.et_password_reset_password2)
    EditText mPwdView2;
    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    @Override
    protected int getLayout() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText(R.string.password_forget_title);

        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPwdView1)
                .addView(mPwdView2)
                .setMain(mCommitView)
                .setListener(helper -> {
                    // The result is true only for an 11-character phone, a 6-character code, a
                    // first password of at least 6 characters and an identical second entry. For
                    // example, a 10-digit phone keeps it false. The lengths are checked on
                    // untrimmed text.
                    return mPhoneView.getText().toString().length() == 11 && mCodeView.getText().toString().length() == 6 && mPwdView1.getText().toString().length() >= 6 && mPwdView1.getText().toString().equals(mPwdView2.getText().toString());
                })
                .build();
    }

    @SingleClick
    @OnClick({R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_password_forget_countdown:
                // This check also uses the untrimmed length, so a number with a trailing space
                // counts as 12 characters and is rejected.
                if (mPhoneView.getText().toString().length() != 11) {
                    toast(R.string.common_phone_input_error);
                    return;
                }
                mPresenter.getCode(mPhoneView.getText().toString().trim());
                break;
            case R.id.btn_password_forget_commit:
                // The values are trimmed here but were validated untrimmed by the listener in
                // initView.
                mPresenter.resetPwd(mPhoneView.getText().toString().trim(), mPwdView1.getText().toString().trim(), mCodeView.getText().toString().trim());
                break;
        }
    }

    /**
     * 重置密码成功
     */
    @Override
    public void resetSucc() {
        EventUtil.showToast(mContext, "密码重置成功！");
        finish();
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void getCodeSuccess() {
        EventUtil.showToast(mContext, "获取验证码成功！");
        // The countdown starts only in this success callback, so a failed code request starts no
        // countdown.
        mCountdownView.start();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
