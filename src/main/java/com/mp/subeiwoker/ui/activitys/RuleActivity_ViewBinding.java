/*
 * Looks up the RecyclerView and refresh layout of RuleActivity under a source root and assigns
 * them to its fields. Neither gets a listener here, so unbind only nulls the two fields, after
 * checking it has not already run.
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

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target) {
    // The decor view is the search root, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    // The cast to RefreshLayout fails at bind time if the view with this id does not implement
    // that type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mRecycleview = null;
    target.refreshLayout = null;
  }
}
