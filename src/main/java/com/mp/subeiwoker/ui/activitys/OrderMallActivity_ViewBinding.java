/*
 * Connects the three view fields of OrderMallActivity to the views with matching ids under a root
 * view, and clears them again in unbind.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvotix.library.widget.UnScrollViewPager;
import com.mp.subeiwoker.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderMallActivity_ViewBinding implements Unbinder {
  private OrderMallActivity target;

  @UiThread
  public OrderMallActivity_ViewBinding(OrderMallActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMallActivity_ViewBinding(OrderMallActivity target, View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup throw with the field named in its
    // message.
    target.orderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'orderMagicIndicator'", MagicIndicator.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", UnScrollViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMallActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMagicIndicator = null;
    target.orderViewpager = null;
    target.refreshLayout = null;
  }
}
