/*
 * Connects an OrderHomeFragment to the views of its layout. The constructor finds eighteen
 * required views and stores them in the fragment's fields. It then attaches a debounced click
 * listener to eighteen more views, and every one of them forwards to the fragment's single onClick
 * method. The clicked views are also kept in this object's own fields so that unbind can later
 * reach the same objects and remove their listeners. Construct it once on the UI thread and call
 * unbind at most once afterwards, because a second call throws.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.marqueeview.MarqueeView;
import com.mp.subeiwoker.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Holds the fragment between construction and unbind, plus every view that received a listener, so
 * unbind can undo exactly what the constructor did.
 */
public class OrderHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that it has
   * already run.
   */
  private OrderHomeFragment target;

  /**
   * This field and the seventeen view fields after it are written only in the constructor and read
   * only in unbind. They exist so that unbind can clear the listener on the very view objects it
   * was set on.
   */
  private View view7f0903f9;

  private View view7f0903fc;

  private View view7f0903e2;

  private View view7f0903ea;

  private View view7f0903bf;

  private View view7f0903f6;

  private View view7f0901ba;

  private View view7f0901b9;

  private View view7f0901a2;

  private View view7f0901b7;

  private View view7f0901b8;

  private View view7f0901a9;

  private View view7f0901a4;

  private View view7f0901a7;

  private View view7f0901a5;

  private View view7f0901a6;

  private View view7f0901a8;

  private View view7f0903e6;

  /**
   * source must be a view whose subtree contains every id used below. If any id is missing,
   * construction stops with an exception, which leaves the fragment partly bound.
   */
  @UiThread
  public OrderHomeFragment_ViewBinding(final OrderHomeFragment target, View source) {
    this.target = target;

    // A scratch slot reused for each clickable view in turn; the view fields keep the lasting
    // references.
    View view;
    // findRequiredViewAsType throws IllegalStateException if no view has the id, and the quoted
    // text names the field in that message. It also fails when the found view is not of the given
    // class, so the layout's view types must match these field types.
    target.tvNumTodayOn = Utils.findRequiredViewAsType(source, R.id.tv_num_today_on, "field 'tvNumTodayOn'", TextView.class);
    target.tvNumTomorrowOn = Utils.findRequiredViewAsType(source, R.id.tv_num_tomorrow_on, "field 'tvNumTomorrowOn'", TextView.class);
    target.tvNumTimeOff = Utils.findRequiredViewAsType(source, R.id.tv_num_time_off, "field 'tvNumTimeOff'", TextView.class);
    // The field name and the id differ here (tvNumKeCui is filled from tv_num_quick), so edits to
    // the layout must follow the id, not the field name.
    target.tvNumKeCui = Utils.findRequiredViewAsType(source, R.id.tv_num_quick, "field 'tvNumKeCui'", TextView.class);
    target.tvNumServiceAfter = Utils.findRequiredViewAsType(source, R.id.tv_num_after, "field 'tvNumServiceAfter'", TextView.class);
    target.tvWaitOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_order_num, "field 'tvWaitOrderNum'", TextView.class);
    target.tvWaitOndoorNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_ondoor_num, "field 'tvWaitOndoorNum'", TextView.class);
    target.tvOnServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_on_service_num, "field 'tvOnServiceNum'", TextView.class);
    target.tvWaitCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_check_num, "field 'tvWaitCheckNum'", TextView.class);
    target.tvWaitMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_money_num, "field 'tvWaitMoneyNum'", TextView.class);
    target.tvOrderSuccNum = Utils.findRequiredViewAsType(source, R.id.tv_order_succ_num, "field 'tvOrderSuccNum'", TextView.class);
    target.tvOrderCloseNum = Utils.findRequiredViewAsType(source, R.id.tv_order_close_num, "field 'tvOrderCloseNum'", TextView.class);
    target.tvCountQiang = Utils.findRequiredViewAsType(source, R.id.tv_count_qiang, "field 'tvCountQiang'", TextView.class);
    target.tvCountOffer = Utils.findRequiredViewAsType(source, R.id.tv_count_offer, "field 'tvCountOffer'", TextView.class);
    target.tvCountDeposite = Utils.findRequiredViewAsType(source, R.id.tv_count_deposite, "field 'tvCountDeposite'", TextView.class);
    target.tvCountZhipai = Utils.findRequiredViewAsType(source, R.id.tv_count_zhipai, "field 'tvCountZhipai'", TextView.class);
    // Bound through the RefreshLayout interface, so the layout's view with this id must implement
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.message_marqueeview, "field 'marqueeView'", MarqueeView.class);
    // Plain findRequiredView needs no cast; the quoted "method 'onClick'" only labels the
    // exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_today_on, "method 'onClick'");
    view7f0903f9 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has re-enabled clicks after the previous one. Double taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so the
        // fragment can only tell the eighteen sources apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tommrow_on, "method 'onClick'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick, "method 'onClick'");
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_sell, "method 'onClick'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer_record, "method 'onClick'");
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_off, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listeners from here on sit on container views, not on the count text views bound above;
    // a tap on a count text reaches onClick only if it falls through to its container.
    view = Utils.findRequiredView(source, R.id.ll_wait_order, "method 'onClick'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_on_door, "method 'onClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_on_servie, "method 'onClick'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_check, "method 'onClick'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_money, "method 'onClick'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_succ, "method 'onClick'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_close, "method 'onClick'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_price, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_deposite, "method 'onClick'");
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_offer, "method 'onClick'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_reward, "method 'onClick'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view. Adding another listener here also needs a new field and matching
    // clearing lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f0903e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and removes every listener this object set. After this call
   * the fragment no longer holds views from the bound layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderHomeFragment target = this.target;
    // Makes a repeated unbind fail loudly instead of passing silently over fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and the local copy is used for the rest of the method.
    this.target = null;

    // Nulling these stops the fragment from referencing views of a layout that is no longer shown.
    target.tvNumTodayOn = null;
    target.tvNumTomorrowOn = null;
    target.tvNumTimeOff = null;
    target.tvNumKeCui = null;
    target.tvNumServiceAfter = null;
    target.tvWaitOrderNum = null;
    target.tvWaitOndoorNum = null;
    target.tvOnServiceNum = null;
    target.tvWaitCheckNum = null;
    target.tvWaitMoneyNum = null;
    target.tvOrderSuccNum = null;
    target.tvOrderCloseNum = null;
    target.tvCountQiang = null;
    target.tvCountOffer = null;
    target.tvCountDeposite = null;
    target.tvCountZhipai = null;
    target.refreshLayout = null;
    target.marqueeView = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment. Nulling the field then drops this object's own reference to the view.
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0903e6.setOnClickListener(null);
    view7f0903e6 = null;
  }
}
