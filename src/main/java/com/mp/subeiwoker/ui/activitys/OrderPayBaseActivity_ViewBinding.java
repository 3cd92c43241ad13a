/*
 * Binds the pay screen's views into fields of an OrderPayBaseActivity and routes taps on the pay
 * button to its onPayClick method. The constructor looks up each view by id under a root view and
 * throws if one is missing or of the wrong type. unbind reverses this: it nulls the fields and
 * removes the listener, and may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OrderPayBaseActivity_ViewBinding implements Unbinder {
  private OrderPayBaseActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's orderPayBtn field is
   * nulled.
   */
  private View orderPayBtnView;

  @UiThread
  public OrderPayBaseActivity_ViewBinding(OrderPayBaseActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayBaseActivity_ViewBinding(final OrderPayBaseActivity target, View source) {
    this.target = target;

    View view;
    target.zhifubaoPayRb = Utils.findRequiredViewAsType(source, R.id.zhifubao_pay_rb, "field 'zhifubaoPayRb'", CheckBox.class);
    target.zhifubaoLl = Utils.findRequiredViewAsType(source, R.id.zhifubao_ll, "field 'zhifubaoLl'", LinearLayout.class);
    target.weixinPayRb = Utils.findRequiredViewAsType(source, R.id.weixin_pay_rb, "field 'weixinPayRb'", CheckBox.class);
    target.weixinLl = Utils.findRequiredViewAsType(source, R.id.weixin_ll, "field 'weixinLl'", LinearLayout.class);
    target.totalFeeTv = Utils.findRequiredViewAsType(source, R.id.total_fee_tv, "field 'totalFeeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_btn, "field 'orderPayBtn' and method 'onPayClick'");
    target.orderPayBtn = Utils.castView(view, R.id.order_pay_btn, "field 'orderPayBtn'", Button.class);
    orderPayBtnView = view;
    // The debouncing listener keeps rapid repeat taps from each triggering onPayClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayBaseActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhifubaoPayRb = null;
    target.zhifubaoLl = null;
    target.weixinPayRb = null;
    target.weixinLl = null;
    target.totalFeeTv = null;
    target.orderPayBtn = null;

    // Clearing the listener drops the anonymous class's hold on the activity through target.
    orderPayBtnView.setOnClickListener(null);
    orderPayBtnView = null;

  }
}
