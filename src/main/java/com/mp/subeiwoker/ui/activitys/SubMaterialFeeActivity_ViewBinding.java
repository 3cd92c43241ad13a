/*
 * Wires the five fee views, sb_fee_1 to sb_fee_5, of a SubMaterialFeeActivity to its onClick
 * handler, and detaches them again in unbind. The one-argument constructor looks the views up from
 * the window decor view, so the activity's layout must already be set. Call unbind at most once:
 * it nulls target, and a second call throws.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class SubMaterialFeeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private SubMaterialFeeActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener.
   */
  private View sbFee1View;
  private View sbFee2View;
  private View sbFee3View;
  private View sbFee4View;
  private View sbFee5View;

  @UiThread
  public SubMaterialFeeActivity_ViewBinding(SubMaterialFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubMaterialFeeActivity_ViewBinding(final SubMaterialFeeActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, with a message naming onClick, if the layout has no view with this id.
    // All five listeners forward to the same target.onClick, which must tell the views apart by
    // id, and the debouncing listener drops rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.sb_fee_1, "method 'onClick'");
    sbFee1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_fee_2, "method 'onClick'");
    sbFee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_fee_3, "method 'onClick'");
    sbFee3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_fee_4, "method 'onClick'");
    sbFee4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_fee_5, "method 'onClick'");
    sbFee5View = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sbFee1View.setOnClickListener(null);
    sbFee1View = null;
    sbFee2View.setOnClickListener(null);
    sbFee2View = null;
    sbFee3View.setOnClickListener(null);
    sbFee3View = null;
    sbFee4View.setOnClickListener(null);
    sbFee4View = null;
    sbFee5View.setOnClickListener(null);
    sbFee5View = null;
  }
}
