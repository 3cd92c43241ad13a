/*
 * Binds the two buttons of a CollectFailureActivity and routes both clicks to its single onClick
 * method. The constructor finds each required view in the source view, casts it to Button and
 * stores it on the target. It also keeps its own reference so unbind can detach the listener
 * later. unbind clears the target's fields and listeners, and a second call throws because target
 * is already null.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class CollectFailureActivity_ViewBinding implements Unbinder {
  private CollectFailureActivity target;

  private View mReturnHomeView;

  private View mReCollectView;

  @UiThread
  public CollectFailureActivity_ViewBinding(CollectFailureActivity target) {
    // The window's decor view is the search root, so both buttons must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectFailureActivity_ViewBinding(CollectFailureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_return_home, "field 'mBtnReturnHome' and method 'onClick'");
    target.mBtnReturnHome = Utils.castView(view, R.id.btn_return_home, "field 'mBtnReturnHome'", Button.class);
    mReturnHomeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recollect, "field 'mBtnReCollect' and method 'onClick'");
    target.mBtnReCollect = Utils.castView(view, R.id.btn_recollect, "field 'mBtnReCollect'", Button.class);
    mReCollectView = view;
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
    CollectFailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnReturnHome = null;
    target.mBtnReCollect = null;

    mReturnHomeView.setOnClickListener(null);
    mReturnHomeView = null;
    mReCollectView.setOnClickListener(null);
    mReCollectView = null;
  }
}
