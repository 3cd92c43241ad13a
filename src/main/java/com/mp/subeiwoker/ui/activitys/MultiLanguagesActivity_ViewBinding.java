/*
 * Wires the three language buttons of MultiLanguagesActivity to its onClick through debouncing
 * listeners; no fields of the activity are set. It keeps each button so unbind can remove its
 * listener, and unbind throws if called a second time.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class MultiLanguagesActivity_ViewBinding implements Unbinder {
  private MultiLanguagesActivity target;

  private View sbAutoView;

  private View sbChineseView;

  private View sbEnglishView;

  @UiThread
  public MultiLanguagesActivity_ViewBinding(MultiLanguagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiLanguagesActivity_ViewBinding(final MultiLanguagesActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, so a missing id fails with a message about onClick.
    view = Utils.findRequiredView(source, R.id.sb_auto, "method 'onClick'");
    sbAutoView = view;
    // All three listeners pass the clicked view on, so onClick tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_chinese, "method 'onClick'");
    sbChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_english, "method 'onClick'");
    sbEnglishView = view;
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
    MultiLanguagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops the buttons from keeping the activity reachable.
    sbAutoView.setOnClickListener(null);
    sbAutoView = null;
    sbChineseView.setOnClickListener(null);
    sbChineseView = null;
    sbEnglishView.setOnClickListener(null);
    sbEnglishView = null;
  }
}
