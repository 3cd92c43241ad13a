/*
 * Binds the three SettingBar fields of MyInfoActivity and routes clicks from six rows to the
 * activity's single onClick, which tells them apart by view id. Three of those rows have no field
 * on the activity. Each clickable view is also kept in its own field here, so that unbind can
 * remove its listener. Unbind is allowed only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Holds the service-area row for unbind. The view fields below likewise hold one clickable row
   * each, in the order the constructor binds them.
   */
  private View view7f0902b3;

  private View view7f0902b6;

  private View view7f09028d;

  private View view7f0902a2;

  private View view7f0902aa;

  private View view7f09028e;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, because the same view serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sb_service_area, "field 'mSbServiceArea' and method 'onClick'");
    // castView throws if the view is not a SettingBar. The quoted text names the field in that
    // error.
    target.mSbServiceArea = Utils.castView(view, R.id.sb_service_area, "field 'mSbServiceArea'", SettingBar.class);
    view7f0902b3 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_classify, "field 'mSbServiceClassify' and method 'onClick'");
    target.mSbServiceClassify = Utils.castView(view, R.id.sb_service_classify, "field 'mSbServiceClassify'", SettingBar.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_car_certified, "field 'mSbCarCertified' and method 'onClick'");
    target.mSbCarCertified = Utils.castView(view, R.id.sb_car_certified, "field 'mSbCarCertified'", SettingBar.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row has no field on the activity. Only its click is bound, so the error text names the
    // method alone.
    view = Utils.findRequiredView(source, R.id.sb_person_data, "method 'onClick'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_person_intro, "method 'onClick'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_certified, "method 'onClick'");
    view7f09028e = view;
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
    MyInfoActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbServiceArea = null;
    target.mSbServiceClassify = null;
    target.mSbCarCertified = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep the activity reachable.
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
  }
}
