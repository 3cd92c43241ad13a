/*
 * Attaches debounced click listeners to the pay-password and login-password rows, both leading to
 * the activity's onClick. No fields are bound, so the binding keeps its own references to the two
 * views, and unbind uses them only to remove the listeners.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

/**
 * 账号密码
 */
public class PwdMgrActivity_ViewBinding implements Unbinder {
  private PwdMgrActivity target;

  private View payClickView;

  private View loginClickView;

  @UiThread
  public PwdMgrActivity_ViewBinding(PwdMgrActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdMgrActivity_ViewBinding(final PwdMgrActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound; it appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.sb_pwd_pay, "method 'onClick'");
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_pwd_login, "method 'onClick'");
    loginClickView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    payClickView.setOnClickListener(null);
    payClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
