/*
 * Wires CodeSafeCheckActivity to its layout. The constructor looks up the phone text, code input,
 * countdown view and commit button and stores them in the activity's fields, and it routes clicks
 * on the countdown and commit views to the activity's single onClick. The two click views are also
 * kept here, so unbind can detach their listeners after clearing the fields. unbind may run only
 * once per binding.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;

public class CodeSafeCheckActivity_ViewBinding implements Unbinder {
  private CodeSafeCheckActivity target;

  private View countdownClickView;

  private View commitClickView;

  @UiThread
  public CodeSafeCheckActivity_ViewBinding(CodeSafeCheckActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSafeCheckActivity_ViewBinding(final CodeSafeCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is of another type, so the layout and the fields must stay in step.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
    countdownClickView = view;
    // Both listeners forward to the same onClick, which has to tell the countdown and commit views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSafeCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCountdownView = null;
    target.mCommitView = null;

    // The listeners hold the activity, so removing them lets it be released once unbound.
    countdownClickView.setOnClickListener(null);
    countdownClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
