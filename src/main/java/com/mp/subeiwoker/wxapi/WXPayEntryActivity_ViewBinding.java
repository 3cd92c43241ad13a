/*
 * Binds the two result-screen views into a WXPayEntryActivity and clears them again. The
 * one-argument constructor looks the views up in the activity's window decor view, and each lookup
 * throws if a view is missing or has the wrong type. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.mp.subeiwoker.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.okButton = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'okButton'", Button.class);
    target.msgTextview = Utils.findRequiredViewAsType(source, R.id.textViewResult, "field 'msgTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okButton = null;
    target.msgTextview = null;
  }
}
