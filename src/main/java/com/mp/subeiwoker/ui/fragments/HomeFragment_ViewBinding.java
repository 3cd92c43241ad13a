/*
 * Connects a HomeFragment to the views under a root view. The constructor looks up each required
 * view by id and stores eight of them in the fragment's fields. It also attaches debounced click
 * listeners to seven more views, and every one of those listeners forwards to the fragment's
 * single onClick. unbind undoes all of this in one pass: it nulls the fragment's fields, detaches
 * the listeners and drops its own view references, so it can run only once per constructed
 * binding.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.calvotix.library.widget.marqueeview.MarqueeView;
import com.mp.subeiwoker.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; setting it to null in unbind also marks this
   * binding as already cleared.
   */
  private HomeFragment target;

  /**
   * The click-bound views are held here rather than on the fragment, so that unbind can later
   * remove their listeners.
   */
  private View tvAppCollage;

  private View tvAppRule;

  private View tvDeposite;

  private View llOrderPrice;

  private View llOrderDeposite;

  private View llOrderOffer;

  private View llOrderReward;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused as scratch for each click-bound lookup before it is copied into its own field.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name only labels that error.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.message_marqueeview, "field 'marqueeView'", MarqueeView.class);
    target.toolbarBehavior = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'toolbarBehavior'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvCountQiang = Utils.findRequiredViewAsType(source, R.id.tv_count_qiang, "field 'tvCountQiang'", TextView.class);
    target.tvCountOffer = Utils.findRequiredViewAsType(source, R.id.tv_count_offer, "field 'tvCountOffer'", TextView.class);
    target.tvCountDeposite = Utils.findRequiredViewAsType(source, R.id.tv_count_deposite, "field 'tvCountDeposite'", TextView.class);
    target.tvCountZhipai = Utils.findRequiredViewAsType(source, R.id.tv_count_zhipai, "field 'tvCountZhipai'", TextView.class);
    // The description names the onClick method because this view is looked up only to carry the
    // click binding, not to fill a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_app_collage, "method 'onClick'");
    tvAppCollage = view;
    // The debouncing listener keeps rapid repeated taps from all being dispatched; the fragment's
    // onClick tells the seven views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_rule, "method 'onClick'");
    tvAppRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposite, "method 'onClick'");
    tvDeposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_price, "method 'onClick'");
    llOrderPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_deposite, "method 'onClick'");
    llOrderDeposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_offer, "method 'onClick'");
    llOrderOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_reward, "method 'onClick'");
    llOrderReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this, so the fragment's fields and the
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderLayout = null;
    target.marqueeView = null;
    target.toolbarBehavior = null;
    target.refreshLayout = null;
    target.tvCountQiang = null;
    target.tvCountOffer = null;
    target.tvCountDeposite = null;
    target.tvCountZhipai = null;

    // Removing each listener stops these views from holding a reference back to the fragment after
    // the bindings end.
    tvAppCollage.setOnClickListener(null);
    tvAppCollage = null;
    tvAppRule.setOnClickListener(null);
    tvAppRule = null;
    tvDeposite.setOnClickListener(null);
    tvDeposite = null;
    llOrderPrice.setOnClickListener(null);
    llOrderPrice = null;
    llOrderDeposite.setOnClickListener(null);
    llOrderDeposite = null;
    llOrderOffer.setOnClickListener(null);
    llOrderOffer = null;
    llOrderReward.setOnClickListener(null);
    llOrderReward = null;
  }
}
