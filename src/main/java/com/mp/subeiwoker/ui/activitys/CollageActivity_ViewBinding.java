/*
 * Binds CollageActivity's RecyclerView field from the layout and makes the root view itself
 * clickable, forwarding its debounced clicks to the activity's onClick. The root is kept in
 * viewSource so unbind can detach that listener after nulling the field. A second unbind throws.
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

public class CollageActivity_ViewBinding implements Unbinder {
  private CollageActivity target;

  private View viewSource;

  @UiThread
  public CollageActivity_ViewBinding(CollageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageActivity_ViewBinding(final CollageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The listener goes on the lookup root itself rather than on a child view.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
