/*
 * Fills the two text fields from the view tree and forwards submit clicks to the activity's
 * onClick, which dispatches by id. unbind undoes both, and throws if it is called again.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

/**
 * Binds the price and remark fields, and routes submit clicks to the activity's onClick.
 */
public class OfferPriceActivity_ViewBinding implements Unbinder {
  private OfferPriceActivity target;

  private View viewSubmit;

  @UiThread
  public OfferPriceActivity_ViewBinding(OfferPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferPriceActivity_ViewBinding(final OfferPriceActivity target, View source) {
    this.target = target;

    View view;
    target.etvPrice = Utils.findRequiredViewAsType(source, R.id.etv_price, "field 'etvPrice'", EditText.class);
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etv_remark, "field 'etvRemark'", EditText.class);
    // The button has no field on the activity, so only its click is bound. The view is kept in
    // viewSubmit so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    // A quick second tap is ignored until the main thread re-enables the debouncing listener.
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
    OfferPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.etvPrice = null;
    target.etvRemark = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
