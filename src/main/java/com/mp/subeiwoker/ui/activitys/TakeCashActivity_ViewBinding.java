/*
 * Connects a TakeCashActivity to its layout. It fills the activity's eight view fields by id,
 * attaches a listener to four of them that forwards clicks to the activity's onClick, and undoes
 * both in unbind. The one-argument constructor looks views up from the window decor view, so the
 * content view must already be set. Each id must exist with the right type, or binding fails at
 * once with a message naming the field.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mp.subeiwoker.R;

public class TakeCashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private TakeCashActivity target;

  /**
   * Clickable views held only so that unbind can remove their listeners.
   */
  private View allNumClickView;
  private View submitBtnClickView;
  private View bindAccountClickView;
  private View taketashAccountClickView;

  @UiThread
  public TakeCashActivity_ViewBinding(TakeCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCashActivity_ViewBinding(final TakeCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a layout where
    // alipay_account_tv is not a TextView fails here rather than at first use.
    target.alipayAccountTv = Utils.findRequiredViewAsType(source, R.id.alipay_account_tv, "field 'alipayAccountTv'", TextView.class);
    target.useableNumTv = Utils.findRequiredViewAsType(source, R.id.useable_num_tv, "field 'useableNumTv'", TextView.class);
    // A view that is both a field and a click target is found once and then cast separately, and
    // that same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.all_num_tv, "field 'allNumTv' and method 'onClick'");
    target.allNumTv = Utils.castView(view, R.id.all_num_tv, "field 'allNumTv'", TextView.class);
    allNumClickView = view;
    // Rapid repeated taps are debounced before they reach target.onClick, which chooses the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.takeCashNumEtv = Utils.findRequiredViewAsType(source, R.id.take_cash_num_etv, "field 'takeCashNumEtv'", EditText.class);
    target.bindImageView = Utils.findRequiredViewAsType(source, R.id.bind_image, "field 'bindImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bind_account_tv, "field 'bindAccountTv' and method 'onClick'");
    target.bindAccountTv = Utils.castView(view, R.id.bind_account_tv, "field 'bindAccountTv'", TextView.class);
    bindAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taketash_account_layout, "field 'taketashAccountLayout' and method 'onClick'");
    target.taketashAccountLayout = Utils.castView(view, R.id.taketash_account_layout, "field 'taketashAccountLayout'", RelativeLayout.class);
    taketashAccountClickView = view;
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
    // A local copy lets the field be cleared first while the views are still reached through the
    // old target.
    TakeCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.alipayAccountTv = null;
    target.useableNumTv = null;
    target.allNumTv = null;
    target.submitBtn = null;
    target.takeCashNumEtv = null;
    target.bindImageView = null;
    target.bindAccountTv = null;
    target.taketashAccountLayout = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity.
    allNumClickView.setOnClickListener(null);
    allNumClickView = null;
    submitBtnClickView.setOnClickListener(null);
    submitBtnClickView = null;
    bindAccountClickView.setOnClickListener(null);
    bindAccountClickView = null;
    taketashAccountClickView.setOnClickListener(null);
    taketashAccountClickView = null;
  }
}
