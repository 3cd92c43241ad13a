/*
 * Connects the fields of PasswordResetActivity to views in its layout, routes commit button taps
 * to the activity's onClick, and undoes both in unbind. The one-argument constructor binds against
 * the window's decor view. The two-argument one looks up each id in the given source view and
 * fails if a view is missing or has the wrong type.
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

import com.mp.subeiwoker.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  /**
   * Kept so that unbind can remove the click listener from the commit button after the field
   * references are cleared.
   */
  private View view7f09007a;

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    target.mPasswordViewOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'mPasswordViewOld'", EditText.class);
    target.mPasswordView1 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password1, "field 'mPasswordView1'", EditText.class);
    target.mPasswordView2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password2, "field 'mPasswordView2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_password_reset_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_password_reset_commit, "field 'mCommitView'", Button.class);
    view7f09007a = view;
    // DebouncingOnClickListener ignores a tap that arrives before it has re-enabled itself, so a
    // rapid double tap reaches onClick once.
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
    PasswordResetActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordViewOld = null;
    target.mPasswordView1 = null;
    target.mPasswordView2 = null;
    target.mCommitView = null;

    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
