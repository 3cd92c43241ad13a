/*
 * Looks up the recycler view and refresh layout inside a view tree and stores them on the
 * activity's fields, then clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as that tree.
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

public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  @UiThread
  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRecordActivity_ViewBinding(WalletRecordActivity target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.refreshLayout = null;
  }
}
