/*
 * Finds the required RichText view by id under a source root and stores it in
 * RichTextActivity.richText. unbind clears that field and may be called only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

import jp.wasabeef.richeditor.RichText;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target, View source) {
    this.target = target;

    target.richText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'richText'", RichText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // A second unbind now throws instead of silently succeeding.
    this.target = null;

    target.richText = null;
  }
}
