/*
 * Binds RealAuthInfoActivity's four views. The constructor finds the name, ID-number,
 * result-layout and title views in the root view and assigns them to the activity's fields. No
 * click listeners are set. unbind nulls those fields.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class RealAuthInfoActivity_ViewBinding implements Unbinder {
  private RealAuthInfoActivity target;

  @UiThread
  public RealAuthInfoActivity_ViewBinding(RealAuthInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthInfoActivity_ViewBinding(RealAuthInfoActivity target, View source) {
    this.target = target;

    target.nameResultTv = Utils.findRequiredViewAsType(source, R.id.name_result_tv, "field 'nameResultTv'", TextView.class);
    target.idcardResultTv = Utils.findRequiredViewAsType(source, R.id.idcard_result_tv, "field 'idcardResultTv'", TextView.class);
    target.authResultLayout = Utils.findRequiredViewAsType(source, R.id.auth_result_layout, "field 'authResultLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealAuthInfoActivity target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameResultTv = null;
    target.idcardResultTv = null;
    target.authResultLayout = null;
    target.titleTv = null;
  }
}
