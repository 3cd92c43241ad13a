/*
 * Uses ButterKnife to bind an OrderSubmitCheckActivity's views. The constructor finds the recycler
 * view and the debug text view under the given root, and sends taps on the toolbar's right text to
 * the activity's onClick through a debouncing listener. unbind undoes all of this exactly once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OrderSubmitCheckActivity_ViewBinding implements Unbinder {
  private OrderSubmitCheckActivity target;

  private View view7f09035c;

  @UiThread
  public OrderSubmitCheckActivity_ViewBinding(OrderSubmitCheckActivity target) {
    // This form uses the window's decor view as the lookup root, so the activity's layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitCheckActivity_ViewBinding(final OrderSubmitCheckActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug_text, "field 'tvDebug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "method 'onClick'");
    // The view is kept so that unbind can detach its listener later.
    view7f09035c = view;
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
    OrderSubmitCheckActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDebug = null;

    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
  }
}
