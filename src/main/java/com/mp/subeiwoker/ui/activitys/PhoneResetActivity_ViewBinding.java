/*
 * Looks up the phone-reset screen's phone and code inputs, countdown view and commit button under
 * a source view and stores them in the activity's fields, then nulls them again on unbind. No
 * click listeners are attached here.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;

/**
 * 换绑手机号码
 */
public class PhoneResetActivity_ViewBinding implements Unbinder {
  private PhoneResetActivity target;

  @UiThread
  public PhoneResetActivity_ViewBinding(PhoneResetActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneResetActivity_ViewBinding(PhoneResetActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw IllegalStateException naming the
    // field.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_phone_reset_phone, "field 'mPhoneView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_phone_reset_code, "field 'mCodeView'", EditText.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_phone_reset_countdown, "field 'mCountdownView'", CountdownView.class);
    target.mCommitView = Utils.findRequiredViewAsType(source, R.id.btn_phone_reset_commit, "field 'mCommitView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneResetActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCountdownView = null;
    target.mCommitView = null;
  }
}
