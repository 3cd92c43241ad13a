/*
 * Sets OrderDetailActivity's view fields from its layout and sends taps on eight views to the
 * activity's single onClick, which gets the tapped view as its only way to tell them apart. Each
 * clickable view is also kept in a private field so unbind can remove its listener after the
 * activity's fields are cleared. Every lookup is required and throws when its id is missing, so
 * binding must follow setting the content view, and unbind may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each viewXXX field is only a handle for unbind to detach the listener; nothing else in this
   * class reads them.
   */
  private View view7f09037b;

  private View view7f090385;

  private View view7f0903e8;

  private View view7f0903c4;

  private View view7f0903c2;

  private View view7f0903c3;

  private View view7f0903a6;

  private View view7f0900ab;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View, cast to the field's type,
    // kept for unbind, then given its listener.
    View view;
    target.orderDetailRecycleview = Utils.findRequiredViewAsType(source, R.id.order_detail_recycleview, "field 'orderDetailRecycleview'", RecyclerView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvServiceClassify = Utils.findRequiredViewAsType(source, R.id.tv_service_classify, "field 'tvServiceClassify'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNo'", TextView.class);
    target.tvOrderPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_price_title, "field 'tvOrderPriceTitle'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvOrderPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_order_dispatch_time, "field 'tvOrderDispatchTime'", TextView.class);
    target.tvOrderOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_order_time, "field 'tvOrderOrderTime'", TextView.class);
    target.tvOrderOndoorTime = Utils.findRequiredViewAsType(source, R.id.tv_order_ondoor_time, "field 'tvOrderOndoorTime'", TextView.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
    target.tvOrderCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_order_check_time, "field 'tvOrderCheckTime'", TextView.class);
    target.llCommentPrice = Utils.findRequiredViewAsType(source, R.id.ll_comment_price, "field 'llCommentPrice'", LinearLayout.class);
    target.tvCommentPrice = Utils.findRequiredViewAsType(source, R.id.tv_comment_price, "field 'tvCommentPrice'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCallUser' and method 'onClick'");
    // The view must be a FrameLayout here; castView throws when it is another type.
    target.tvCallUser = Utils.castView(view, R.id.tv_call, "field 'tvCallUser'", FrameLayout.class);
    view7f09037b = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopyUserInfo' and method 'onClick'");
    target.tvCopyUserInfo = Utils.castView(view, R.id.tv_copy, "field 'tvCopyUserInfo'", FrameLayout.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComplateInfo = Utils.findRequiredViewAsType(source, R.id.ll_complate_info, "field 'llComplateInfo'", LinearLayout.class);
    target.mRecycleViewImg = Utils.findRequiredViewAsType(source, R.id.recycleview_img, "field 'mRecycleViewImg'", RecyclerView.class);
    target.mRecycleViewVideo = Utils.findRequiredViewAsType(source, R.id.recycleview_video, "field 'mRecycleViewVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onClick'");
    target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three bottom buttons all go to the same onClick; only the view passed in tells which one
    // was tapped.
    view = Utils.findRequiredView(source, R.id.tv_op_right, "field 'tvOpRight' and method 'onClick'");
    target.tvOpRight = Utils.castView(view, R.id.tv_op_right, "field 'tvOpRight'", Button.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_op_left, "field 'tvOpLeft' and method 'onClick'");
    target.tvOpLeft = Utils.castView(view, R.id.tv_op_left, "field 'tvOpLeft'", Button.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_op_middle, "field 'tvOpMiddle' and method 'onClick'");
    target.tvOpMiddle = Utils.castView(view, R.id.tv_op_middle, "field 'tvOpMiddle'", Button.class);
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom_ll, "field 'bottomLayout'", LinearLayout.class);
    // tv_guide and copy_order_num_tv have no field on the activity; they are looked up only to
    // attach a listener and are reachable afterwards only through the private handles.
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onClick'");
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_num_tv, "method 'onClick'");
    view7f0900ab = view;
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
    // The activity's fields are nulled first, then the eight listeners are removed using the
    // private handles, which stay set until their own step.
    OrderDetailActivity target = this.target;
    // A second unbind throws here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailRecycleview = null;
    target.tvOrderType = null;
    target.tvStatus = null;
    target.tvServiceClassify = null;
    target.tvOrderNo = null;
    target.tvOrderPriceTitle = null;
    target.tvOrderPrice = null;
    target.tvRemark = null;
    target.tvOrderCreateTime = null;
    target.tvOrderDispatchTime = null;
    target.tvOrderOrderTime = null;
    target.tvOrderOndoorTime = null;
    target.tvOrderFinishTime = null;
    target.tvOrderCheckTime = null;
    target.llCommentPrice = null;
    target.tvCommentPrice = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvCallUser = null;
    target.tvCopyUserInfo = null;
    target.llComplateInfo = null;
    target.mRecycleViewImg = null;
    target.mRecycleViewVideo = null;
    target.tvServer = null;
    target.tvOpRight = null;
    target.tvOpLeft = null;
    target.tvOpMiddle = null;
    target.bottomLayout = null;

    // Removing each listener drops the view's hold on the anonymous listener, which refers to the
    // activity, so the views no longer keep the activity reachable.
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
