/*
 * Connects DepositeBackActivity to its layout. The constructor finds the account text, icon, bind
 * prompt and account row and stores them in the activity's fields. It also routes clicks on
 * btn_submit to onClick through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and a second call throws.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class DepositeBackActivity_ViewBinding implements Unbinder {
  private DepositeBackActivity target;

  private View submitClickView;

  @UiThread
  public DepositeBackActivity_ViewBinding(DepositeBackActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositeBackActivity_ViewBinding(final DepositeBackActivity target, View source) {
    this.target = target;

    View view;
    target.alipayAccountTv = Utils.findRequiredViewAsType(source, R.id.alipay_account_tv, "field 'alipayAccountTv'", TextView.class);
    target.bindImageView = Utils.findRequiredViewAsType(source, R.id.bind_image, "field 'bindImageView'", ImageView.class);
    target.bindAccountTv = Utils.findRequiredViewAsType(source, R.id.bind_account_tv, "field 'bindAccountTv'", TextView.class);
    target.taketashAccountLayout = Utils.findRequiredViewAsType(source, R.id.taketash_account_layout, "field 'taketashAccountLayout'", RelativeLayout.class);
    // Only the click listener is attached here, because the activity has no field for this button.
    // The view is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitClickView = view;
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
    DepositeBackActivity target = this.target;
    // target is cleared on the first call, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayAccountTv = null;
    target.bindImageView = null;
    target.bindAccountTv = null;
    target.taketashAccountLayout = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
