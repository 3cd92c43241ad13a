/*
 * Binds the two chip lists of a ServiceClassifyMgrActivity and sends clicks on the toolbar confirm
 * text and on the important and normal rows to the activity's onClick. The clickable views are
 * kept only in this binding, since the activity has no fields for them, and unbind uses them to
 * remove the listeners. The one-argument constructor looks up from the decor view. Any required
 * view that is missing or of the wrong class throws during construction.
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

public class ServiceClassifyMgrActivity_ViewBinding implements Unbinder {
  private ServiceClassifyMgrActivity target;

  private View toolbarRightTextView;

  private View sbNormalView;

  private View sbImpView;

  @UiThread
  public ServiceClassifyMgrActivity_ViewBinding(ServiceClassifyMgrActivity target) {
    // The decor view is the window's root, so every id in the content view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceClassifyMgrActivity_ViewBinding(final ServiceClassifyMgrActivity target,
      View source) {
    this.target = target;

    View view;
    target.normalRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_normal, "field 'normalRecycleView'", RecyclerView.class);
    target.impRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_important, "field 'impRecycleView'", RecyclerView.class);
    // The quoted text appears in the error if the id is missing; the view is needed only for its
    // click.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onClick'");
    toolbarRightTextView = view;
    // Debouncing drops a repeated click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_area_normal, "method 'onClick'");
    sbNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_area_important, "method 'onClick'");
    sbImpView = view;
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
    ServiceClassifyMgrActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalRecycleView = null;
    target.impRecycleView = null;

    // Each listener is removed before its view field is cleared, so the views stop referencing the
    // activity.
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    sbNormalView.setOnClickListener(null);
    sbNormalView = null;
    sbImpView.setOnClickListener(null);
    sbImpView = null;
  }
}
