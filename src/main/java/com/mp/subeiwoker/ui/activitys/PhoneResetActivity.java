/*
 * The input helper enables commit only when the phone has 11 characters and the code has 6. A tap
 * on the countdown view checks just the phone before showing the notice, while commit shows it
 * directly. No request is made and nothing is stored.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;

/**
 * 换绑手机号码. The backend has no call to change the phone number, so the code button and the commit
 * button only check the input and say the function is not open.
 */
public class PhoneResetActivity extends BaseActivity {

    @BindView(R.id.et_phone_reset_phone)
    EditText mPhoneView;
    @BindView(R.id.et_phone_reset_code)
    EditText mCodeView;
    @BindView(R.id.cv_phone_reset_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.btn_phone_reset_commit)
    Button mCommitView;

    @Override
    protected int getLayout() {
        return R.layout.activity_phone_reset;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("换绑手机号码");
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .setMain(mCommitView)
                .setListener(helper -> mPhoneView.getText().toString().length() == 11 && mCodeView.getText().toString().length() == 6)
                .build();
        mCountdownView.setOnClickListener(this);
        mCommitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A countdown tap with a phone that is not 11 characters long shows the input error and
        // stops. Any other click, including commit, falls through to the not-open notice.
        if (v.getId() == R.id.cv_phone_reset_countdown && mPhoneView.getText().toString().length() != 11) {
            toast(R.string.common_phone_input_error);
            return;
        }
        EventUtil.showToast(mContext, "功能暂未开通！");
    }
}
