/*
 * Binds RealAuthActivity's views. The constructor finds the checkbox and start button in the given
 * root view. It routes clicks on the start button and the agreement view to the activity's onClick
 * through debouncing listeners. unbind clears the activity's fields and detaches both listeners.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class RealAuthActivity_ViewBinding implements Unbinder {
  private RealAuthActivity target;

  private View mBtnStartView;

  private View mFaceAgreementView;

  @UiThread
  public RealAuthActivity_ViewBinding(RealAuthActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthActivity_ViewBinding(final RealAuthActivity target, View source) {
    this.target = target;

    View view;
    target.isCheckBox = Utils.findRequiredViewAsType(source, R.id.is_check_box, "field 'isCheckBox'", CheckBox.class);
    // One lookup serves both the mBtnStart field and the click listener. The view is kept so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.but_start_gather, "field 'mBtnStart' and method 'onClick'");
    target.mBtnStart = Utils.castView(view, R.id.but_start_gather, "field 'mBtnStart'", Button.class);
    mBtnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement view gets only a click listener and no field. Its reference is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.face_agreement, "method 'onClick'");
    mFaceAgreementView = view;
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
    RealAuthActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isCheckBox = null;
    target.mBtnStart = null;

    mBtnStartView.setOnClickListener(null);
    mBtnStartView = null;
    mFaceAgreementView.setOnClickListener(null);
    mFaceAgreementView = null;
  }
}
