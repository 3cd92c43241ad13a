/*
 * Looks up the views of a ServiceAreaUpdateActivity by id, stores them in the activity's fields,
 * and routes clicks on five of those views to the activity's onClick. unbind later reverses this.
 * The one-argument constructor searches from the window's decor view, and the two-argument
 * constructor works from any root view passed in. A missing view, or one of the wrong class, stops
 * construction with an exception whose message quotes the field description string. Each clickable
 * view is also kept in a field of this binding so unbind can detach its listener. unbind works
 * once, and a second call throws.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mp.subeiwoker.R;

public class ServiceAreaUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how unbind detects a repeated call.
   */
  private ServiceAreaUpdateActivity target;

  /**
   * This view and the four below are kept only so unbind can remove the click listeners it set.
   */
  private View sbImpView;

  private View sbNormalView;

  private View llAllView;

  private View toolbarRightTextView;

  private View tvStreetConfirmView;

  @UiThread
  public ServiceAreaUpdateActivity_ViewBinding(ServiceAreaUpdateActivity target) {
    // The decor view is the window's root, so any id in the activity's content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAreaUpdateActivity_ViewBinding(final ServiceAreaUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not a TabLayout; the quoted text
    // names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_dialog_address_tab, "field 'mTabLayout'", TabLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.fl_city, "field 'llCity'", LinearLayout.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_dialog_address_list1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_dialog_address_list2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.rv_dialog_address_list3, "field 'mRecyclerView3'", RecyclerView.class);
    target.mRecyclerView4 = Utils.findRequiredViewAsType(source, R.id.rv_dialog_address_list4, "field 'mRecyclerView4'", RecyclerView.class);
    // The scrollView id is checked against LinearLayout, so the layout must place a LinearLayout
    // or a subclass there.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", LinearLayout.class);
    // The view is looked up once and then used twice, cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.sb_service_area_important, "field 'sbImp' and method 'onClick'");
    target.sbImp = Utils.castView(view, R.id.sb_service_area_important, "field 'sbImp'", TextView.class);
    sbImpView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_area_normal, "field 'sbNormal' and method 'onClick'");
    target.sbNormal = Utils.castView(view, R.id.sb_service_area_normal, "field 'sbNormal'", TextView.class);
    sbNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStreet = Utils.findRequiredViewAsType(source, R.id.layout_street, "field 'llStreet'", LinearLayout.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAllCheck' and method 'onClick'");
    target.llAllCheck = Utils.castView(view, R.id.ll_all, "field 'llAllCheck'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
    // toolbar_right_text and tv_street_confirm are bound for clicks only; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onClick'");
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street_confirm, "method 'onClick'");
    tvStreetConfirmView = view;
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
    // A local copy lets the fields be cleared after this.target is set to null.
    ServiceAreaUpdateActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.llCity = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView4 = null;
    target.mScrollView = null;
    target.sbImp = null;
    target.sbNormal = null;
    target.llStreet = null;
    target.mTvCountry = null;
    target.llAllCheck = null;
    target.imgAll = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    sbImpView.setOnClickListener(null);
    sbImpView = null;
    sbNormalView.setOnClickListener(null);
    sbNormalView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    tvStreetConfirmView.setOnClickListener(null);
    tvStreetConfirmView = null;
  }
}
