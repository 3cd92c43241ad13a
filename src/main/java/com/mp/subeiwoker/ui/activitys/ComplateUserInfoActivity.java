/*
 * Walks a worker through filling in a service area, service categories, a resident address and a
 * phone number, then saves the address. initView loads the user info, and getUserInfoSucc closes
 * the screen once both the service area and the categories are already on record. Row clicks open
 * other screens, whose choices come back as EventBus events in onEventListener; registration
 * follows window attach and detach. Submitting checks the inputs, then resolves the chosen
 * address's province, city and district names to Area ids through three chained getArea replies.
 * complateUserInfo follows, and complateSucc broadcasts the user and finishes.
 */
package com.mp.subeiwoker.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;
import com.mp.subeiwoker.presenter.contract.PersonalDataContract;
import com.mp.subeiwoker.utils.PermissionPageUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 完善用户信息
 */

public class ComplateUserInfoActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    private static final String TAG = "ComplateUserInfoActivity";

    /**
     * These views are filled by the generated ComplateUserInfoActivity_ViewBinding, which also
     * routes every row except the phone field to onClick.
     */
    @BindView(R.id.sb_service_area)
    SettingBar sbServiceArea;

    @BindView(R.id.sb_service_classify)
    SettingBar sbServiceClassify;

    @BindView(R.id.sb_service_type)
    SettingBar sbServiceType;

    @BindView(R.id.sb_live_addr)
    SettingBar sbLiveAddr;

    @BindView(R.id.etv_phone)
    EditText mEtvPhone;

    @BindView(R.id.btn_commit)
    Button mCommitView;

    //申请的服务品类
    private List<Classify> selectedClassify;
    //服务地区 (their districts are saved by ServiceAreaUpdateActivity itself, so none are kept here)
    private List<Area> mServiceArea = new ArrayList<>();

    //服务地区的省市
    private Area mServiceProvince, mServiceCity;
    //常驻的省市区
    private Area mLiveProvince, mLiveCity, mLiveArea;

    /**
     * Set only by the "type_live_address_choose" event. Its province, city and district names
     * drive the lookup chain in getAreaSucc, and its location supplies the submitted coordinates.
     */
    private PoiInfo mLiveAddress;
    /**
     * Holds the result of the latest getUserInfoSucc. complateSucc sends it on to other screens.
     */
    private User mUser;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("完善信息");
        // The listener returns true only when the phone text is exactly 11 characters long. The
        // helper pairs that result with the commit button it is given as main.
        InputTextHelper.with(this)
                .addView(mEtvPhone)
                .setMain(mCommitView)
                .setListener(helper -> mEtvPhone.getText().toString().length() == 11)
                .build();
        // getUserInfoSucc does not look at the type, so this first load and the reloads with type
        // 1 are handled the same way.
        mPresenter.getUserInfo(0);
    }

    @Override
    @SingleClick
    @OnClick({R.id.btn_commit, R.id.sb_service_area, R.id.sb_service_classify, R.id.sb_service_type, R.id.sb_live_addr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                doSubmitInfo();
                break;
            case R.id.sb_live_addr:
                requestLocation();
                break;
            //服务地区
            case R.id.sb_service_area:
                // The area screen reports back with an "update_area" event carrying the province
                // whose districts it saved.
                startActivity(new Intent(mContext, ServiceAreaUpdateActivity.class));
                break;
            //服务品类
            case R.id.sb_service_classify:
                // Its result is delivered through onEventListener.
                startActivity(new Intent(mContext, ServiceClassifyMgrActivity.class));
                break;
            case R.id.sb_service_type:
                break;
        }
    }

    /**
     * Checks run in order: service province, then resident address, then categories. The first one
     * missing shows its toast and stops the submit.
     */
    private void doSubmitInfo() {

        if (mServiceProvince == null) {
            EventUtil.showToast(mContext, "请选择服务区域！");
            return;
        }

        if (mLiveAddress == null) {
            EventUtil.showToast(mContext, "请选择常驻地址！");
            return;
        }
        //服务品类
        if (selectedClassify == null || selectedClassify.size() == 0) {
            EventUtil.showToast(mContext, "请选择服务品类！");
            return;
        }

        String phone = mEtvPhone.getText().toString().trim();

        List<Integer> productCates = new ArrayList<>();
        for (int i = 0; i < selectedClassify.size(); i++) {
            productCates.add(selectedClassify.get(i).getId());
        }

        List<Integer> typeCates = new ArrayList<>();
        for (int i = 0; i < mServiceArea.size(); i++) {
            typeCates.add(mServiceArea.get(i).getId());
        }

        // Starts the address chain. Type 1 routes the reply to the province step of getAreaSucc,
        // and the actual save happens at the end of that chain.
        mPresenter.getArea(0, 1);
    }

    @Override
    public void updateSuccess(String message) {
    }

    @Override
    public void getUserInfoSucc(User userinfo, int type) {
        mUser = userinfo;

        boolean haveServiceArea = false;
        boolean haveServiceClassify = false;

        String andCou = userinfo.getAndCou();
        String iosCou = userinfo.getIosCou();
        if (andCou != null || iosCou != null) {
            sbServiceArea.setRightText("已完善");
            haveServiceArea = true;
        } else {
            sbServiceArea.setRightText("请选择服务地区");
            haveServiceArea = false;
        }

        if (userinfo.getWorkerCategories() != null && userinfo.getWorkerCategories().size() != 0) {
            sbServiceClassify.setRightText("已完善");
            haveServiceClassify = true;
        } else {
            sbServiceClassify.setRightText("请选择服务品类");
            haveServiceClassify = false;
        }

        // Both parts already done means nothing is left to fill in, so the screen closes.
        if (haveServiceArea && haveServiceClassify) {
            finish();
        }

    }

    @Override
    public void updateImageSuccess(String message) {

    }

    @Override
    public void complateSucc() {
        //刷新个人信息
        EventBus.getDefault().post(new EventEntity("type_user_info_complate", mUser));
        finish();
    }

    /**
     * Chained by type. Type 1 matches the province by name and requests its children as type 2.
     * Type 2 matches the city and requests type 3. Any other type matches the district and saves
     * the phone with the resident address. Names must equal the PoiInfo fields exactly; a province
     * or city with no match ends the chain without a message.
     */
    @Override
    public void getAreaSucc(List<Area> areas, int type) {
        // A reply can arrive before any address is chosen; without an address there is nothing to
        // match.
        if (mLiveAddress == null) {
            return;
        }
        if (type == 1) {
            for (int i = 0; i < areas.size(); i++) {
                if (mLiveAddress.getProvince().equals(areas.get(i).getName())) {
                    mLiveProvince = areas.get(i);
                    Timber.d("mLiveProvince" + mLiveProvince.getId());
                    mPresenter.getArea(areas.get(i).getId(), 2);
                    break;
                }
            }
            return;
        } else if (type == 2) {
            for (int i = 0; i < areas.size(); i++) {
                if (mLiveAddress.getCity().equals(areas.get(i).getName())) {
                    mLiveCity = areas.get(i);
                    Timber.d("mLiveCity" + mLiveCity.getId());
                    mPresenter.getArea(areas.get(i).getId(), 3);
                    break;
                }
            }
            return;
        }

        // Cleared first so that a district matched on an earlier submit cannot pass the check
        // below.
        mLiveArea = null;
        for (int i = 0; i < areas.size(); i++) {
            if (mLiveAddress.getArea().equals(areas.get(i).getName())) {
                mLiveArea = areas.get(i);
                Timber.d("mLiveArea" + mLiveArea.getId());
                break;
            }
        }

        String phone = mEtvPhone.getText().toString().trim();
        //地址拼接
        String liveStr = mLiveAddress.getProvince() + mLiveAddress.getCity() + mLiveAddress.getArea() + mLiveAddress.getAddress();

        List<Integer> productCates = new ArrayList<>();
        for (int i = 0; i < selectedClassify.size(); i++) {
            productCates.add(selectedClassify.get(i).getId());
        }

        List<Integer> typeCates = new ArrayList<>();
        for (int i = 0; i < mServiceArea.size(); i++) {
            typeCates.add(mServiceArea.get(i).getId());
        }
        // A district name not found in the list leaves mLiveArea null and ends here with a toast.
        if (mLiveProvince == null || mLiveCity == null || mLiveArea == null) {
            EventUtil.showToast(mContext, "地址处理出错！");
            return;
        }
        // The ids and both coordinates are sent as strings built with + "".
        mPresenter.complateUserInfo(phone, mLiveProvince.getId() + "", mLiveCity.getId() + "", mLiveArea.getId() + "", liveStr, mLiveAddress.getLocation().latitude + "", mLiveAddress.getLocation().longitude + "");
    }

    /**
     * Opens the map picker only after the location, storage and phone-state permissions are
     * requested together. The chosen place returns as a "type_live_address_choose" event.
     */
    private void requestLocation() {

        // requestEachCombined emits one result for the whole set, and granted is true only when
        // all five are granted. The subscription is kept so that onDestroy can dispose of it.
        disposable = new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // all permissions are granted
                        Timber.d("permission.granted =  true");
                        startActivity(new Intent(mContext, MapAddressChooseActivity.class));
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Timber.d("shouldShowRequestPermissionRationale");

                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Timber.d("At least one denied permission with ask never again");

                        // After a "never ask again" denial no system prompt can appear, so the
                        // dialog offers to open the app's permission settings page.
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.common_tip)
                                .content("您没有授权获取位置权限，请在设置中打开授权为您提供更好的服务")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        new PermissionPageUtils(mContext).jumpPermissionPage();
                                    }
                                })
                                .positiveText("确定")
                                .negativeText("取消")
                                .show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        switch (event.getType()) {
            case "type_service_classify_choose":
                //服务品类已选择
                selectedClassify = (List<Classify>) event.getObj();
                break;
            case "type_live_address_choose":
                //常驻地址已选择
                mLiveAddress = (PoiInfo) event.getObj();
                Timber.d("mLiveAddress" + mLiveAddress.toString());
                //地址拼接
                String liveStr = mLiveAddress.getProvince() + mLiveAddress.getCity() + mLiveAddress.getArea() + mLiveAddress.getName();
                sbLiveAddr.setRightText(liveStr);
                break;
            // A service area or category change reloads the user info, which may close this
            // screen. The area screen's event carries the province whose districts it saved.
            case "update_area":
                // No break here on purpose: "update_area" stores the province, then falls through
                // to reload like "update_classify".
                mServiceProvince = (Area) event.getObj();
            case "update_classify":
                mPresenter.getUserInfo(1);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complate_user_info;
    }

    /**
     * The permission subscription from requestLocation, stopped in onDestroy before the base class
     * tears down.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void showServiceAreaChooseDialog() {
    }
}
