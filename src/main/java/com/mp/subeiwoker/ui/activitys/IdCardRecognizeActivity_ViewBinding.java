/*
 * Wires the two buttons of IdCardRecognizeActivity to its fields and onClick handler, and undoes
 * that on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one finds each button by id, casts it to Button, stores it, and keeps the view so
 * unbind can detach the listener.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class IdCardRecognizeActivity_ViewBinding implements Unbinder {
  private IdCardRecognizeActivity target;

  private View btnReturnHomeView;
  private View btnRetryView;

  @UiThread
  public IdCardRecognizeActivity_ViewBinding(IdCardRecognizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardRecognizeActivity_ViewBinding(final IdCardRecognizeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_return_home, "field 'mBtnReturnHome' and method 'onClick'");
    target.mBtnReturnHome = Utils.castView(view, R.id.btn_return_home, "field 'mBtnReturnHome'", Button.class);
    btnReturnHomeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnReTry' and method 'onClick'");
    target.mBtnReTry = Utils.castView(view, R.id.btn_retry, "field 'mBtnReTry'", Button.class);
    btnRetryView = view;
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
    IdCardRecognizeActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnReturnHome = null;
    target.mBtnReTry = null;

    btnReturnHomeView.setOnClickListener(null);
    btnReturnHomeView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
