/*
 * Attaches the four certificate rows of CertifiedSkillMgrActivity to their layout views and routes
 * taps on each row to its onClick. The constructor finds each required view, casts it to
 * SettingBar, keeps a reference and installs a debouncing listener. unbind reverses all of this
 * and then refuses to run again.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;

public class CertifiedSkillMgrActivity_ViewBinding implements Unbinder {
  private CertifiedSkillMgrActivity target;

  private View sbSkillHomeView;

  private View sbSkillElectricView;

  private View sbSkillHighView;

  private View sbSkillLockView;

  @UiThread
  public CertifiedSkillMgrActivity_ViewBinding(CertifiedSkillMgrActivity target) {
    // The decor view is the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedSkillMgrActivity_ViewBinding(final CertifiedSkillMgrActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing, and the cast throws if
    // the view is not a SettingBar.
    view = Utils.findRequiredView(source, R.id.sb_skill_home, "field 'sbSkillHome' and method 'onClick'");
    target.sbSkillHome = Utils.castView(view, R.id.sb_skill_home, "field 'sbSkillHome'", SettingBar.class);
    sbSkillHomeView = view;
    // All four listeners call the same onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_skill_electric, "field 'sbSkillElectric' and method 'onClick'");
    target.sbSkillElectric = Utils.castView(view, R.id.sb_skill_electric, "field 'sbSkillElectric'", SettingBar.class);
    sbSkillElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_skill_high, "field 'sbSkillHigh' and method 'onClick'");
    target.sbSkillHigh = Utils.castView(view, R.id.sb_skill_high, "field 'sbSkillHigh'", SettingBar.class);
    sbSkillHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_skill_lock, "field 'sbSkillLock' and method 'onClick'");
    target.sbSkillLock = Utils.castView(view, R.id.sb_skill_lock, "field 'sbSkillLock'", SettingBar.class);
    sbSkillLockView = view;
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
    CertifiedSkillMgrActivity target = this.target;
    // A binding can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbSkillHome = null;
    target.sbSkillElectric = null;
    target.sbSkillHigh = null;
    target.sbSkillLock = null;

    // Removing each listener drops the row's reference back to the activity before the stored view
    // is released.
    sbSkillHomeView.setOnClickListener(null);
    sbSkillHomeView = null;
    sbSkillElectricView.setOnClickListener(null);
    sbSkillElectricView = null;
    sbSkillHighView.setOnClickListener(null);
    sbSkillHighView = null;
    sbSkillLockView.setOnClickListener(null);
    sbSkillLockView = null;
  }
}
