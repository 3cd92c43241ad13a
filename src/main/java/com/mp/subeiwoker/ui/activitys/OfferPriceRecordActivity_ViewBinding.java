/*
 * Connects the indicator, pager and refresh layout of OfferPriceRecordActivity's layout to its
 * fields by id, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind works only once; a second call throws IllegalStateException because target has already
 * been cleared.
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

public class OfferPriceRecordActivity_ViewBinding implements Unbinder {
  private OfferPriceRecordActivity target;

  @UiThread
  public OfferPriceRecordActivity_ViewBinding(OfferPriceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferPriceRecordActivity_ViewBinding(OfferPriceRecordActivity target, View source) {
    this.target = target;

    target.orderMagicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'orderMagicIndicator'", MagicIndicator.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", UnScrollViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferPriceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderMagicIndicator = null;
    target.orderViewpager = null;
    target.refreshLayout = null;
  }
}
