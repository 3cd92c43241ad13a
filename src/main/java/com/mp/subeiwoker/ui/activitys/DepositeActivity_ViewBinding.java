/*
 * Connects DepositeActivity to its layout. The constructor looks up tv_bond, btn_submit and
 * btn_back, stores them in the activity's fields, and routes clicks on both buttons to the
 * activity's onClick through debouncing listeners. unbind undoes all of this: it nulls the fields
 * and detaches both listeners. A binding can be unbound only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class DepositeActivity_ViewBinding implements Unbinder {
  private DepositeActivity target;

  private View submitClickView;

  private View backClickView;

  @UiThread
  public DepositeActivity_ViewBinding(DepositeActivity target) {
    // Binds against the window's decor view, so the layout must already be set. Otherwise the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositeActivity_ViewBinding(final DepositeActivity target, View source) {
    this.target = target;

    View view;
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tvBond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Both button views are kept so that unbind can remove their listeners after the activity's
    // own fields have been nulled.
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backClickView = view;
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
    DepositeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of acting on a
    // half-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBond = null;
    target.btnSubmit = null;
    target.btnBack = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
