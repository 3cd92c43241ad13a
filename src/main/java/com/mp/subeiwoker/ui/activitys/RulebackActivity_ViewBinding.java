/*
 * Wires the four rule entries of RulebackActivity to its onClick(View) through debouncing click
 * listeners. No view is stored on the activity. Each clicked view is kept in a field of this
 * binding only so unbind can remove its listener, and unbind may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class RulebackActivity_ViewBinding implements Unbinder {
  private RulebackActivity target;

  private View view7f09023a;

  private View view7f09023b;

  private View view7f09023c;

  private View view7f09023d;

  @UiThread
  public RulebackActivity_ViewBinding(RulebackActivity target) {
    // The decor view is the root, so the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulebackActivity_ViewBinding(final RulebackActivity target, View source) {
    this.target = target;

    View view;
    // The failure message names only the method, because this view is bound for its click and not
    // to a field.
    view = Utils.findRequiredView(source, R.id.sb_rule_1, "method 'onClick'");
    view7f09023a = view;
    // Debouncing drops a tap that arrives before the previous one was dispatched, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_rule_2, "method 'onClick'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_rule_3, "method 'onClick'");
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_rule_4, "method 'onClick'");
    view7f09023d = view;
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
    RulebackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw before touching the listeners again.
    this.target = null;

    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
  }
}
