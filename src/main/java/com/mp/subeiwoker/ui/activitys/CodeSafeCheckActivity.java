/*
 * Gets an SMS verification code for the stored phone number and hands it back to the calling
 * screen. initView reads the phone from the "user" preferences, shows it masked and ties the
 * commit button to the code field. Tapping the countdown asks the presenter for a code, and
 * getCodeSuccess starts the countdown. Commit returns the typed code as a result.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.MyAccountPresenter;
import com.mp.subeiwoker.presenter.contract.MyAccountContract;
import com.mp.subeiwoker.utils.StringUtils;

/**
 * 安全验证
 */
public class CodeSafeCheckActivity extends BaseMvpActivity<MyAccountPresenter> implements MyAccountContract.View {

    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    /**
     * Phone read from preferences in initView. It is used unmasked for the code request.
     */
    private String phoneStr = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_code_safe_check;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText("安全验证");
        // The commit button follows the listener's check, which is a length of exactly 6. For
        // example, "12345" fails the check and "123456" passes.
        InputTextHelper.with(this).addView(mCodeView).setMain(mCommitView).setListener(helper -> mCodeView.getText().toString().length() == 6).build();
        phoneStr = SPUtils.readString(mContext, "user", "phone");
        mPhoneView.setText(StringUtils.getPhoneMaskStr(phoneStr));
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    @OnClick({R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_password_forget_countdown:
                // The countdown starts only after the presenter reports success, so a failed
                // request leaves the view ready for another tap.
                mPresenter.doGetCode(phoneStr);
                break;
            case R.id.btn_password_forget_commit:
                // The trimmed code goes back under "code" with result code 100 rather than
                // RESULT_OK, so callers must test for 100.
                Intent intent = new Intent();
                intent.putExtra("code", mCodeView.getText().toString().trim());
                setResult(100, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        EventUtil.showToast(mContext, "获取验证码成功！");
        mCountdownView.start();
    }

    /**
     * The remaining contract callbacks are not used by this screen.
     */
    @Override
    public void getUserInfoSucc(User user, int type) {

    }

    @Override
    public void authSucc() {

    }

    @Override
    public void getAuthCodeSucc(String authCode) {

    }

    @Override
    public void unbindSucc() {

    }
}
