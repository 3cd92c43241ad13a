/*
 * ButterKnife binding for CollageFragment. The constructor finds the required RecyclerView and
 * RefreshLayout by id and assigns them to the fragment's fields. It also puts a debounced click
 * listener on the root view that forwards to onClick. unbind reverses both steps.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CollageFragment_ViewBinding implements Unbinder {
  private CollageFragment target;

  private View viewSource;

  @UiThread
  public CollageFragment_ViewBinding(final CollageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    viewSource = source;
    // The fragment's @OnClick lists no ids, so this listener is attached to the root view itself.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageFragment target = this.target;
    // A second unbind call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
