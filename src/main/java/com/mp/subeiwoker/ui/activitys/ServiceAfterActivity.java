/*
 * Builds a two-tab screen whose tabs, 投诉 and 售后, sit in a MagicIndicator above a ViewPager holding
 * two ServiceAfterFragment instances, told apart by a "type" argument of 1 or 2. initView sets the
 * title, builds the tab strip in initTab, then creates the fragments and hands them to the pager
 * adapter. ViewPagerHelper.bind ties the indicator to the pager so the highlighted tab follows the
 * page. Tab clicks switch the page and reset the refresh layout's no-more-data state. The refresh
 * and load-more callbacks only test the network and call showError when it is down.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calvotix.library.adapter.ContentPagerAdapter;
import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.SystemUtils;
import com.calvotix.library.widget.UnScrollViewPager;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.fragments.ServiceAfterFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ServiceAfterActivity extends BaseActivity {
    @BindView(R.id.order_magic_indicator)
    MagicIndicator orderMagicIndicator;//滚动的选项卡
    @BindView(R.id.order_viewpager)
    UnScrollViewPager orderViewpager;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Fragment created with type 1; it sits at pager index 0, matching the 投诉 tab.
     */
    private Fragment fragmentComplaint;//投诉
    /**
     * Fragment created with type 2, at pager index 1 under the 售后 tab.
     */
    private Fragment fragmentService;
    ServiceAfterActivity mActivity;
    ContentPagerAdapter mPagerAdapter;

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("投诉/售后");
        initTab();
        // Assumes mContext is this activity; the cast throws ClassCastException otherwise.
        mActivity = (ServiceAfterActivity) mContext;
        List<Fragment> fragments = initFragments();
        // Scrolling is turned off, so the click listeners set up in initTab change the page
        // through setCurrentItem.
        orderViewpager.setScrollable(false);
        mPagerAdapter = new ContentPagerAdapter(mActivity.getSupportFragmentManager(), fragments);
        orderViewpager.setAdapter(mPagerAdapter);
        // The limit equals the page count, here 2, so ViewPager keeps the other page alive instead
        // of destroying it when the tab switches.
        orderViewpager.setOffscreenPageLimit(fragments.size());
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        // Both callbacks below only test connectivity; when the network is up nothing happens in
        // them.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                if (!SystemUtils.checkNet(mContext)) {
                    showError();
                }
            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                if (!SystemUtils.checkNet(mContext)) {
                    showError();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_after;
    }


    private void initTab() {
        // Index order must match initFragments: index 0 is the type 1 fragment and index 1 the
        // type 2 fragment.
        final String[] types = {"投诉", "售后"};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);//子Item均分mIndicator的宽度 充满mIndicator
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColorMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setText(types[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderViewpager.setCurrentItem(index);
                        // Clears a no-more-data state left over from the previous page so
                        // load-more works again on the new one.
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        orderMagicIndicator.setNavigator(commonNavigator);
        // Registers a page listener on the pager so the indicator tracks selection and scroll
        // offset.
        ViewPagerHelper.bind(orderMagicIndicator, orderViewpager);
    }

    /**
     * Creates each fragment only if its field is still null, so repeat calls return a new list
     * holding the same two instances in complaint-then-service order.
     */
    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        if (fragmentComplaint == null) {
            fragmentComplaint = new ServiceAfterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            fragmentComplaint.setArguments(bundle);
        }
        if (fragmentService == null) {
            fragmentService = new ServiceAfterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragmentService.setArguments(bundle);
        }
        fragments.add(fragmentComplaint);
        fragments.add(fragmentService);
        return fragments;
    }

    @Override
    public void onClick(View v) {

    }
}
