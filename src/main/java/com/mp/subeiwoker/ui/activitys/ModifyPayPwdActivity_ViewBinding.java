/*
 * Binds ModifyPayPwdActivity's annotated fields to views in its layout and routes clicks on the
 * code and submit buttons to its onClick. The constructor looks up every view by id and throws if
 * one is missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls the activity's fields and listeners, and may be called only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.widget.PayPwdEditText;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  private View getCodeBtnView;

  private View submitBtnView;

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // With no explicit root, lookups search the whole window through the decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.smsPhoneTv = Utils.findRequiredViewAsType(source, R.id.sms_phone_tv, "field 'smsPhoneTv'", TextView.class);
    target.codeEtv = Utils.findRequiredViewAsType(source, R.id.code_etv, "field 'codeEtv'", EditText.class);
    // One view serves both the countdownView field and the click handler, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'countdownView' and method 'onClick'");
    target.countdownView = Utils.castView(view, R.id.get_code_btn, "field 'countdownView'", CountdownView.class);
    getCodeBtnView = view;
    // Debouncing drops extra taps that arrive before ButterKnife re-enables clicks, so a quick
    // double tap on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ppePwd = Utils.findRequiredViewAsType(source, R.id.ppe_pwd, "field 'ppePwd'", PayPwdEditText.class);
    target.ppePwd2 = Utils.findRequiredViewAsType(source, R.id.ppe_pwd2, "field 'ppePwd2'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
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
    ModifyPayPwdActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.smsPhoneTv = null;
    target.codeEtv = null;
    target.countdownView = null;
    target.ppePwd = null;
    target.ppePwd2 = null;
    target.submitBtn = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
