/*
 * Binds the return-home and retry buttons of a CollectVerifyActivity and routes both clicks to its
 * single onClick method. The constructor finds each required view in the source view, casts it to
 * Button and assigns it to the target. It keeps its own reference so unbind can later detach the
 * listener and clear the fields. unbind is one-shot: a second call throws, since target is nulled
 * on the first.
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

public class CollectVerifyActivity_ViewBinding implements Unbinder {
  private CollectVerifyActivity target;

  private View mReturnHomeView;

  private View mRetryView;

  @UiThread
  public CollectVerifyActivity_ViewBinding(CollectVerifyActivity target) {
    // Searches the window's decor view, so both buttons must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectVerifyActivity_ViewBinding(CollectVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_return_home, "field 'mBtnReturnHome' and method 'onClick'");
    target.mBtnReturnHome = Utils.castView(view, R.id.btn_return_home, "field 'mBtnReturnHome'", Button.class);
    mReturnHomeView = view;
    // The debouncing listener filters rapid repeat taps, so one press starts onReturnHome or
    // onRetry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnReTry' and method 'onClick'");
    target.mBtnReTry = Utils.castView(view, R.id.btn_retry, "field 'mBtnReTry'", Button.class);
    mRetryView = view;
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
    CollectVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnReturnHome = null;
    target.mBtnReTry = null;

    mReturnHomeView.setOnClickListener(null);
    mReturnHomeView = null;
    mRetryView.setOnClickListener(null);
    mRetryView = null;
  }
}
