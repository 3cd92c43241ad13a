/*
 * Connects an OrderSearchFragment to its layout: the constructor finds recycle_view and stores it
 * in orderRecycleView, throwing if the view is absent or is not a RecyclerView. unbind clears that
 * field and the stored fragment, and a second call throws IllegalStateException.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OrderSearchFragment_ViewBinding implements Unbinder {
  private OrderSearchFragment target;

  @UiThread
  public OrderSearchFragment_ViewBinding(OrderSearchFragment target, View source) {
    this.target = target;

    target.orderRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'orderRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecycleView = null;
  }
}
