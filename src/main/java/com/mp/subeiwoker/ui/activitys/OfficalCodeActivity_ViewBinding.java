/*
 * Binds the img_code view of OfficalCodeActivity to its imgCode field and makes taps on it call
 * the activity's onClick, filtered through DebouncingOnClickListener. The view is also held in its
 * own field so unbind can remove that listener, which references the activity, after clearing
 * imgCode. unbind works only once; calling it again throws IllegalStateException.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OfficalCodeActivity_ViewBinding implements Unbinder {
  private OfficalCodeActivity target;

  private View view7f090145;

  @UiThread
  public OfficalCodeActivity_ViewBinding(OfficalCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficalCodeActivity_ViewBinding(final OfficalCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onClick'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    view7f090145 = view;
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
    OfficalCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;

    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}
