/*
 * ButterKnife binding that finds the activity's six views in its layout and assigns them to the
 * activity's fields. For the five clickable ones it installs debouncing listeners that forward to
 * onClick. Those five views are also kept in fields so that unbind can detach their listeners. The
 * one-argument constructor binds against the window's decor view, so it must run after the layout
 * is set.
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

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;

public class ComplateUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees null and throws.
   */
  private ComplateUserInfoActivity target;

  /**
   * This and the four fields below hold the clickable views only so that unbind can clear their
   * listeners. The phone field has no listener and is not kept.
   */
  private View view2131296947;

  private View view2131296950;

  private View view2131296952;

  private View view2131296924;

  private View view2131296371;

  @UiThread
  public ComplateUserInfoActivity_ViewBinding(ComplateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplateUserInfoActivity_ViewBinding(final ComplateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout. The description names
    // both the field and the method that rely on it.
    view = Utils.findRequiredView(source, R.id.sb_service_area, "field 'sbServiceArea' and method 'onClick'");
    target.sbServiceArea = Utils.castView(view, R.id.sb_service_area, "field 'sbServiceArea'", SettingBar.class);
    view2131296947 = view;
    // Every clickable view forwards to the single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_classify, "field 'sbServiceClassify' and method 'onClick'");
    target.sbServiceClassify = Utils.castView(view, R.id.sb_service_classify, "field 'sbServiceClassify'", SettingBar.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_type, "field 'sbServiceType' and method 'onClick'");
    target.sbServiceType = Utils.castView(view, R.id.sb_service_type, "field 'sbServiceType'", SettingBar.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_live_addr, "field 'sbLiveAddr' and method 'onClick'");
    target.sbLiveAddr = Utils.castView(view, R.id.sb_live_addr, "field 'sbLiveAddr'", SettingBar.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtvPhone = Utils.findRequiredViewAsType(source, R.id.etv_phone, "field 'mEtvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_commit, "field 'mCommitView'", Button.class);
    view2131296371 = view;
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
    ComplateUserInfoActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and the listeners lets the views be released even if the
    // activity object lives on.
    target.sbServiceArea = null;
    target.sbServiceClassify = null;
    target.sbServiceType = null;
    target.sbLiveAddr = null;
    target.mEtvPhone = null;
    target.mCommitView = null;

    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
