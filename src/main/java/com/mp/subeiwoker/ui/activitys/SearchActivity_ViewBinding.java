/*
 * Finds the search box, toolbar middle layout, right toolbar text and pager of SearchActivity
 * under a source root and assigns them to its fields. None of them gets a click listener here, so
 * unbind only nulls the four fields, after checking it has not already run.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvotix.library.widget.UnScrollViewPager;
import com.mp.subeiwoker.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.toolbarMiddleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_middle_layout, "field 'toolbarMiddleLayout'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'tvRightText'", TextView.class);
    // Fails at bind time if the pager id points to a view that is not an UnScrollViewPager, which
    // SearchActivity needs for setScrollable.
    target.searchViewpager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'searchViewpager'", UnScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.editTextSearch = null;
    target.toolbarMiddleLayout = null;
    target.tvRightText = null;
    target.searchViewpager = null;
  }
}
