/*
 * Shows the signed-in worker's profile on the 我的 tab and sends each tap to another screen. User
 * loads go through the presenter on lazy load, pull to refresh, profile events and a live-address
 * pick. Each result comes back in getUserInfoSucc, which fills the header, the badges and the
 * verification text and keeps the User for later taps. Picking a live address starts a chain: an
 * EventBus event stores the place, then a LIVE_ADDRESS_LOAD user load runs, then getAreaSucc walks
 * the province, city and district lists by name and finally submits the matched ids with the
 * address and coordinates. The EventBus subscription lasts from onAttach to onDetach.
 */
package com.mp.subeiwoker.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calvotix.library.image.ImageLoader;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.widget.SettingBar;
import com.gyf.immersionbar.ImmersionBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.MinePresenter;
import com.mp.subeiwoker.presenter.contract.MineContract;
import com.mp.subeiwoker.ui.activitys.AddressManageActivity;
import com.mp.subeiwoker.ui.activitys.CertifiedSkillMgrActivity;
import com.mp.subeiwoker.ui.activitys.CommentMgrActivity;
import com.mp.subeiwoker.ui.activitys.CreditScoreActivity;
import com.mp.subeiwoker.ui.activitys.DataCenterActivity;
import com.mp.subeiwoker.ui.activitys.DepositeActivity;
import com.mp.subeiwoker.ui.activitys.FeedBackActivity;
import com.mp.subeiwoker.ui.activitys.HelpActivity;
import com.mp.subeiwoker.ui.activitys.MapAddressChooseActivity;
import com.mp.subeiwoker.ui.activitys.MyInfoActivity;
import com.mp.subeiwoker.ui.activitys.OfficalCodeActivity;
import com.mp.subeiwoker.ui.activitys.OrderMallActivity;
import com.mp.subeiwoker.ui.activitys.PersonalDataActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthInfoActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaInfoActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyMgrActivity;
import com.mp.subeiwoker.ui.activitys.SettingActivity;
import com.mp.subeiwoker.ui.activitys.TeamActivity;
import com.mp.subeiwoker.ui.activitys.WalletActivity;
import com.mp.subeiwoker.utils.JumpUtil;
import com.mp.subeiwoker.utils.PermissionPageUtils;
import com.mp.subeiwoker.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    /**
     * The binder fills these fields from fragment_mine, so each id has to exist in that layout
     * with a matching view type.
     */
    @BindView(R.id.username_tv)
    TextView usernameTv;
    @BindView(R.id.userHeader_img)
    ImageView userHeadImg;
    @BindView(R.id.setting_img)
    ImageView sbSetting;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_worker_no)
    TextView mTvWorkerNo;
    @BindView(R.id.img_baozhegnjin)
    ImageView imgBaozhengjin;
    @BindView(R.id.img_real_auth)
    ImageView imgRealAuth;
    @BindView(R.id.sb_person_data_real_auth)
    SettingBar mSbRealAuth;
    @BindView(R.id.sb_live_addr)
    SettingBar mSbLiveAddr;
    @BindView(R.id.buttonBarLayout)
    View buttonBar;

    private int pageNum = 1;//页码
    private int pageSize = 20;//每页条数
    private String isAsc = "asc";//是否升序
    /**
     * Request type for user-info loads other than pull to refresh, which passes 0.
     */
    private static final int IS_LAZY_LOAD = 44;
    /** The user-info load before a picked live address is resolved and saved. */
    private static final int LIVE_ADDRESS_LOAD = 45;
    /**
     * The place picked on the map screen, set only by the type_live_address_choose event;
     * getAreaSucc ignores area results while it is null.
     */
    private PoiInfo mLiveAddress;
    private Disposable disposable;
    private boolean isLogin, isLogout;
    /**
     * The last user record from getUserInfoSucc; the real-auth tap and the final address save both
     * read it.
     */
    private User mUserRes;
    /**
     * Province, city and district matched during the cascade; their ids are what complateUserInfo
     * receives.
     */
    private Area mLiveProvince, mLiveCity, mLiveArea;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initImmersion() {
        super.initImmersion();
        // Pads the toolbar so it sits below the status bar instead of under it.
        ImmersionBar.setTitleBar(this, toolbar);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        toolbar = rootView.findViewById(R.id.id_toolbar);
        // Only pull to refresh is enabled; this page has no paged list to load more of.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.textColorHint);
        // FixedBehind keeps the header behind the content while it is pulled, and the last-refresh
        // time is hidden.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.white).setAccentColorId(R.color.textColorHint).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Type 0 is neither IS_LAZY_LOAD nor LIVE_ADDRESS_LOAD, so a pull-to-refresh load
                // never starts the area cascade in getUserInfoSucc.
                if (SPUtils.readBoolean(mContext, "user", "islogin"))
                    mPresenter.getUserInfo(0);
                // Closes the spinner after 500 ms whether or not the user request has returned,
                // and also when no request was sent.
                refreshlayout.finishRefresh(500);
            }
        });
        // A missing key counts as logged in here (default true), so the cached avatar and masked
        // phone show before any request returns.
        isLogin = SPUtils.readBoolean(mContext, "user", "islogin", true);
        if (isLogin) {
            String avatar = SPUtils.readString(mContext, "user", "image");
            // An empty stored avatar skips loading entirely; the placeholder appears only when
            // loading a non-empty URL fails.
            if (!TextUtils.isEmpty(avatar))
                ImageLoader.with(mContext).load(avatar).error(mContext.getResources().getDrawable(R.mipmap.ic_head_placeholder)).circle().into(userHeadImg);
            // The masked phone is shown until getUserInfoSucc replaces it with the name or the 用户
            // form.
            usernameTv.setText(StringUtils.getPhoneMaskStr(SPUtils.readString(mContext, "user", "phone")));
        }
    }

    @Override
    protected void lazyFetchData() {
        // The type_pay_succ event also calls this, so the login check applies there too.
        if (SPUtils.readBoolean(mContext, "user", "islogin"))
            mPresenter.getUserInfo(IS_LAZY_LOAD);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onAttach, so events stop reaching the fragment once it
        // leaves its host.
        EventBus.getDefault().unregister(this);
    }

    /**
     * All of these ids share one handler, which chooses the action by view id.
     */
    @OnClick({R.id.tv_credit, R.id.tv_my_order, R.id.tv_wallet, R.id.userHeader_img, R.id.setting_img, R.id.tv_data_center, R.id.tv_person_info, R.id.tv_deposite, R.id.tv_my_addr, R.id.tv_comment_mgr, R.id.tv_team, R.id.sb_certified, R.id.tv_feed_back, R.id.sb_live_addr, R.id.tv_help, R.id.sb_wx_offical_account, R.id.sb_person_data_real_auth, R.id.sb_service_classify,
            R.id.sb_service_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_person_data_real_auth://实名认证
                // mUserRes is only set in getUserInfoSucc; until a user load has succeeded the tap
                // does nothing. "0" means not yet verified.
                if (mUserRes == null) {
                    break;
                }
                if (mUserRes.getVerification().equals("0")) {
                    startActivity(new Intent(mContext, RealAuthActivity.class));
                } else {
                    startActivity(new Intent(mContext, RealAuthInfoActivity.class));
                }
                break;
            case R.id.sb_service_classify://服务分类管理
                startActivity(new Intent(mContext, ServiceClassifyMgrActivity.class));
                break;
            case R.id.sb_service_area://服务区域
                startActivity(new Intent(mContext, ServiceAreaInfoActivity.class));
                break;
            case R.id.sb_live_addr://定位居住地址
                requestLocation();
                break;
            case R.id.sb_wx_offical_account://微信公众号
                startActivity(new Intent(mContext, OfficalCodeActivity.class));
                break;
            case R.id.tv_help://帮助
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.tv_feed_back://意见反馈
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.tv_my_order://我的订单
                startActivity(new Intent(mContext, OrderMallActivity.class));
                break;
            case R.id.sb_certified://认证技能管理
                startActivity(new Intent(mContext, CertifiedSkillMgrActivity.class));
                break;
            case R.id.tv_credit://信用评分
                startActivity(new Intent(mContext, CreditScoreActivity.class));
                break;
            case R.id.tv_wallet://我的钱包
                startActivity(new Intent(mContext, WalletActivity.class));
                break;
            case R.id.tv_person_info://个人资料
                startActivity(new Intent(mContext, MyInfoActivity.class));
                break;
            case R.id.userHeader_img://头像
                // When not logged in, the avatar tap opens login rather than the personal-data
                // screen.
                if (!SPUtils.readBoolean(mContext, "user", "islogin")) {
                    JumpUtil.go2LoginActivity(mContext);
                } else {
                    startActivity(new Intent(mContext, PersonalDataActivity.class));
                }
                break;
            case R.id.setting_img://系统设置
                // The settings tap checks login the same way and stops at the login screen.
                if (!SPUtils.readBoolean(mContext, "user", "islogin")) {
                    JumpUtil.go2LoginActivity(mContext);
                    break;
                }
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_data_center://数据中心
                startActivity(new Intent(mContext, DataCenterActivity.class));
                break;
            case R.id.tv_deposite://保证金
                startActivity(new Intent(mContext, DepositeActivity.class));
                break;
            case R.id.tv_my_addr://我的地址
                startActivity(new Intent(mContext, AddressManageActivity.class));
                break;
            case R.id.tv_comment_mgr://客户评价
                startActivity(new Intent(mContext, CommentMgrActivity.class));
                break;
            case R.id.tv_team://我的团队
                // There is no break here, but default only breaks, so the result is the same.
                startActivity(new Intent(mContext, TeamActivity.class));
            default:
                break;
        }
    }

    /**
     * 获取我的个人信息成功
     */
    @Override
    public void getUserInfoSucc(User mUserRes, int requestType) {
        // Stored before the views are filled, so later taps and the address save see this load.
        this.mUserRes = mUserRes;
        // An empty name falls back to 用户 followed by the masked phone; otherwise the name is shown
        // as it is.
        if (TextUtils.isEmpty(mUserRes.getName()))
            usernameTv.setText(String.format("用户%s", StringUtils.getPhoneMaskStr(mUserRes.getTel())));
        else
            usernameTv.setText(mUserRes.getName());
        mTvPhone.setText(StringUtils.getPhoneMaskStr(mUserRes.getTel()));
        mTvWorkerNo.setText(String.format("工号：%s", mUserRes.getId()));
        // Bond is parsed as a double, so "0" and "0.00" both hide the badge and any other number
        // shows it; a non-numeric bond throws NumberFormatException.
        if (Double.parseDouble(mUserRes.getBond()) == 0) {
            imgBaozhengjin.setVisibility(View.GONE);
        } else {
            imgBaozhengjin.setVisibility(View.VISIBLE);
        }
        // The same verification check drives both the badge and the right text on the real-auth
        // bar.
        if (mUserRes.getVerification().equals("0")) {
            imgRealAuth.setVisibility(View.GONE);
        } else {
            imgRealAuth.setVisibility(View.VISIBLE);
        }
        mSbRealAuth.setRightText(mUserRes.getVerification().equals("0") ? "未认证" : "已认证");
        // The head image is reloaded on every successful load, with the placeholder used if
        // loading fails.
        ImageLoader.with(mContext).load(mUserRes.getHeadurl()).error(mContext.getResources().getDrawable(R.mipmap.ic_head_placeholder)).circle().into(userHeadImg);
        if (requestType == LIVE_ADDRESS_LOAD) {
            // Parent 0 at level 1 fetches the province list and starts the cascade in getAreaSucc.
            mPresenter.getArea(0, 1);
        }
    }

    @Override
    public void getAreaSucc(List<Area> list, int level) {
        // Results that arrive with no picked place are dropped, so no save can start without one.
        if (mLiveAddress == null) return;
        if (level == 1) {
            // The picked province name must equal a list entry's name exactly. The first match is
            // stored and its id requests the level-2 list. If nothing matches, no further request
            // is made and the chain ends without saving.
            for (int position = 0; position < list.size(); position++) {
                if (mLiveAddress.getProvince().equals(list.get(position).getName())) {
                    mLiveProvince = list.get(position);
                    Timber.d("mLiveProvince == " + mLiveProvince.getId());
                    mPresenter.getArea(list.get(position).getId(), 2);
                    break;
                }
            }
        } else if (level == 2) {
            // The city step works the same way: only an exact name match stores the city and
            // requests the level-3 list under its id.
            for (int position = 0; position < list.size(); position++) {
                if (mLiveAddress.getCity().equals(list.get(position).getName())) {
                    mLiveCity = list.get(position);
                    Timber.d("mLiveCity == " + mLiveCity.getId());
                    mPresenter.getArea(list.get(position).getId(), 3);
                    break;
                }
            }
        } else {
            // Any level other than 1 or 2 is treated as the district list. If no district matches,
            // the chain stops here too and nothing is submitted.
            mLiveArea = null;
            for (int position = 0; position < list.size(); position++) {
                if (mLiveAddress.getArea().equals(list.get(position).getName())) {
                    mLiveArea = list.get(position);
                    Timber.d("mLiveArea == " + mLiveArea.getId());
                    break;
                }
            }
            if (mLiveArea == null) return;
            String livep = mLiveAddress.getProvince();
            String livec = mLiveAddress.getCity();
            // Example: province A, city B, district C and place name D give livea "CD" and
            // liveAddress "ABCD".
            String livea = mLiveAddress.getArea() + mLiveAddress.getName();
            String liveAddress = livep + livec + livea;
            // The ids and the coordinates go over as decimal strings, and the emergency phone
            // comes from the user record loaded just before this cascade.
            mPresenter.complateUserInfo(mUserRes.getEmTel(), mLiveProvince.getId() + "", mLiveCity.getId() + "", mLiveArea.getId() + "", liveAddress, mLiveAddress.getLocation().latitude + "", mLiveAddress.getLocation().longitude + "");
        }
    }

    @Override
    public void complateSucc() {
    }


    private void requestLocation() {
        // requestEachCombined emits one Permission for all five requests, and granted is true only
        // when every one of them was granted.
        disposable = new RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    Timber.d("permission.granted =  true");
                    // The map screen reports the chosen place back through the
                    // type_live_address_choose event handled below.
                    startActivity(new Intent(mContext, MapAddressChooseActivity.class));
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // This branch is reached when a permission was denied but may still be asked
                    // for, so only a log is written and a later tap asks again.
                    Timber.d("shouldShowRequestPermissionRationale");
                } else {
                    Timber.d("At least one denied permission with ask never again");
                    // This branch means a denial marked never ask again. The positive button
                    // closes the dialog and opens the app's permission settings page; the negative
                    // button only closes it.
                    new MaterialDialog.Builder(mContext).title(R.string.common_tip).content("您没有授权获取位置权限，请在设置中打开授权为您提供更好的服务").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            new PermissionPageUtils(mContext).jumpPermissionPage();
                        }
                    }).positiveText("确定").negativeText("取消").show();
                }
            }
        });
    }

    /**
     * MAIN delivery lets the handlers touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventListener(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case "type_user_info_complate"://完善信息成功
            case "type_update_user"://更新个人资料成功
                isLogout = false;
                // Both of these event types must carry a User in obj, or this cast fails.
                User mloginRes = (User) eventEntity.getObj();
                if (!TextUtils.isEmpty(mloginRes.getImages())) {
                    ImageLoader.with(mContext).load(mloginRes.getImages()).error(mContext.getResources().getDrawable(R.mipmap.ic_head_placeholder)).circle().into(userHeadImg);
                }
                // The full record is reloaded as IS_LAZY_LOAD so the badges also refresh, without
                // starting the area cascade.
                mPresenter.getUserInfo(IS_LAZY_LOAD);
                usernameTv.setText(TextUtils.isEmpty(mloginRes.getName()) ? StringUtils.getPhoneMaskStr(mloginRes.getTel()) : mloginRes.getName());
                break;
            case "type_logout"://登出
                break;
            case "type_live_address_choose"://选择居住地址
                mLiveAddress = (PoiInfo) eventEntity.getObj();
                Timber.d("选择了" + mLiveAddress.toString());
                // The save sends the worker's emergency phone back, so the record is loaded first
                // (我的 may not have loaded it, or another screen changed it); getUserInfoSucc then
                // starts the cascade. The bar shows the place name right away.
                mPresenter.getUserInfo(LIVE_ADDRESS_LOAD);
                String livep = mLiveAddress.getProvince();
                String livec = mLiveAddress.getCity();
                String livea = mLiveAddress.getArea() + mLiveAddress.getName();
                String liveAddress = livep + livec + livea;
                // The bar shows only the place name; the full address string that is submitted is
                // built again in getAreaSucc.
                mSbLiveAddr.setRightText(mLiveAddress.getName());
                break;
            case "type_update_user_head"://修改用户头像
                String url = eventEntity.getStr();
                ImageLoader.with(mContext).load(url).circle().into(userHeadImg);
                // Saving the URL under "image" lets initView show the new avatar on its next run.
                SPUtils.saveString(mContext, "user", "image", url);
                break;
            case "type_pay_succ"://支付成功刷新用户信息
                // A payment can change fields such as the bond, so the user is reloaded;
                // lazyFetchData still skips the load when logged out.
                lazyFetchData();
                break;
            default:
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so events are handled only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }
}
