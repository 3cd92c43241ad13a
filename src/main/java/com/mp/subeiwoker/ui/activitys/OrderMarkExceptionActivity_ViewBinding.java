/*
 * Connects the input field and submit button of OrderMarkExceptionActivity to their views and
 * routes the button's clicks to the activity's onClick; unbind reverses both.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class OrderMarkExceptionActivity_ViewBinding implements Unbinder {
  private OrderMarkExceptionActivity target;

  /**
   * Keeps the submit button so unbind can still remove its click listener after target's fields
   * are cleared.
   */
  private View view7f090082;

  @UiThread
  public OrderMarkExceptionActivity_ViewBinding(OrderMarkExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMarkExceptionActivity_ViewBinding(final OrderMarkExceptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.input_content_etv, "field 'etvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090082 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not submit twice.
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
    OrderMarkExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvContent = null;
    target.btnSubmit = null;

    // Removing the listener drops the button's last reference to the activity after unbind.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
