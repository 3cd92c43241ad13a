/*
 * The constructor fills the activity's reason field and submit button and attaches one click
 * listener. unbind clears both fields and that listener, and throws if it is called a second time.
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

/**
 * Binds the reason field and submit button, and routes button clicks to the activity's onClick.
 */
public class OfferEmptyActivity_ViewBinding implements Unbinder {
  private OfferEmptyActivity target;

  /**
   * Kept so that unbind can remove the listener from the submit button.
   */
  private View viewSubmit;

  @UiThread
  public OfferEmptyActivity_ViewBinding(OfferEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferEmptyActivity_ViewBinding(final OfferEmptyActivity target, View source) {
    this.target = target;

    View view;
    target.etvReason = Utils.findRequiredViewAsType(source, R.id.etv_reason, "field 'etvReason'", EditText.class);
    // The submit button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Further taps are dropped until the main thread re-enables the debouncing listener, so a
    // double tap submits once.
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
    OfferEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of running again.
    this.target = null;

    target.etvReason = null;
    target.btnSubmit = null;

    // Detaching the listener drops its reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
