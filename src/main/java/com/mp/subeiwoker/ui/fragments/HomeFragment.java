/*
 * Home screen with a banner slider, a scrolling notice marquee, four order-count tiles and
 * shortcut buttons. lazyFetchData asks the presenter for banners, notices, user info and counts.
 * Each result callback then fills its own view. Pull-to-refresh only reloads banners and counts.
 * Finishing the refresh indicator depends on the banner result.
 */
package com.mp.subeiwoker.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.calvotix.library.utils.ScreenUtil;
import com.calvotix.library.widget.marqueeview.MarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.HomePresenter;
import com.mp.subeiwoker.presenter.contract.HomeContract;
import com.mp.subeiwoker.ui.activitys.CollageActivity;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.DepositeActivity;
import com.mp.subeiwoker.ui.activitys.OrderActivity;
import com.mp.subeiwoker.ui.activitys.RuleActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    @BindView(R.id.slider)
    SliderLayout sliderLayout;
    @BindView(R.id.message_marqueeview)
    MarqueeView marqueeView;
    @BindView(R.id.tv_count_qiang)
    TextView tvCountQiang;
    @BindView(R.id.tv_count_offer)
    TextView tvCountOffer;
    @BindView(R.id.tv_count_deposite)
    TextView tvCountDeposite;
    @BindView(R.id.tv_count_zhipai)
    TextView tvCountZhipai;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.id_toolbar)
    Toolbar toolbarBehavior;

    /**
     * While empty, initAdBanner shows a single gray placeholder slide until banner data arrives.
     */
    ArrayList<String> urlList = new ArrayList<>();

    /**
     * Created on the first notice result and reused, being cleared each time.
     */
    private List<String> mNoticeList;
    private User user;
    private boolean isLogout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersion() {
        super.initImmersion();
        // Lets ImmersionBar adjust the toolbar to sit under the status bar.
        ImmersionBar.setTitleBar(this, toolbarBehavior);
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // The toolbar starts fully transparent.
        toolbarBehavior.setAlpha(0);
        // Only pull-down refresh is enabled; this screen has no paging.
        refreshLayout.setEnableLoadMore(false);
        initAdBanner();
        Timber.d("JIGUANG deviceID"+JPushInterface.getRegistrationID(mContext));
    }

    private void initAdBanner() {
        // Clearing first stops repeated setup from stacking extra slides.
        sliderLayout.removeAllSliders();

        if (urlList.isEmpty()) {
            DefaultSliderView textSliderView = new DefaultSliderView(getContext());
            textSliderView
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                    .image(R.color.color_gray_f6);
            sliderLayout.addSlider(textSliderView);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Stack);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Slides auto-advance every 3500 ms.
        sliderLayout.setDuration(3500);
        sliderLayout.addOnPageChangeListener(this);

        ViewGroup.LayoutParams layoutParams = sliderLayout.getLayoutParams();
        // The slider takes one third of the screen height, for example 640 px on a 1920 px tall
        // screen.
        layoutParams.height = ScreenUtil.getScreenHeight(mContext) / 3;
        sliderLayout.setLayoutParams(layoutParams);
    }

    private void refreshAdBannar(List<Bannar> listUrl) {

        // An empty result still leaves one gray placeholder, so the slider is never empty.
        if (listUrl.size() == 0) {
            DefaultSliderView textSliderView = new DefaultSliderView(getContext());
            textSliderView
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                    .image(R.color.color_gray_f6);
            sliderLayout.removeAllSliders();
            sliderLayout.addSlider(textSliderView);
        } else {
            sliderLayout.removeAllSliders();
            for (int i = 0; i < listUrl.size(); i++) {
                DefaultSliderView textSliderView = new DefaultSliderView(getContext());
                textSliderView
                        .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                        .image(listUrl.get(i).getImages());
                textSliderView.setOnSliderClickListener(this);
                //add your extra information
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle()
                        .putInt("position", i);
                sliderLayout.addSlider(textSliderView);
            }
        }


        // Auto-cycling restarts after every banner result, including the placeholder case.
        sliderLayout.startAutoCycle();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only banners and counts are reloaded here. The indicator is finished in getBannarSucc,
        // not when the counts arrive.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBanner();
                mPresenter.getHomeCount();
            }
        });
    }

    @SingleClick
    @OnClick({R.id.tv_deposite, R.id.tv_app_rule, R.id.tv_app_collage,
            R.id.ll_order_deposite, R.id.ll_order_offer, R.id.ll_order_price, R.id.ll_order_reward})
    public void onClick(View v) {
        // Each order tile opens OrderActivity with a different int "flag" extra: price 1, offer 2,
        // deposit 3, reward 4.
        switch (v.getId()) {
            case R.id.tv_app_rule:
                startActivity(new Intent(mContext, RuleActivity.class));
                break;
            case R.id.tv_deposite:
                startActivity(new Intent(mContext, DepositeActivity.class));
                break;
            case R.id.ll_order_reward:
                Intent intent = new Intent(mContext, OrderActivity.class);
                intent.putExtra("flag", 4);
                mContext.startActivity(intent);
                break;
            case R.id.ll_order_price:
                Intent rushIntent = new Intent(mContext, OrderActivity.class);
                rushIntent.putExtra("flag", 1);
                mContext.startActivity(rushIntent);
                break;
            case R.id.ll_order_offer:
                Intent offerIntent = new Intent(mContext, OrderActivity.class);
                offerIntent.putExtra("flag", 2);
                mContext.startActivity(offerIntent);
                break;
            case R.id.ll_order_deposite:
                Intent depositeIntent = new Intent(mContext, OrderActivity.class);
                depositeIntent.putExtra("flag", 3);
                mContext.startActivity(depositeIntent);
                break;
            case R.id.tv_app_collage:
                startActivity(new Intent(mContext, CollageActivity.class));
                break;
        }
    }

    @Override
    protected void lazyFetchData() {
        // Counts can be requested twice: once here, and again from getUserInfoSucc when the worker
        // profile is complete.
        mPresenter.getBanner();
        mPresenter.getNotice(1, 10);
        mPresenter.getUserInfo(0);
        mPresenter.getHomeCount();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void getHomeCountSucc(HomeCount data) {
        // Locale.CHINA with %d prints plain decimal digits, for example 12 becomes "12".
        tvCountQiang.setText(String.format(Locale.CHINA,
                "%d", data.getQiangdan()));

        tvCountOffer.setText(String.format(Locale.CHINA,
                "%d", data.getBaojia()));
        tvCountDeposite.setText(String.format(Locale.CHINA,
                "%d", data.getBaozhengjin()));
        tvCountZhipai.setText(String.format(Locale.CHINA,
                "%d", data.getZhipai()));
    }

    @Override
    public void getBannarSucc(List<Bannar> data) {
        // This is the only place the refresh indicator is finished, so it stops once banners
        // arrive.
        refreshLayout.finishRefresh();
        refreshAdBannar(data);

    }

    @Override
    public void getUserInfoSucc(User data, int type) {
        // If the worker's category list or country list is null or empty, the profile-completion
        // screen opens. Otherwise the counts are fetched again.
        if (data.getWorkerCategories() == null || data.getWorkerCategories().size() == 0 ||
                data.getWorkerCountries() == null || data.getWorkerCountries().size() == 0) {
            startActivity(new Intent(mContext, ComplateUserInfoActivity.class));
        } else {
            mPresenter.getHomeCount();
        }
    }

    @Override
    public void getNoticeSucc(List<Notice> list) {
        if (mNoticeList == null) {
            mNoticeList = new ArrayList<>();
        }
        // The list is cleared and rebuilt so each result replaces the marquee items. An empty
        // result leaves the marquee with an empty list.
        mNoticeList.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mNoticeList.add(list.get(i).getNoticeContent());
            }
        }
        marqueeView.startWithList(mNoticeList);
    }


    /**
     * Slide taps and the page-change callbacks registered in initAdBanner do nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
