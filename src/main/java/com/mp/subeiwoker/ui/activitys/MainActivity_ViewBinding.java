/*
 * Fills MainActivity's view pager, tab radio group and four tab buttons from a view tree, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view. Unbind may run only once per binding, because a second call finds target null and throws.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvotix.library.widget.UnScrollViewPager;
import com.mp.subeiwoker.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", UnScrollViewPager.class);
    target.tabRgMenu = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabRgMenu'", RadioGroup.class);
    target.tabRb1 = Utils.findRequiredViewAsType(source, R.id.tab_rb_1, "field 'tabRb1'", RadioButton.class);
    target.tabRb2 = Utils.findRequiredViewAsType(source, R.id.tab_rb_2, "field 'tabRb2'", RadioButton.class);
    target.tabRb3 = Utils.findRequiredViewAsType(source, R.id.tab_rb_3, "field 'tabRb3'", RadioButton.class);
    target.tabRb4 = Utils.findRequiredViewAsType(source, R.id.tab_rb_4, "field 'tabRb4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of clearing the fields twice.
    this.target = null;

    target.vpContent = null;
    target.tabRgMenu = null;
    target.tabRb1 = null;
    target.tabRb2 = null;
    target.tabRb3 = null;
    target.tabRb4 = null;
  }
}
