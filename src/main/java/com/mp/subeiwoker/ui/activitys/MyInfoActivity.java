/*
 * Shows the worker's service areas, skill categories and vehicle certification state, and opens
 * the screens that edit profile details. initView asks the presenter for user info.
 * getUserInfoSucc fills the rows and caches the user, which the EventBus handler later needs to
 * resubmit profile data when a service classification choice is posted. complateSucc reloads the
 * user so the rows show the saved data. EventBus registration lasts from window attachment to
 * detachment.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Joiner;
import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;
import com.mp.subeiwoker.presenter.contract.PersonalDataContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资料
 */
public class MyInfoActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {
    @BindView(R.id.sb_service_area)
    SettingBar mSbServiceArea;
    @BindView(R.id.sb_service_classify)
    SettingBar mSbServiceClassify;
    @BindView(R.id.sb_car_certified)
    SettingBar mSbCarCertified;

    /**
     * Cached by getUserInfoSucc; it is null until the first load completes, and onEventListener
     * dereferences it.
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
        setTitleText("我的资料");

        mPresenter.getUserInfo(0);
    }

    /**
     * The intro row reuses UpdateInfoActivity, choosing its mode through the "type" extra "intro".
     */
    @OnClick({R.id.sb_person_data, R.id.sb_service_area, R.id.sb_service_classify, R.id.sb_person_intro, R.id.sb_car_certified, R.id.sb_certified})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sb_certified:    //技能认证
                startActivity(new Intent(mContext, CertifiedSkillMgrActivity.class));
                break;
            case R.id.sb_car_certified:    //车辆认证
                startActivity(new Intent(mContext, CertifiedCarActivity.class));
                break;

            case R.id.sb_person_data:
                startActivity(new Intent(mContext, PersonalDataActivity.class));
                break;
            case R.id.sb_person_intro:
                Intent intent1 = new Intent(mContext, UpdateInfoActivity.class);
                intent1.putExtra("type", "intro");
                mContext.startActivity(intent1);
                break;

        }
    }

    /**
     * Joiner with ";" turns two country names A and B into "A;B", and an empty list into an empty
     * string. Categories whose second-level name is null or empty are skipped, so categories X,
     * blank and Y show as "X;Y". The vehicle row says 去认证 unless a card front value is present.
     */
    @Override
    public void getUserInfoSucc(User user, int type) {
        mUser = user;

        //工作区域
        List<String> areas = new ArrayList<>();
        for (int i = 0; i < user.getWorkerCountries().size(); i++) {
            areas.add(user.getWorkerCountries().get(i).getCountryName());
        }
        mSbServiceArea.setRightText(Joiner.on(";").join(areas));

        List<String> skillClassify = new ArrayList<>();
        for (int i = 0; i < user.getWorkerCategories().size(); i++) {
            if (user.getWorkerCategories().get(i).getCategorySecondName() != null && !TextUtils.isEmpty(user.getWorkerCategories().get(i).getCategorySecondName())) {
                skillClassify.add(user.getWorkerCategories().get(i).getCategorySecondName());
            }
        }
        mSbServiceClassify.setRightText(Joiner.on(";").join(skillClassify));

        //车辆认证
        if (user.getCardFront() == null || TextUtils.isEmpty(user.getCardFront())) {
            mSbCarCertified.setRightText("去认证");
        } else {
            mSbCarCertified.setRightText("已认证");
        }
    }

    /**
     * Reloads with type 0 after a successful profile update so the rows match the server.
     */
    @Override
    public void complateSucc() {
        mPresenter.getUserInfo(0);
    }

    /**
     * Runs on the main thread. For a classification choice it resubmits the cached user's phone,
     * region ids, address and coordinates; provinceId is turned into a string by concatenating it
     * with "". Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity ev) {
        switch (ev.getType()) {

            case "type_service_classify_choose":
                List childList = (List) ev.getObj();
                mPresenter.complateUserInfo(
                        mUser.getEmTel(),
                        mUser.getProvinceId() + "",
                        mUser.getCityId(),
                        mUser.getCountryId(),
                        mUser.getAddress(),
                        mUser.getLat(),
                        mUser.getLng()
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; events posted while the window is
        // detached are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateImageSuccess(String path) {

    }

    @Override
    public void getAreaSucc(List<Area> areaList, int type) {

    }

    @Override
    public void updateSuccess(String path) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_info;
    }
}
