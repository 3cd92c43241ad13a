/*
 * Uses ButterKnife to bind an OrderTimeActivity's remark field, its picker and mode rows, its two
 * checkboxes and its submit button. Every clickable view sends taps to the activity's single
 * onClick, which branches on the view id. The binding keeps its own reference to each clicked view
 * so that unbind can detach every listener, and it clears the activity's view fields exactly once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;

public class OrderTimeActivity_ViewBinding implements Unbinder {
  private OrderTimeActivity target;

  /**
   * There is one reference per clickable view. Seven of them also back fields on the activity; the
   * submit button has only a click handler.
   */
  private View view7f0902c9;

  private View view7f09028c;

  private View view7f090293;

  private View view7f090093;

  private View view7f090294;

  private View view7f090291;

  private View view7f090092;

  private View view7f090082;

  @UiThread
  public OrderTimeActivity_ViewBinding(OrderTimeActivity target) {
    // The decor view serves as the lookup root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTimeActivity_ViewBinding(final OrderTimeActivity target, View source) {
    this.target = target;

    View view;
    target.etvRemark = Utils.findRequiredViewAsType(source, R.id.etv_remark, "field 'etvRemark'", EditText.class);
    // Each clickable is looked up once as a plain View and then cast to its field type. A missing
    // id or a wrong type fails right here, and the quoted field name appears in the message.
    view = Utils.findRequiredView(source, R.id.sb_time_choose, "field 'mSbTimeChoose' and method 'onClick'");
    target.mSbTimeChoose = Utils.castView(view, R.id.sb_time_choose, "field 'mSbTimeChoose'", SettingBar.class);
    view7f0902c9 = view;
    // Each listener in this constructor is a separate DebouncingOnClickListener instance, and
    // every one forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_call, "field 'sbCall' and method 'onClick'");
    target.sbCall = Utils.castView(view, R.id.sb_call, "field 'sbCall'", SettingBar.class);
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_error, "field 'sbError' and method 'onClick'");
    target.sbError = Utils.castView(view, R.id.sb_error, "field 'sbError'", SettingBar.class);
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets the same handler as the rows. A tap first toggles the checkbox as usual,
    // and then onClick sets its checked state explicitly.
    view = Utils.findRequiredView(source, R.id.cb_error, "field 'cbError' and method 'onClick'");
    target.cbError = Utils.castView(view, R.id.cb_error, "field 'cbError'", CheckBox.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_error_reason, "field 'sbReason' and method 'onClick'");
    target.sbReason = Utils.castView(view, R.id.sb_error_reason, "field 'sbReason'", SettingBar.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_contact, "field 'sbContacted' and method 'onClick'");
    target.sbContacted = Utils.castView(view, R.id.sb_contact, "field 'sbContacted'", SettingBar.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_contacted, "field 'cbContacted' and method 'onClick'");
    target.cbContacted = Utils.castView(view, R.id.cb_contacted, "field 'cbContacted'", CheckBox.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button has no field on the activity; it is bound only to route its taps to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090082 = view;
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
    OrderTimeActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.etvRemark = null;
    target.mSbTimeChoose = null;
    target.sbCall = null;
    target.sbError = null;
    target.cbError = null;
    target.sbReason = null;
    target.sbContacted = null;
    target.cbContacted = null;

    // Removing each listener releases the anonymous listeners, which keep a reference to the
    // activity.
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
