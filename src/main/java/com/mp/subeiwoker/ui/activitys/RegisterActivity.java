/*
 * Runs phone registration. The user requests an SMS code, enters the phone number, the code and
 * the password twice, ticks the protocol box and submits. The presenter answers through
 * getCodeSuccess and registeSuccess. On success the returned user is saved to shared preferences
 * and a push alias is set, then the screen opens MainActivity and finishes. The input helper's
 * length rules decide when the commit button is enabled, and onClick applies its own stricter
 * checks before calling the presenter.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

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
import com.mp.subeiwoker.jpush.TagAliasOperatorHelper;
import com.mp.subeiwoker.presenter.UserRegistePresenter;
import com.mp.subeiwoker.presenter.contract.UserRegisteContract;
import com.mp.subeiwoker.utils.JumpUtil;

/**
 * 注册页面
 * */
public class RegisterActivity extends BaseMvpActivity<UserRegistePresenter> implements UserRegisteContract.View {
    @BindView(R.id.et_register_phone)
    EditText mPhoneView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_register_password1)
    EditText mPasswordView1;
    @BindView(R.id.et_register_password2)
    EditText mPasswordView2;
    @BindView(R.id.et_register_code)
    EditText mCodeView;
    @BindView(R.id.btn_register_commit)
    Button mCommitView;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    /**
     * Mirrors the checkbox. It starts false, so submit is refused until the box is ticked.
     */
    private boolean isAgree = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_registe;
    }

    @Override
    protected void initView() {
        initTitleBack();
        // The helper enables the commit button only while the phone has 11 characters, the code
        // has 6 and both passwords have at least 4. For example, a 5-character password enables
        // the button, but onClick's 6-character check still rejects it.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mPasswordView1)
                .addView(mPasswordView2)
                .setMain(mCommitView)
                .setListener(helper ->
                        mPhoneView.getText().toString().length() == 11
                                && mCodeView.getText().toString().length() == 6
                                && mPasswordView1.getText().toString().length() >= 4
                                && mPasswordView2.getText().toString().length() >= 4
                )
                .build();

        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });

    }

    @SingleClick
    @OnClick({R.id.cv_register_countdown, R.id.btn_register_commit, R.id.tv_user_protocol})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cv_register_countdown:
                // A code request trims the phone before checking for 11 characters, whereas submit
                // checks the untrimmed length.
                if(mPhoneView.getText().toString().trim().length() !=11){
                    toast(R.string.common_phone_input_error);
                    return;
                }
                mPresenter.doGetCode(mPhoneView.getText().toString().trim());
                break;
            case R.id.btn_register_commit://提交注册
                // The checks run in order: agreement, phone length, empty code, password length,
                // then password match. The first one that fails shows its toast and stops the
                // submit.
                if(!isAgree){
                    EventUtil.showToast(mContext,"请先阅读用户协议并同意！");
                    return;
                }
                if(mPhoneView.getText().toString().length()!=11){
                    EventUtil.showToast(mContext,getString(R.string.common_phone_input_error));
                    return;
                }else if(TextUtils.isEmpty(mCodeView.getText().toString().trim())){
                    EventUtil.showToast(mContext,"请输入验证码");
                    return;
                }else if(mPasswordView1.getText().toString().length() < 6){
                    EventUtil.showToast(mContext,"请设置6位以上的密码");
                    return;
                }else if(!mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString())){
                    EventUtil.showToast(mContext,getString(R.string.register_password_input_error));
                    return;
                }
                // The phone and password are sent as typed; only the code is trimmed.
                mPresenter.doUserRegiste(mPhoneView.getText().toString(),mPasswordView1.getText().toString(),mCodeView.getText().toString().trim());
                break;
            case R.id.tv_user_protocol: //用户协议
                // Opens the user protocol in the in-app web page screen.
                JumpUtil.goToWebPageActivity(mContext,"用户协议","http://www.appvendor.example/user_protocol.html");
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 注册成功
     * */
    @Override
    public void registeSuccess(User userInfo) {
        // The user data is saved before MainActivity starts, and finish removes the registration
        // screen from the back stack.
        savaUserInfo(userInfo);
        startActivity(new Intent(mContext,MainActivity.class));
        finish();
    }

    @Override
    public void getCodeSuccess() {
        EventUtil.showToast(mContext,"获取验证码成功！");
        // The countdown starts only after the presenter reports that the code was sent, not on the
        // tap itself.
        mCountdownView.start();
    }

    /**
     * Does nothing for a null user. Otherwise it writes the user fields and islogin=true into the
     * "user" preferences and the token into "version_info", then requests the push alias.
     */
    public void savaUserInfo(User userInfo){
        if(userInfo == null)return;
        SPUtils.saveString(mContext, "user", "userid", userInfo.getId()+"");
        SPUtils.saveString(mContext, "user", "userid", userInfo.getId()+"");
        SPUtils.saveString(mContext, "user", "username", userInfo.getName());
        SPUtils.saveString(mContext, "user", "phone", userInfo.getTel());
        SPUtils.saveString(mContext, "user", "image", userInfo.getImages());
        SPUtils.saveString(mContext, "user", "passwd", userInfo.getPassword());
        SPUtils.saveBoolean(mContext, "user", "islogin", true);
        SPUtils.saveString(mContext, "version_info", "token", userInfo.getToken());
        // 设置推送别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        // The shared sequence counter is incremented before being passed on, so each alias request
        // carries a new number. The alias is "worker" followed by the user's phone number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = "worker"+userInfo.getTel();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(mContext,TagAliasOperatorHelper.sequence,tagAliasBean);
    }
}
