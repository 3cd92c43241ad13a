/*
 * Binds the RecyclerView and the toolbar confirm text of a ServiceClassifyChooseActivity, and
 * sends clicks on the confirm text to the activity's onClick. unbind clears the fields and the
 * listener, and it may run only once.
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

public class ServiceClassifyChooseActivity_ViewBinding implements Unbinder {
  private ServiceClassifyChooseActivity target;

  private View toolbarRightTextView;

  @UiThread
  public ServiceClassifyChooseActivity_ViewBinding(ServiceClassifyChooseActivity target) {
    // The decor view is the window's root, so the lookup covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceClassifyChooseActivity_ViewBinding(final ServiceClassifyChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm text is looked up once, stored in rightTv and given the click listener, so both
    // refer to one view.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.toolbar_right_text, "field 'rightTv'", TextView.class);
    toolbarRightTextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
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
    ServiceClassifyChooseActivity target = this.target;
    // A second unbind throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rightTv = null;

    // The listener is removed first so the view no longer keeps the activity reachable.
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
  }
}
