/*
 * Screen that sets the withdrawal PIN after SMS verification. initView shows the stored phone
 * number, formatted by Validates.getPhoneID, and sizes the two six-digit PIN boxes. initEvent
 * stores each box's finished text in pwdString1 and pwdString2. Tapping the code button asks the
 * presenter to send a code to the stored phone, and its getCodeSuccess callback starts the
 * countdown. Submit checks the stored PINs and the typed code, then calls the presenter, whose
 * modifySuccess callback broadcasts the result and closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.utils.ScreenUtil;
import com.calvotix.library.utils.Validates;
import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.ModifyPayPwdPresenter;
import com.mp.subeiwoker.presenter.contract.ModifyPayPwdContract;
import com.mp.subeiwoker.widget.PayPwdEditText;

import org.greenrobot.eventbus.EventBus;

public class ModifyPayPwdActivity extends BaseMvpActivity<ModifyPayPwdPresenter> implements ModifyPayPwdContract.View {

    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.sms_phone_tv)
    TextView smsPhoneTv;
    @BindView(R.id.code_etv)
    EditText codeEtv;
    @BindView(R.id.get_code_btn)
    CountdownView countdownView;
    @BindView(R.id.ppe_pwd)
    PayPwdEditText ppePwd;
    @BindView(R.id.ppe_pwd2)
    PayPwdEditText ppePwd2;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Both start empty, so a box the user never completed fails the first submit check. Each value
     * is replaced only when its box reports a finished entry.
     */
    private String pwdString1 = "", pwdString2 = "";

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText("设置提现密码");
        phoneTv.setText(Validates.getPhoneID(SPUtils.readString(mContext, "user", "phone")));

        ppePwd.initStyle(R.drawable.bg_pwd_edit_num, 6,
                0.33f, R.color.line_color, R.color.textColorMain, 20);
        ppePwd2.initStyle(R.drawable.bg_pwd_edit_num, 6,
                0.33f, R.color.line_color, R.color.textColorMain, 20);

        ViewGroup.LayoutParams layoutParams = ppePwd.getLayoutParams();
        // Each box's height is one sixth of the screen width left after removing two space_30
        // margins. For example, a 1080 px screen with space_30 at 45 px gives (1080 - 90) / 6 =
        // 165 px. Only the product of the dimension and 2 is cut to an int, before the
        // subtraction.
        layoutParams.height = (ScreenUtil.getScreenWidth(mContext) - (int) (getResources().getDimension(R.dimen.space_30) * 2)) / 6;
        ppePwd.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = ppePwd2.getLayoutParams();
        // Same sizing as the first box, so both rows come out the same height.
        layoutParams2.height = (ScreenUtil.getScreenWidth(mContext) - (int) (getResources().getDimension(R.dimen.space_30) * 2)) / 6;
        ppePwd2.setLayoutParams(layoutParams2);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void initEvent() {
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                pwdString1 = str;
            }
        });
        ppePwd2.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                pwdString2 = str;
            }
        });
    }

    @Override
    public void getCodeSuccess() {
        EventUtil.showToast(mContext, "获取验证码成功！");
        // The countdown starts only after the presenter confirms the send, not on the tap itself,
        // so a failed request leaves the button usable.
        countdownView.start();
    }

    @Override
    public void modifySuccess() {
        EventUtil.showToast(mContext, "修改成功！");
        // The string tag goes to subscribers on the default EventBus and is posted before
        // finish(), while this screen still exists.
        EventBus.getDefault().post(new EventEntity("type_set_pay_pwd_succ"));
        finish();
    }


    @OnClick({R.id.get_code_btn, R.id.submit_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_btn:
                // The destination number is read from the "user" preferences under "phone", not
                // from any text field, so the user cannot change where the code goes.
                mPresenter.doGetCode(SPUtils.readString(mContext, "user", "phone"));
                break;
            case R.id.submit_btn:
                // Checks run in order: both PINs present, both exactly 6 characters, the same PIN
                // twice, then a non-empty trimmed code. The first failure shows a toast and stops
                // the submit.
                if (TextUtils.isEmpty(pwdString1) || TextUtils.isEmpty(pwdString2)) {
                    EventUtil.showToast(mContext, "请输入密码！");
                    return;
                }

                if (pwdString1.length() != 6 || pwdString2.length() != 6) {
                    EventUtil.showToast(mContext, "请输入6位数字密码！");
                    return;
                }

                if (!pwdString1.equals(pwdString2)) {
                    EventUtil.showToast(mContext, "两次输入的密码不一致！");
                    return;
                }

                // Trimming means a code made only of spaces counts as empty.
                String smsCode = codeEtv.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    EventUtil.showToast(mContext, "请输入验证码！");
                    return;
                }

                // The PIN is sent once, together with the code.
                mPresenter.doModifyPayPwd(pwdString1, smsCode);

                break;
        }
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through ModifyPayPwdActivity_MembersInjector; onClick dereferences
        // mPresenter, so this must have run before any click.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_pay_pwd;
    }

}
