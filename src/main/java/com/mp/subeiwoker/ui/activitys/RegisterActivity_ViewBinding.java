/*
 * Binds the registration screen's views into RegisterActivity fields and sends clicks on the
 * countdown, the commit button and the user-protocol text to the activity's one onClick(View),
 * which receives the tapped view. The constructor looks up each required view under a source root.
 * It keeps the three clickable views in fields of its own so unbind can detach their listeners.
 * unbind nulls the activity's fields and may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09017e;

  private View view7f0901df;

  private View view7f090296;

  /**
   * Binds against the window's decor view, so it has to run after the activity has set its content
   * view, or the required lookups below fail.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout change shows up here at bind time rather than as a null later.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mPhoneView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    view7f09017e = view;
    // The debouncing listener drops a tap that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCodeView'", EditText.class);
    target.mPasswordView1 = Utils.findRequiredViewAsType(source, R.id.et_register_password1, "field 'mPasswordView1'", EditText.class);
    target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'mPasswordView2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_register_commit, "field 'mCommitView'", Button.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    // The protocol text is bound only for its click, so the activity gets no field for it;
    // view7f090296 is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    view7f090296 = view;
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
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.mPhoneView = null;
    target.mCountdownView = null;
    target.mCodeView = null;
    target.mPasswordView1 = null;
    target.mPasswordView2 = null;
    target.mCommitView = null;
    target.mCheckbox = null;

    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
  }
}
