/*
 * Uses ButterKnife to bind a PasswordForgetActivity's phone, code and two password fields, its
 * countdown view and its commit button. The countdown and commit views also send taps to the
 * activity's onClick through debouncing listeners. The binding keeps those two views so unbind can
 * detach their listeners, and unbind clears all six activity fields exactly once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  private View view7f0900b7;

  private View view7f090079;

  @UiThread
  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.etv_forget_phone, "field 'mPhoneView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
    // The countdown view is both a field and a click target: it is looked up as a View, cast to
    // CountdownView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPwdView1 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password1, "field 'mPwdView1'", EditText.class);
    target.mPwdView2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password2, "field 'mPwdView2'", EditText.class);
    // The commit button is handled the same way: it is cast to Button for the field, and the raw
    // view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
    view7f090079 = view;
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
    PasswordForgetActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views once bindings are released.
    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCountdownView = null;
    target.mPwdView1 = null;
    target.mPwdView2 = null;
    target.mCommitView = null;

    // Only these two views had listeners, and detaching them drops the listeners' references to
    // the activity.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
