/*
 * Shows the order list as four pages, one per order status, under a tab strip, with one
 * pull-to-refresh layout for all of them. The intent extra "flag" (1 to 4) picks the page shown
 * first. Each page is an OrderGoodsFragment told its status by a "type" argument of 0 to 3.
 * Refresh and load-more gestures on the shared layout are forwarded to whichever page is current.
 * Tab titles, page order and type values line up by index.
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
import com.mp.subeiwoker.ui.fragments.OrderGoodsFragment;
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

public class OrderMallActivity extends BaseActivity {

    @BindView(R.id.order_magic_indicator)
    MagicIndicator orderMagicIndicator;
    @BindView(R.id.order_viewpager)
    UnScrollViewPager orderViewpager;

    private int flag;//1:待支付 2：待发货 3：待收货 4：已完成


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    OrderMallActivity mActivity;
    /**
     * Kept as a field so the refresh listener can ask it for the fragment of the current page.
     */
    ContentPagerAdapter mPagerAdapter;


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getIntentData() {
        // Defaults to 1, the first page, when the caller passes no flag.
        flag = getIntent().getIntExtra("flag", 1);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("订单");
        initTab();
        // The cast succeeds only while mContext is this activity itself.
        mActivity = (OrderMallActivity) mContext;
        List<Fragment> fragments = initFragments();
        orderViewpager.setScrollable(false);
        mPagerAdapter = new ContentPagerAdapter(mActivity.getSupportFragmentManager(), fragments);
        orderViewpager.setAdapter(mPagerAdapter);
        // The limit equals the page count (4), so every page stays attached once created and keeps
        // its loaded list when tabs switch.
        orderViewpager.setOffscreenPageLimit(fragments.size());
        // One refreshLayout serves all four pages, so its gestures are routed below to the page
        // currently shown.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a network connection the load is ended at once so the layout leaves its
                // loading state; no fragment is asked.
                if (!SystemUtils.checkNet(mContext)) {
                    showError();
                    refreshLayout.finishLoadMore();
                } else {
                    // The adapter gives the page the pager shows, also the one the fragment
                    // manager restored after a recreation. The cast relies on every page being an
                    // OrderGoodsFragment.
                    OrderGoodsFragment fragment = (OrderGoodsFragment) mPagerAdapter.instantiateItem(orderViewpager, orderViewpager.getCurrentItem());
                    // The fragment receives the layout itself, so ending the load-more state is
                    // left to it on this path.
                    fragment.onLoadMore(refreshLayout);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same routing as onLoadMore, for the pull-down refresh.
                if (!SystemUtils.checkNet(mContext)) {
                    showError();
                    refreshLayout.finishRefresh();
                } else {
                    OrderGoodsFragment fragment = (OrderGoodsFragment) mPagerAdapter.instantiateItem(orderViewpager, orderViewpager.getCurrentItem());
                    fragment.onRefresh(refreshLayout);
                }
            }
        });
        // Example: flag 3 selects index 2, the page built with type 2 and titled types[2]. It runs
        // after the adapter is set, since the pager has no pages before that.
        orderViewpager.setCurrentItem(flag - 1);
    }


    private void initTab() {
        // Title i labels pager page i; the array length sets the tab count and has to match the
        // number of fragments.
        final String[] types = new String[]{"待付款", "待发货", "待收货", "已完成"};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the four titles evenly across the strip's width.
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
                    public void onClick(View view) {
                        orderViewpager.setCurrentItem(index);
                        // The footer's no-more-data state came from the page that reached its end;
                        // clearing it lets the newly chosen page load more.
                        refreshLayout.resetNoMoreData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        orderMagicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager changes, including the setCurrentItem call at
        // the end of initView.
        ViewPagerHelper.bind(orderMagicIndicator, orderViewpager);
    }

    /**
     * Each page is created once per activity instance; the null checks in initFragments reuse
     * existing ones if it runs again.
     */
    private Fragment fragmentWaitPay;
    private Fragment fragmentWaitDelivery;
    private Fragment fragmentPick;
    private Fragment fragmentFinish;

    /**
     * Returns the four pages in tab order; the "type" argument of each equals its index in the
     * list.
     */
    private List<Fragment> initFragments() {
        List<Fragment> pagerItems = new ArrayList<>();
        if (fragmentWaitPay == null) {
            fragmentWaitPay = new OrderGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            fragmentWaitPay.setArguments(bundle);
        }
        if (fragmentWaitDelivery == null) {
            fragmentWaitDelivery = new OrderGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            fragmentWaitDelivery.setArguments(bundle);
        }
        if (fragmentPick == null) {
            fragmentPick = new OrderGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            fragmentPick.setArguments(bundle);
        }
        if (fragmentFinish == null) {
            fragmentFinish = new OrderGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            fragmentFinish.setArguments(bundle);
        }
        pagerItems.add(fragmentWaitPay);
        pagerItems.add(fragmentWaitDelivery);
        pagerItems.add(fragmentPick);
        pagerItems.add(fragmentFinish);
        return pagerItems;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }
}
