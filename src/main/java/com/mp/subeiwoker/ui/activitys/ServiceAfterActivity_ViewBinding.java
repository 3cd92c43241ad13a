/*
 * Connects ServiceAfterActivity's three view fields to views in a layout. The one-argument
 * constructor looks them up under the window's decor view, and the two-argument one under any
 * given root. findRequiredViewAsType fails if an id is missing or the view has the wrong type.
 * unbind nulls the target's fields and can run once; a second call throws IllegalStateException.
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

public class ServiceAfterActivity_ViewBinding implements Unbinder {
  private ServiceAfterActivity target;

  @UiThread
  public ServiceAfterActivity_ViewBinding(ServiceAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAfterActivity_ViewBinding(ServiceAfterActivity target, View source) {
    this.target = target;

    target.orderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'orderMagicIndicator'", MagicIndicator.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", UnScrollViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAfterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above catch any repeat call.
    this.target = null;

    target.orderMagicIndicator = null;
    target.orderViewpager = null;
    target.refreshLayout = null;
  }
}
