/*
 * Password-management screen: initView sets back navigation and the title, and a tap on one of two
 * rows opens either the pay-password page or the password-forget page.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;

/**
 * 账号密码
 */
public class PwdMgrActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.setting_pwd);
    }

    @Override
    @SingleClick
    @OnClick({R.id.sb_pwd_pay,R.id.sb_pwd_login})
    public void onClick(View v) {
        // Only the two bound row ids are handled; any other id falls through the switch and does
        // nothing.
        switch (v.getId()){
            case R.id.sb_pwd_pay:
                startActivity(new Intent(mContext, ModifyPayPwdActivity.class));
                break;
            case R.id.sb_pwd_login:
                startActivity(new Intent(mContext, PasswordForgetActivity.class));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pwd_mgr;
    }
}
