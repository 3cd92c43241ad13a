/*
 * ButterKnife binding that finds the eight statistic TextViews in the activity's layout and
 * assigns them to its fields. unbind clears them again. No listeners are attached because none of
 * these views is clickable.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class DataCenterActivity_ViewBinding implements Unbinder {
  private DataCenterActivity target;

  @UiThread
  public DataCenterActivity_ViewBinding(DataCenterActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCenterActivity_ViewBinding(DataCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if its id is missing from the layout or
    // is not a TextView.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvJoinDayCount = Utils.findRequiredViewAsType(source, R.id.tv_join_day_count, "field 'tvJoinDayCount'", TextView.class);
    target.tvYesterdayAmount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_amount, "field 'tvYesterdayAmount'", TextView.class);
    target.tvLastMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_month_amount, "field 'tvLastMonthAmount'", TextView.class);
    target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
    target.tvOrderCountYeaterday = Utils.findRequiredViewAsType(source, R.id.tv_order_count_yeaterday, "field 'tvOrderCountYeaterday'", TextView.class);
    target.tvOrderCountCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_count_current_month, "field 'tvOrderCountCurrentMonth'", TextView.class);
    target.tvOrderCountLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_count_last_month, "field 'tvOrderCountLastMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released after unbinding.
    target.tvTotalAmount = null;
    target.tvJoinDayCount = null;
    target.tvYesterdayAmount = null;
    target.tvLastMonthAmount = null;
    target.tvTodayOrderCount = null;
    target.tvOrderCountYeaterday = null;
    target.tvOrderCountCurrentMonth = null;
    target.tvOrderCountLastMonth = null;
  }
}
