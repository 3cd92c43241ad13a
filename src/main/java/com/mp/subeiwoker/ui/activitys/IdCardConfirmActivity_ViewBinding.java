/*
 * Binds IdCardConfirmActivity's two clear icons and its click handlers. Clicks on the root view
 * call initView, and clicks on the next button call onClick, both through debouncing listeners.
 * Both views are kept so that unbind can remove their listeners. unbind clears the target first,
 * so a second call throws.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class IdCardConfirmActivity_ViewBinding implements Unbinder {
  private IdCardConfirmActivity target;

  private View viewSource;

  private View btnNextView;

  @UiThread
  public IdCardConfirmActivity_ViewBinding(IdCardConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardConfirmActivity_ViewBinding(final IdCardConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mImageNameInputDelete = Utils.findRequiredViewAsType(source, R.id.image_name_delete, "field 'mImageNameInputDelete'", ImageView.class);
    target.mImageNumInputDelete = Utils.findRequiredViewAsType(source, R.id.image_num_delete, "field 'mImageNumInputDelete'", ImageView.class);
    // The root view is used as it is, with no lookup, because the initView click handler is bound
    // without an id.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initView();
      }
    });
    // No field receives the button, so it is looked up only to attach the listener, then kept in
    // btnNextView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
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
    IdCardConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageNameInputDelete = null;
    target.mImageNumInputDelete = null;

    // Listeners are removed before the references are dropped, so neither view calls into the
    // activity after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
