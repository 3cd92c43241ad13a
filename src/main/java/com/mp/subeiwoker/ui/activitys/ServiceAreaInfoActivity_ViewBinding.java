/*
 * Connects ServiceAreaInfoActivity's two RecyclerView fields and three click targets to a layout's
 * views. The constructor looks each id up under the given root, or under the window's decor view
 * in the one-argument form, and fails if any is missing. Clicks on the toolbar right text and the
 * two area buttons go to the activity's onClick through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks. The click views are kept in fields so unbind can detach their
 * listeners; unbind then nulls everything and throws IllegalStateException on a second call.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class ServiceAreaInfoActivity_ViewBinding implements Unbinder {
  private ServiceAreaInfoActivity target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View toolbarRightTextView;

  private View sbServiceAreaNormalView;

  private View sbServiceAreaImportantView;

  @UiThread
  public ServiceAreaInfoActivity_ViewBinding(ServiceAreaInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAreaInfoActivity_ViewBinding(final ServiceAreaInfoActivity target, View source) {
    this.target = target;

    View view;
    target.normalRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_normal, "field 'normalRecycleView'", RecyclerView.class);
    target.impRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_important, "field 'impRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onClick'");
    toolbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_area_normal, "method 'onClick'");
    sbServiceAreaNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_area_important, "method 'onClick'");
    sbServiceAreaImportantView = view;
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
    ServiceAreaInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalRecycleView = null;
    target.impRecycleView = null;

    // Detaching listeners keeps the views from calling onClick on an activity whose bindings are
    // cleared.
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    sbServiceAreaNormalView.setOnClickListener(null);
    sbServiceAreaNormalView = null;
    sbServiceAreaImportantView.setOnClickListener(null);
    sbServiceAreaImportantView = null;
  }
}
