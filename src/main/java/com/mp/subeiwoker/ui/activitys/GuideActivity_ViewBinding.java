/*
 * Binds the guide screen's pager, page indicator and complete button onto a GuideActivity, and
 * sends clicks on the complete button to the activity's onClick through a debouncing listener. The
 * button view is kept so that unbind can detach that listener. unbind clears the target first, so
 * a second call throws.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;
import com.rd.PageIndicatorView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Held only so that unbind can remove the click listener from the complete button.
   */
  private View view7f090169;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no explicit root, the views are looked up from the window's decor view, so the
    // activity's content must already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.pv_guide_indicator, "field 'mIndicatorView'", PageIndicatorView.class);
    // One lookup serves both the field and the click binding, so the same view is cast, stored in
    // the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_guide_complete, "field 'mCompleteView' and method 'onClick'");
    target.mCompleteView = Utils.castView(view, R.id.iv_guide_complete, "field 'mCompleteView'", Button.class);
    view7f090169 = view;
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
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicatorView = null;
    target.mCompleteView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbinding.
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
