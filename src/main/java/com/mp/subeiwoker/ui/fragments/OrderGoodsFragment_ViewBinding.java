/*
 * Links the fragment's orderRecycleView field to the recycle_view view in the inflated layout, and
 * clears that field again on unbind.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OrderGoodsFragment_ViewBinding implements Unbinder {
  private OrderGoodsFragment target;

  @UiThread
  public OrderGoodsFragment_ViewBinding(OrderGoodsFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.orderRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'orderRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecycleView = null;
  }
}
