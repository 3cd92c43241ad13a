/*
 * Binds CollageClassifyActivity's category grid, course list and refresh layout from the layout by
 * id, with no click wiring, and clears the three fields on unbind.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CollageClassifyActivity_ViewBinding implements Unbinder {
  private CollageClassifyActivity target;

  @UiThread
  public CollageClassifyActivity_ViewBinding(CollageClassifyActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageClassifyActivity_ViewBinding(CollageClassifyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another type.
    target.categoryRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_category, "field 'categoryRecycleView'", RecyclerView.class);
    target.courseRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'courseRecycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageClassifyActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecycleView = null;
    target.courseRecycleView = null;
    target.refreshLayout = null;
  }
}
