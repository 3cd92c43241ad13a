/*
 * Connects MineFragment to its inflated layout. The constructor finds each needed view in source
 * by id and stores eleven of them in the fragment's fields. It gives nineteen views a click
 * listener that passes the tapped view to the fragment's onClick. The nineteen clickable views are
 * also kept here, because unbind must reach them to remove their listeners even where the fragment
 * has no field for them. unbind then nulls the fragment's fields and its own, and can succeed only
 * once per binding.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null at unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds one clickable view so that unbind can detach its listener.
   * Most of them, such as the tv_credit view, have no matching field on the fragment.
   */
  private View userHeaderImgView;

  private View settingImgView;

  private View sbPersonDataRealAuthView;

  private View sbLiveAddrView;

  private View tvCreditView;

  private View tvMyOrderView;

  private View tvWalletView;

  private View tvDataCenterView;

  private View tvPersonInfoView;

  private View tvDepositeView;

  private View tvMyAddrView;

  private View tvCommentMgrView;

  private View tvTeamView;

  private View sbCertifiedView;

  private View tvFeedBackView;

  private View tvHelpView;

  private View sbWxOfficalAccountView;

  private View sbServiceClassifyView;

  private View sbServiceAreaView;

  /**
   * Must run on the main thread, with source already holding the fragment's layout. A missing id,
   * or a view of the wrong class, throws here with a message naming the field instead of failing
   * later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view is both cast into a field and given a
    // listener.
    View view;
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    // The header image is both a field and a click target, so it is found once; the same view is
    // then cast, stored and wired.
    view = Utils.findRequiredView(source, R.id.userHeader_img, "field 'userHeadImg' and method 'onClick'");
    target.userHeadImg = Utils.castView(view, R.id.userHeader_img, "field 'userHeadImg'", ImageView.class);
    userHeaderImgView = view;
    // The debouncing listener ignores further taps until its posted re-enable runs on the main
    // thread, so a fast double tap calls onClick once. Every listener here forwards to the same
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_img, "field 'sbSetting' and method 'onClick'");
    target.sbSetting = Utils.castView(view, R.id.setting_img, "field 'sbSetting'", ImageView.class);
    settingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only found and stored.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvWorkerNo = Utils.findRequiredViewAsType(source, R.id.tv_worker_no, "field 'mTvWorkerNo'", TextView.class);
    target.imgBaozhengjin = Utils.findRequiredViewAsType(source, R.id.img_baozhegnjin, "field 'imgBaozhengjin'", ImageView.class);
    target.imgRealAuth = Utils.findRequiredViewAsType(source, R.id.img_real_auth, "field 'imgRealAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sb_person_data_real_auth, "field 'mSbRealAuth' and method 'onClick'");
    target.mSbRealAuth = Utils.castView(view, R.id.sb_person_data_real_auth, "field 'mSbRealAuth'", SettingBar.class);
    sbPersonDataRealAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_live_addr, "field 'mSbLiveAddr' and method 'onClick'");
    target.mSbLiveAddr = Utils.castView(view, R.id.sb_live_addr, "field 'mSbLiveAddr'", SettingBar.class);
    sbLiveAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // buttonBar is stored as a plain View, with no cast.
    target.buttonBar = Utils.findRequiredView(source, R.id.buttonBarLayout, "field 'buttonBar'");
    // From here on, the clickable views serve only onClick; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_credit, "method 'onClick'");
    tvCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onClick'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_center, "method 'onClick'");
    tvDataCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'onClick'");
    tvPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposite, "method 'onClick'");
    tvDepositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_addr, "method 'onClick'");
    tvMyAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_mgr, "method 'onClick'");
    tvCommentMgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onClick'");
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_certified, "method 'onClick'");
    sbCertifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onClick'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_wx_offical_account, "method 'onClick'");
    sbWxOfficalAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_service_classify, "method 'onClick'");
    sbServiceClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the nineteen click targets; any view added here also needs its listener removed and
    // its field nulled in unbind.
    view = Utils.findRequiredView(source, R.id.sb_service_area, "method 'onClick'");
    sbServiceAreaView = view;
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
    MineFragment target = this.target;
    // A second call finds target null and fails here, instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views, so the old layout is no longer reachable
    // through the fragment's fields.
    target.usernameTv = null;
    target.userHeadImg = null;
    target.sbSetting = null;
    target.refreshLayout = null;
    target.mTvPhone = null;
    target.mTvWorkerNo = null;
    target.imgBaozhengjin = null;
    target.imgRealAuth = null;
    target.mSbRealAuth = null;
    target.mSbLiveAddr = null;
    target.buttonBar = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable; each held view is then dropped as well.
    userHeaderImgView.setOnClickListener(null);
    userHeaderImgView = null;
    settingImgView.setOnClickListener(null);
    settingImgView = null;
    sbPersonDataRealAuthView.setOnClickListener(null);
    sbPersonDataRealAuthView = null;
    sbLiveAddrView.setOnClickListener(null);
    sbLiveAddrView = null;
    tvCreditView.setOnClickListener(null);
    tvCreditView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvDataCenterView.setOnClickListener(null);
    tvDataCenterView = null;
    tvPersonInfoView.setOnClickListener(null);
    tvPersonInfoView = null;
    tvDepositeView.setOnClickListener(null);
    tvDepositeView = null;
    tvMyAddrView.setOnClickListener(null);
    tvMyAddrView = null;
    tvCommentMgrView.setOnClickListener(null);
    tvCommentMgrView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    sbCertifiedView.setOnClickListener(null);
    sbCertifiedView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    sbWxOfficalAccountView.setOnClickListener(null);
    sbWxOfficalAccountView = null;
    sbServiceClassifyView.setOnClickListener(null);
    sbServiceClassifyView = null;
    sbServiceAreaView.setOnClickListener(null);
    sbServiceAreaView = null;
  }
}
