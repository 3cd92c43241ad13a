/*
 * Shows a password reset screen with an old password field and a new password typed twice, and
 * uses the registration presenter contract. InputTextHelper watches the three fields against the
 * rule in the listener below, tied to the commit button. Tapping commit compares the old password
 * with the value stored in shared preferences under "user" and "passwd". It shows an error toast
 * when the two differ. The two registration callbacks have empty bodies.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.UserRegistePresenter;
import com.mp.subeiwoker.presenter.contract.UserRegisteContract;

/**
 * 密码重置
 */
public class PasswordResetActivity extends BaseMvpActivity<UserRegistePresenter> implements UserRegisteContract.View {

    @BindView(R.id.et_password_reset_password1)
    EditText mPasswordView1;
    @BindView(R.id.et_password_reset_password2)
    EditText mPasswordView2;
    @BindView(R.id.et_password_old)
    EditText mPasswordViewOld;
    @BindView(R.id.btn_password_reset_commit)
    Button mCommitView;
    private String mPhone;
    private String mCode;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText(R.string.password_reset_title);
        // The lambda's boolean result is the condition InputTextHelper checks for the three added
        // fields and the main view mCommitView.
        InputTextHelper.with(this)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .addView(mPasswordViewOld)
                .setMain(mCommitView)
                .setListener(helper -> {
                    // Example: new "abc123", confirm "abc123" and old "oldpw1" pass. New "abc12"
                    // fails the six-character minimum even when both copies match. The confirm
                    // field needs no length check of its own, because it must equal the first
                    // field.
                    return mPasswordView1.getText().toString().length() >= 6
                            && mPasswordViewOld.getText().toString().length() >= 6
                            && mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString());
                })
                .build();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @OnClick({R.id.btn_password_reset_commit})
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_password_reset_commit:
                // The comparison is exact and case-sensitive. When the passwords match, this
                // handler does nothing further.
                if (!mPasswordViewOld.getText().toString().equals(SPUtils.readString(mContext,"user",
                        "passwd"))){
                    EventUtil.showToast(mContext,getString(R.string.password_reset_input_error));
                }
                break;
        }
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void registeSuccess(User user) {

    }
}
