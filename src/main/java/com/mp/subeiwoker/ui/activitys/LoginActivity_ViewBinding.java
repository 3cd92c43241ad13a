/*
 * Connects LoginActivity's fields and click handler to the views of an inflated layout. The
 * constructor looks up each id under the source view, casts it to the field's type and assigns it
 * to the activity, failing with the quoted field name when a view is absent. Four clickable views
 * get listeners that forward to LoginActivity.onClick, and those views are kept so unbind can
 * detach them. unbind clears every field and listener and may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View viewCommit;
    private View viewForget;
    private View viewReg;
    private View viewCountdown;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", ImageView.class);
        target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_body, "field 'mBodyLayout'", LinearLayout.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneView'", EditText.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPasswordView'", EditText.class);
        // Views that need both a field and a click handler are found once and then cast, so the
        // same view object serves both.
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_login_commit, "field 'mCommitView'", Button.class);
        viewCommit = view;
        // The debouncing listener drops clicks that come in right after one it already handled,
        // then passes the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields are plain View, so no cast is needed.
        target.mBlankView = Utils.findRequiredView(source, R.id.v_login_blank, "field 'mBlankView'");
        target.mOtherView = Utils.findRequiredView(source, R.id.ll_login_other, "field 'mOtherView'");
        target.mQQView = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'mQQView'");
        target.mWeChatView = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'mWeChatView'");
        target.loginMagicIndicator = Utils.findRequiredViewAsType(source, R.id.login_magic_indicator, "field 'loginMagicIndicator'", MagicIndicator.class);
        target.pwdLoginLayout = Utils.findRequiredViewAsType(source, R.id.pwd_login_layout, "field 'pwdLoginLayout'", LinearLayout.class);
        target.smsLoginLayout = Utils.findRequiredViewAsType(source, R.id.sms_login_layout, "field 'smsLoginLayout'", LinearLayout.class);
        target.mEtvPhoneSms = Utils.findRequiredViewAsType(source, R.id.et_phone_sms, "field 'mEtvPhoneSms'", EditText.class);
        target.mEtvCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtvCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cv_login_countdown, "field 'mCountDownView' and method 'onClick'");
        target.mCountDownView = Utils.castView(view, R.id.cv_login_countdown, "field 'mCountDownView'", CountdownView.class);
        viewCountdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The forgot-password and register views have no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reg, "method 'onClick'");
        viewReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call fails fast instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means any later use of them in the activity hits null.
        target.mLogoView = null;
        target.mBodyLayout = null;
        target.mPhoneView = null;
        target.mPasswordView = null;
        target.mCommitView = null;
        target.mBlankView = null;
        target.mOtherView = null;
        target.mQQView = null;
        target.mWeChatView = null;
        target.loginMagicIndicator = null;
        target.pwdLoginLayout = null;
        target.smsLoginLayout = null;
        target.mEtvPhoneSms = null;
        target.mEtvCode = null;
        target.mCountDownView = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbinding.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewCountdown.setOnClickListener(null);
        viewCountdown = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewReg.setOnClickListener(null);
        viewReg = null;
    }
}
