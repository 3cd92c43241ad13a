/*
 * Shows four tabs of offer records under one shared pull-to-refresh layout. Each tab is an
 * OfferRecordFragment that receives a "status" argument from 0 to 3. initView builds the tab strip
 * first, then the fragment list and pager, and hooks up the refresh layout last. The refresh
 * layout belongs to the activity rather than to the pages, so after a network check its refresh
 * and load-more callbacks are passed on to whichever page the pager is showing. Tab order in
 * initTab and fragment order in initFragments must match, because a tab click selects the page at
 * its own index.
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
import com.mp.subeiwoker.ui.fragments.OfferRecordFragment;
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

public class OfferPriceRecordActivity extends BaseActivity {

    @BindView(R.id.order_magic_indicator)
    MagicIndicator orderMagicIndicator;
    @BindView(R.id.order_viewpager)
    UnScrollViewPager orderViewpager;
    /**
     * Set in initView by casting mContext, and only used to reach the support fragment manager.
     */
    OfferPriceRecordActivity mActivity;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private int flag;
    /**
     * The four pages are kept in fields so that initFragments reuses any page that already exists
     * instead of building a second set.
     */
    private Fragment fragmentOfferWait;
    private Fragment fragmentOfferSucc;
    private Fragment fragmentOfferFail;
    private Fragment fragmentOrderClose;

    /**
     * Kept as a field so the refresh callbacks can ask it for the page at the pager's current
     * index.
     */
    ContentPagerAdapter mPagerAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_offer_price_record;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("报价记录");
        // initTab runs before the pager has an adapter; it binds the tab strip to the pager, and
        // the pages are attached further down.
        initTab();
        mActivity = (OfferPriceRecordActivity) mContext;
        List<Fragment> fragments = initFragments();
        // Swiping is switched off, so the page changes only through a tab click or setCurrentItem.
        orderViewpager.setScrollable(false);
        mPagerAdapter = new ContentPagerAdapter(mActivity.getSupportFragmentManager(),fragments);
        orderViewpager.setAdapter(mPagerAdapter);
        // A limit equal to the page count (4) asks the pager to keep every page attached while
        // another tab is shown.
        orderViewpager.setOffscreenPageLimit(fragments.size());
        // Load-more can also start by itself when the list is scrolled to the bottom, not only on
        // a pull-up.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //这是下拉刷新回调
                if (SystemUtils.checkNet(mContext)) {
                    // Every page must be an OfferRecordFragment, or this cast fails. The adapter
                    // gives the page the pager shows, also the one restored after a recreation.
                    OfferRecordFragment fragment = (OfferRecordFragment) mPagerAdapter.instantiateItem(orderViewpager, orderViewpager.getCurrentItem());
                    fragment.onRefresh(refreshlayout);
                } else {
                    // With no network the callback is not forwarded to the fragment, and the
                    // refresh ends here.
                    showError();
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //这是上拉加载更多回调
                if (SystemUtils.checkNet(mContext)) {
                    // The same lookup as in onRefresh; the load-more request and the layout are
                    // handed to that page.
                    OfferRecordFragment fragment = (OfferRecordFragment) mPagerAdapter.instantiateItem(orderViewpager, orderViewpager.getCurrentItem());
                    fragment.onLoadMore(refreshlayout);
                } else {
                    showError();
                    // Ends the load-more here, because no page was asked to do it.
                    refreshlayout.finishLoadMore();
                }
            }
        });

        // Opens on the first tab, which is status 0.
        orderViewpager.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
    }

    private void initTab() {
        // One title per status, in the same order as initFragments, so index 0 to 3 matches
        // "status" 0 to 3; getCount reads its length.
        final String[] types = {"待雇佣", "被雇佣", "雇佣他人", "已关闭"};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColorMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setText(types[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderViewpager.setCurrentItem(index);
                        // All tabs share one refresh layout, so a no-more-data state reached on
                        // one page would block load-more on the next; it is cleared on every tab
                        // click.
                        refreshLayout.resetNoMoreData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title's content rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        orderMagicIndicator.setNavigator(commonNavigator);
        // Keeps the selected title and the indicator in step with the pager's current page, in
        // both directions.
        ViewPagerHelper.bind(orderMagicIndicator, orderViewpager);
    }

    private List<Fragment> initFragments() {
        List<Fragment> list = new ArrayList<>();
        // Each page gets a Bundle whose "status" equals its tab index: wait 0, succ 1, fail 2,
        // close 3.
        if (null == fragmentOfferWait) {
            fragmentOfferWait = new OfferRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 0);
            fragmentOfferWait.setArguments(bundle);
        }
        if (null == fragmentOfferSucc) {
            fragmentOfferSucc = new OfferRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 1);
            fragmentOfferSucc.setArguments(bundle);
        }
        if (null == fragmentOfferFail) {
            fragmentOfferFail = new OfferRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 2);
            fragmentOfferFail.setArguments(bundle);
        }
        if (null == fragmentOrderClose) {
            fragmentOrderClose = new OfferRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", 3);
            fragmentOrderClose.setArguments(bundle);
        }
        // List order is page order and must follow the titles in initTab.
        list.add(fragmentOfferWait);
        list.add(fragmentOfferSucc);
        list.add(fragmentOfferFail);
        list.add(fragmentOrderClose);
        return list;
    }

}
