/*
 * Binds the save text and the input field of an UpdateInfoActivity from its layout, with no click
 * listeners, and clears them in unbind.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing or the view has another
    // type.
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.infoEtv = Utils.findRequiredViewAsType(source, R.id.info_etv, "field 'infoEtv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightText = null;
    target.infoEtv = null;
  }
}
