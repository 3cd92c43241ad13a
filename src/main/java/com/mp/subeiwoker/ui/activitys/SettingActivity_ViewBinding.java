/*
 * Butter Knife binding for SettingActivity. The cache row and three switches are written into the
 * activity's fields. Twelve rows get a debouncing click listener that forwards to the activity's
 * onClick. Each clickable view is also kept in a private field of this class, so unbind can remove
 * its listener later.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.calvotix.library.widget.SwitchButton;
import com.mp.subeiwoker.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This and the eleven fields below serve only to reach each clicked view again in unbind.
   */
  private View cacheView;

  private View languageView;

  private View updateView;

  private View agreementView;

  private View aboutView;

  private View autoView;

  private View exitView;

  private View pwdView;

  private View callView;

  private View userProtocolView;

  private View privateView;

  private View logOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The cache row is both a field and a click target, so one lookup serves both. The cast below
    // fails if the view is not a SettingBar.
    view = Utils.findRequiredView(source, R.id.sb_setting_cache, "field 'mCleanCacheView' and method 'onClick'");
    target.mCleanCacheView = Utils.castView(view, R.id.sb_setting_cache, "field 'mCleanCacheView'", SettingBar.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three switches get no click listener here. Their toggles reach the activity only through
    // the checked-change listeners set in initView.
    target.sbtOrder = Utils.findRequiredViewAsType(source, R.id.sbt_order, "field 'sbtOrder'", SwitchButton.class);
    target.sbtNoDisturb = Utils.findRequiredViewAsType(source, R.id.sbt_no_disturb, "field 'sbtNoDisturb'", SwitchButton.class);
    // The auto switch field uses id sb_setting_switch, while the clickable auto row below uses
    // sb_setting_auto, so they are two distinct views.
    target.mAutoSwitchView = Utils.findRequiredViewAsType(source, R.id.sb_setting_switch, "field 'mAutoSwitchView'", SwitchButton.class);
    // This binding is method-only: the row is not stored in the activity, just kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.sb_setting_language, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The update row forwards to onClick like the others; what happens then depends on the
    // activity's switch.
    view = Utils.findRequiredView(source, R.id.sb_setting_update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_auto, "method 'onClick'");
    autoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_pwd, "method 'onClick'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call row is looked up as required, so the layout must contain sb_call even though the
    // click does nothing in the activity.
    view = Utils.findRequiredView(source, R.id.sb_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_user_protcrol, "method 'onClick'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_private, "method 'onClick'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_log_out, "method 'onClick'");
    logOutView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first, so it can no longer reach the views.
    target.mCleanCacheView = null;
    target.sbtOrder = null;
    target.sbtNoDisturb = null;
    target.mAutoSwitchView = null;

    // Each stored view has its listener removed, which drops the anonymous listener's reference to
    // the activity, and is then released.
    cacheView.setOnClickListener(null);
    cacheView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    autoView.setOnClickListener(null);
    autoView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    callView.setOnClickListener(null);
    callView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
