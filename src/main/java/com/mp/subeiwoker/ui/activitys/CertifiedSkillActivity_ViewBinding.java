/*
 * Attaches CertifiedSkillActivity's annotated fields to views in its layout and routes
 * submit-button taps to its onClick. The constructor looks up five required views in the source
 * tree, and unbind clears those fields and detaches the listener, so a binding can be used only
 * once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class CertifiedSkillActivity_ViewBinding implements Unbinder {
  private CertifiedSkillActivity target;

  private View btnSubmitView;

  @UiThread
  public CertifiedSkillActivity_ViewBinding(CertifiedSkillActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifiedSkillActivity_ViewBinding(final CertifiedSkillActivity target, View source) {
    this.target = target;

    View view;
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycleview, "field 'recyclerView'", RecyclerView.class);
    // Required lookups throw with the quoted field name if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUploadImg = Utils.findRequiredViewAsType(source, R.id.ll_img_info, "field 'llUploadImg'", LinearLayout.class);
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recycleview_info, "field 'recyclerViewInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertifiedSkillActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImg = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.llUploadImg = null;
    target.recyclerViewInfo = null;

    // Detaching the listener drops the button's reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
