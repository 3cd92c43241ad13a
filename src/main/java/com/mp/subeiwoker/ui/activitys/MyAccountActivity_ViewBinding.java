/*
 * Connects MyAccountActivity's fields to views in its layout and routes clicks on the two bind
 * rows and the two unbind links to its onClick. The constructor looks up each view by id and fails
 * with the given description if a required view is absent. It keeps the four clickable views so
 * unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call detects this and throws.
   */
  private MyAccountActivity target;

  /**
   * Kept only so unbind can clear their click listeners.
   */
  private View sbWechatView;
  private View sbAlipayView;
  private View tvAliUnbindView;
  private View tvWxUnbindView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    target.mLlWxInfo = Utils.findRequiredViewAsType(source, R.id.ll_wx_info, "field 'mLlWxInfo'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sb_wechat, "field 'sbWechat' and method 'onClick'");
    target.sbWechat = Utils.castView(view, R.id.sb_wechat, "field 'sbWechat'", SettingBar.class);
    sbWechatView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // processed, then forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_nickname, "field 'tvWxName'", TextView.class);
    target.imgWxAvatar = Utils.findRequiredViewAsType(source, R.id.img_wx_avatar, "field 'imgWxAvatar'", ImageView.class);
    target.mLlAliInfo = Utils.findRequiredViewAsType(source, R.id.ll_ali_info, "field 'mLlAliInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_alipay, "field 'sbAlipay' and method 'onClick'");
    target.sbAlipay = Utils.castView(view, R.id.sb_alipay, "field 'sbAlipay'", SettingBar.class);
    sbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAliUser = Utils.findRequiredViewAsType(source, R.id.img_ali_user, "field 'imgAliUser'", ImageView.class);
    target.tvAliNickname = Utils.findRequiredViewAsType(source, R.id.tv_ali_nickname, "field 'tvAliNickname'", TextView.class);
    target.sbBankCard = Utils.findRequiredViewAsType(source, R.id.sb_bank_card, "field 'sbBankCard'", SettingBar.class);
    // The unbind links have no field in the activity; only a listener is attached, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_ali_unbind, "method 'onClick'");
    tvAliUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_unbind, "method 'onClick'");
    tvWxUnbindView = view;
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
    MyAccountActivity target = this.target;
    // Copying to a local and nulling the field makes a second call fail here, before any view is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWxInfo = null;
    target.sbWechat = null;
    target.tvWxName = null;
    target.imgWxAvatar = null;
    target.mLlAliInfo = null;
    target.sbAlipay = null;
    target.imgAliUser = null;
    target.tvAliNickname = null;
    target.sbBankCard = null;

    // Removing the listeners drops their references to the activity held by the views.
    sbWechatView.setOnClickListener(null);
    sbWechatView = null;
    sbAlipayView.setOnClickListener(null);
    sbAlipayView = null;
    tvAliUnbindView.setOnClickListener(null);
    tvAliUnbindView = null;
    tvWxUnbindView.setOnClickListener(null);
    tvWxUnbindView = null;
  }
}
