/*
 * Looks up six views of OfferSupplyActivity's layout by id and stores them in its fields. It also
 * routes taps on the submit button to the activity's onClick. The button is kept in its own field
 * so unbind can detach its listener after the activity's fields are cleared.
 * DebouncingOnClickListener filters out repeated clicks that arrive together, so a quick double
 * tap reaches onClick once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OfferSupplyActivity_ViewBinding implements Unbinder {
  private OfferSupplyActivity target;

  private View view7f090082;

  @UiThread
  public OfferSupplyActivity_ViewBinding(OfferSupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferSupplyActivity_ViewBinding(final OfferSupplyActivity target, View source) {
    this.target = target;

    View view;
    target.etvPrice = Utils.findRequiredViewAsType(source, R.id.etv_price, "field 'etvPrice'", EditText.class);
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etv_remark, "field 'etvRemark'", EditText.class);
    target.etvReason = Utils.findRequiredViewAsType(source, R.id.input_content_etv, "field 'etvReason'", EditText.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycleview, "field 'recyclerView'", RecyclerView.class);
    // The button is first found as a plain View, so the same object can be cast for the field and
    // also kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090082 = view;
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
    OfferSupplyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvPrice = null;
    target.etvRemark = null;
    target.etvReason = null;
    target.llImg = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    // The anonymous listener holds the activity, so removing it drops that reference.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
