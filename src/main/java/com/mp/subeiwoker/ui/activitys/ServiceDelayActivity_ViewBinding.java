/*
 * Butter Knife binding for ServiceDelayActivity. It finds the remark EditText and the submit
 * Button under a root view, writes them into the activity's fields, and routes submit clicks to
 * the activity's onClick through a debouncing listener. unbind reverses all of this once.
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

public class ServiceDelayActivity_ViewBinding implements Unbinder {
  private ServiceDelayActivity target;

  private View btnSubmitView;

  @UiThread
  public ServiceDelayActivity_ViewBinding(ServiceDelayActivity target) {
    // With only the activity given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDelayActivity_ViewBinding(final ServiceDelayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent from the layout or is not an
    // EditText.
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etv_remark, "field 'etvRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The button is kept here as well so unbind can still detach its listener after the activity's
    // field is nulled.
    btnSubmitView = view;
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
    ServiceDelayActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvRemark = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
