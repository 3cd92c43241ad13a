/*
 * Shows and edits the signed-in worker's profile: avatar, name, phone, contact phone, level,
 * real-name status and home address. initView asks the presenter for user info, and
 * getUserInfoSucc stores the result in mUser and fills the rows. Taps open edit screens, the image
 * picker or the map chooser. Edits come back as EventBus events and the avatar comes back through
 * onActivityResult, and each goes to the presenter. An address choice starts a chain of getArea
 * calls for province, then city, then district. The matched ids feed complateUserInfo, and
 * complateSucc then reloads the profile.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calvotix.library.component.GlideEngine;
import com.calvotix.library.image.ImageLoader;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.widget.SettingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WorkerClassify;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;
import com.mp.subeiwoker.presenter.contract.PersonalDataContract;
import com.mp.subeiwoker.utils.PermissionPageUtils;
import com.mp.subeiwoker.utils.StringUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.sb_person_data_address)
    TextView mAddressView;//常住地

    @BindView(R.id.iv_person_data_head)
    ImageView mHeadView;//头像
    @BindView(R.id.sb_person_data_name)
    SettingBar mNameView;
    @BindView(R.id.sb_person_data_phone)
    SettingBar mPhoneView;
    @BindView(R.id.sb_person_data_contact_phone)
    SettingBar mSbContactPhone;
    @BindView(R.id.sb_person_data_level)
    SettingBar mSbLevel;
    @BindView(R.id.sb_person_data_real_auth)
    SettingBar mSbRealAuth;

    /**
     * The place picked on the map. Its province, city and district names are matched by exact
     * string equality against area names.
     */
    private PoiInfo mLiveAddress;
    /**
     * The matched levels of the chosen address. getAreaSucc fills them in order, and all three are
     * read once the district matches.
     */
    private Area mLiveProvince;
    private Area mLiveCity;
    private Area mLiveArea;
    /**
     * Holds the permission subscription from requestLocation. Each new request overwrites it.
     */
    private Disposable disposable;
    /**
     * The last profile loaded. It stays null until the first getUserInfoSucc, so until then the
     * name, contact phone and real-name rows ignore taps.
     */
    private User mUser;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText(R.string.personal_data_title);
        // The profile loads here because several click cases and updateEmTel depend on mUser.
        mPresenter.getUserInfo(0);
    }


    @OnClick({R.id.sb_person_data_contact_phone, R.id.sb_person_data_name, R.id.fl_person_data_head, R.id.sb_person_data_real_auth, R.id.sb_person_data_address, R.id.sb_person_data_phone, R.id.sb_person_data_level})
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_person_data_name:
                // Both edit rows open UpdateInfoActivity with a "type" key and the current value.
                // onEventListener handles the matching type_update_user_name and
                // type_update_user_emtel events.
                if (mUser == null) return;
                startActivity(new Intent(mContext, UpdateInfoActivity.class)
                        .putExtra("type"
                                , "username").putExtra("value", mUser.getName()));
                break;
            case R.id.sb_person_data_contact_phone:
                if (mUser == null) return;
                startActivity(new Intent(mContext, UpdateInfoActivity.class)
                        .putExtra("type"
                                , "emtel").putExtra("value", mUser.getEmTel()));
                break;
            case R.id.fl_person_data_head:
                chooseImg();
                break;
            case R.id.sb_person_data_real_auth:
                if (mUser == null) return;
                // A verification value of "0" is shown as "未认证" by getUserInfoSucc. That value
                // opens the verification flow, and any other value opens the info screen.
                if (mUser.getVerification().equals("0"))
                    startActivity(new Intent(mContext, RealAuthActivity.class));
                else startActivity(new Intent(mContext, RealAuthInfoActivity.class));
                break;
            case R.id.sb_person_data_address:
                //地图选择
                requestLocation();
                break;
        }
    }

    private void chooseImg() {
        // Picks one image, from the gallery or the camera, crops it to a square and compresses it.
        // The result returns through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(PersonalDataActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void requestLocation() {
        // requestEachCombined emits one combined Permission for all five requests, so granted
        // means every one was granted. Otherwise the rationale flag tells whether at least one can
        // still be asked again.
        disposable = new RxPermissions(this)
                .requestEachCombined("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {// 用户已经同意该权限
                            Timber.d("permission.granted =  true");
                            // This screen takes the chosen place from a type_live_address_choose
                            // event, not from an activity result.
                            startActivity(new Intent(mContext, MapAddressChooseActivity.class));
                        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
                            // A plain denial only logs, so the next tap on the address row asks
                            // again.
                            Timber.d("shouldShowRequestPermissionRationale");
                        } else {// 用户拒绝了该权限，并且选中『不再询问』
                            Timber.d("At least one denied permission with ask never again");
                            // After a denial with "never ask again" the system no longer prompts.
                            // The dialog therefore offers to open the app's permission settings
                            // page.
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
                    }
                });

    }

    @Override
    public void getUserInfoSucc(User info, int type) {
        mUser = info;
        mNameView.setRightText(mUser.getName());
        ImageLoader.with(mContext)
                .load(info.getHeadurl())
                .error(getResources().getDrawable(R.mipmap.ic_head_placeholder))
                .circle()
                .into(mHeadView);
        mPhoneView.setRightText(StringUtils.getPhoneMaskStr(info.getTel()));
        // With no contact number the row reads "去设置". Otherwise it shows the number masked, in the
        // same way as the main phone.
        mSbContactPhone.setRightText(TextUtils.isEmpty(info.getEmTel())?"去设置":StringUtils.getPhoneMaskStr(info.getEmTel()));
        mSbLevel.setRightText(info.getLevel());
        mAddressView.setText(info.getAddress());
        mSbRealAuth.setRightText(info.getVerification().equals("0") ? "未认证" : "已认证");
        List<String> workClassify = new ArrayList<>();
        for (int i = 0; i < info.getWorkerCategories().size(); i++) {
            workClassify.add(info.getWorkerCategories().get(i).getCategorySecondName());
        }

    }

    @Override
    public void updateImageSuccess(String headUrl) {
        // After an upload succeeds, the new URL is shown and stored under "user" and "image". It
        // is also posted as type_update_user_head for any subscriber.
        ImageLoader.with(mContext)
                .load(headUrl)
                .circle()
                .error(getResources().getDrawable(R.mipmap.ic_head_placeholder))
                .into(mHeadView);
        SPUtils.saveString(mContext, "user", "image", headUrl);
        EventBus.getDefault().post(new EventEntity("type_update_user_head", headUrl));
    }

    @Override
    public void updateSuccess(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @Override
    public void getAreaSucc(List<Area> list, int type) {
        // Area results only matter after a map choice. Without mLiveAddress they are ignored.
        if (mLiveAddress == null) return;
        // Type 1 is the province list. The first name equal to the picked province is kept, and
        // its id requests the type 2 city list. With no match the chain stops here without a
        // toast.
        if (type == 1) {
            //匹配省
            for (int i = 0; i < list.size(); i++) {
                if (mLiveAddress.getProvince().equals(list.get(i).getName())) {
                    mLiveProvince = list.get(i);
                    Timber.d("mLiveProvince == " + mLiveProvince.getId());
                    mPresenter.getArea(list.get(i).getId(), 2);
                    return;
                }
            }
        } else if (type == 2) {
            //匹配市
            for (int i = 0; i < list.size(); i++) {
                if (mLiveAddress.getCity().equals(list.get(i).getName())) {
                    mLiveCity = list.get(i);
                    Timber.d("mLiveCity == " + mLiveCity.getId());
                    mPresenter.getArea(list.get(i).getId(), 3);
                    return;
                }
            }
        } else {
            //匹配区县
            mLiveArea = null;
            for (int i = 0; i < list.size(); i++) {
                if (mLiveAddress.getArea().equals(list.get(i).getName())) {
                    mLiveArea = list.get(i);
                    Timber.d("mLiveArea == " + mLiveArea.getId());
                    break;
                }
            }
            if (mLiveArea == null) {
                EventUtil.showToast(mContext, "地址处理出错！");
                return;
            }

            // Example: province "P", city "C", district "D" and place name "N" give the address
            // "PCDN".
            String address = mLiveAddress.getProvince() + mLiveAddress.getCity() + mLiveAddress.getArea() + mLiveAddress.getName();
            // The ids are sent as strings and the coordinates come from the picked place. The
            // contact phone is sent again from mUser so that this save keeps it.
            mPresenter.complateUserInfo(mUser.getEmTel(), mLiveProvince.getId() + "", mLiveCity.getId() + "", mLiveArea.getId() + "", address, mLiveAddress.getLocation().latitude + "", mLiveAddress.getLocation().longitude + "");

        }
    }

    /**
     * The saved record is loaded again, so a later save (phone or address) sends the other field as
     * it now stands.
     */
    @Override
    public void complateSucc() {
        mPresenter.getUserInfo(0);
    }

    /**
     * Sends the profile again with the new contact phone and with the address fields as they stand
     * in mUser. complateSucc then reloads the profile.
     */
    private void updateEmTel(String emTel) {
        List<WorkerClassify> workerCategories = mUser.getWorkerCategories();
        List<Integer> serviceTypeList = new ArrayList<>();
        for (int i = 0; i < workerCategories.size(); i++) {
            serviceTypeList.add(Integer.valueOf(workerCategories.get(i).getId()));
        }
        List<Integer> workAreas = new ArrayList<>();
        for (int i = 0; i < mUser.getWorkerCountries().size(); i++) {
            workAreas.add(Integer.valueOf(mUser.getWorkerCountries().get(i).getCountryId()));
        }
        mPresenter.complateUserInfo(emTel, mUser.getProvinceId(), mUser.getCityId(), mUser.getCountryId(), mUser.getAddress(), mUser.getLat(), mUser.getLng());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity dataEvent) {
        // An event of any other type is ignored.
        switch (dataEvent.getType()) {
            case "type_update_user_name":
                String name = dataEvent.getStr();
                mPresenter.updateUserName(name);
                // The row text changes at once and does not wait for the presenter's reply.
                mNameView.setRightText(name);
                break;
            case "type_update_user_emtel":
                String emTel = dataEvent.getStr();
                mSbContactPhone.setRightText(StringUtils.getPhoneMaskStr(emTel));
                this.updateEmTel(emTel);
                break;
            case "auth_close":
                //刷新用户信息--主要是用于显示认证状态
                mPresenter.getUserInfo(0);
                break;
            case "type_live_address_choose":
                // The row shows the full address at once, while getArea(0, 1) starts the lookup
                // chain that resolves the ids.
                mLiveAddress = (PoiInfo) dataEvent.getObj();
                Timber.d("选择了" + mLiveAddress.toString());
                mPresenter.getArea(0, 1);
                String address = mLiveAddress.getProvince() + mLiveAddress.getCity() + mLiveAddress.getArea() + mLiveAddress.getName();
                mAddressView.setText(address);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and detach, so events arrive only while the window is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 结果回调
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with CHOOSE_REQUEST is handled. maxSelectNum(1) makes the first
        // item the chosen image, and its compressed file is the one uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectMediaList = PictureSelector.obtainMultipleResult(data);
                Timber.i("path:" + selectMediaList.get(0).getAndroidQToPath());
                LocalMedia media = selectMediaList.get(0);

                // Logs the compressed size in whole kilobytes. For example, a 204800-byte file
                // logs "200k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                mPresenter.uploadImage(mContext, media.getCompressPath());
            }
        }
    }
}
