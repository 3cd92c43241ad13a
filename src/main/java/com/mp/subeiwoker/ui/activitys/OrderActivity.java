/*
 * Hosts three order-list tabs, each an OrderHallFragment, in a pager whose swiping is turned off,
 * so pages change only by tab taps or code. getIntentData reads the starting tab. initView builds
 * the tab strip, the fragments and the pager, then wires one shared refresh layout whose refresh
 * and load-more events go to whichever page is showing. The title array, the fragment list and the
 * pager pages share one order, so index i names the same tab in all three. The intent flag counts
 * from one, while pages count from zero.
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
import com.mp.subeiwoker.ui.fragments.OrderHallFragment;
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

public class OrderActivity extends BaseActivity {

    /**
     * Also read from inside the refresh listeners to look up the fragment of the current page.
     */
    ContentPagerAdapter mPagerAdapter;

    @BindView(R.id.order_magic_indicator)
    MagicIndicator orderMagicIndicator;
    @BindView(R.id.order_viewpager)
    UnScrollViewPager orderViewpager;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Set from mContext in initView and used there for the fragment manager that the pager adapter
     * is built with.
     */
    OrderActivity mActivity;

    /**
     * Held so initFragments creates each fragment only once per activity instance; a repeat call
     * returns the same three objects in the same order.
     */
    private Fragment fragmentPrice, fragmentOffer, fragmentDeposite;

    /**
     * One-based number of the tab to open, taken from the intent extra "flag"; it is 1 when the
     * extra is absent.
     */
    private int flag;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getIntentData() {

        flag = getIntent().getIntExtra("flag",1);
    }

    /**
     * Runs the steps in a fixed order: the title bar, the tab strip bound to the pager, then the
     * adapter and its fragments, then the refresh wiring, and last the jump to the tab chosen by
     * flag.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("订单");
        initTab();
        mActivity = (OrderActivity) mContext;
        List<Fragment> fragments = initFragments();
        // With swiping disabled, a page changes only by a title tap or a setCurrentItem call, so
        // the refresh layout's end-of-list reset in the tab click handler covers every user-made
        // switch.
        orderViewpager.setScrollable(false);
        this.mPagerAdapter = new ContentPagerAdapter(mActivity.getSupportFragmentManager(), fragments);
        orderViewpager.setAdapter(this.mPagerAdapter);
        // The limit equals the page count (3). With three pages no page is ever more than two away
        // from the current one, so none is destroyed and each keeps its loaded list when another
        // tab is shown.
        orderViewpager.setOffscreenPageLimit(fragments.size());

        refreshLayout.setEnableAutoLoadMore(true);//开启自动加載功能
        refreshLayout.setEnableLoadMore(true);
        // Both callbacks cast the page the pager shows (also one restored after a recreation) to
        // OrderHallFragment. This works only because initFragments puts nothing else in the list.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the error is shown, the event is not passed to any tab and the
                // refresh ends here.
                if (!SystemUtils.checkNet(mContext)) {
                    showError();
                    refreshLayout.finishRefresh();
                    return;
                }
                ((OrderHallFragment) mPagerAdapter.instantiateItem(orderViewpager, orderViewpager.getCurrentItem())).onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!SystemUtils.checkNet(mContext)) {
                    showError();
                    refreshLayout.finishLoadMore();
                    return;
                }
                ((OrderHallFragment) mPagerAdapter.instantiateItem(orderViewpager, orderViewpager.getCurrentItem())).onLoadMore(refreshLayout);
            }
        });
        // flag 1 opens page 0 and flag 3 opens page 2, which is the fragment with type 4. This has
        // to come after setAdapter so the pager has pages to move to.
        orderViewpager.setCurrentItem(flag-1);

    }

    /**
     * Builds the title strip. In adjust mode the titles share the width evenly. A tapped title
     * fades from textColorMain to colorAccent, and a colorAccent line as wide as the title marks
     * the current tab.
     */
    private void initTab() {

        // Title i labels page i, so this order must match the list built in initFragments.
        final String[] types = new String[]{"一口价", "报价订单", "指派单"};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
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
                        // The one refresh layout is shared by all tabs, so an end-of-list state
                        // left by the previous tab is cleared here; otherwise load-more would stay
                        // off for the tab just opened.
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
        // Forwards the pager's scroll and selection to the indicator, so code-driven switches such
        // as the flag jump also move the highlight.
        ViewPagerHelper.bind(orderMagicIndicator, orderViewpager);

    }

    /**
     * Page position and the "type" argument differ: page 0 gets type 1, page 1 gets type 2 and
     * page 2 gets type 4.
     */
    private List<Fragment> initFragments() {

        List<Fragment> fragments = new ArrayList<>();
        if (null == fragmentPrice) {
            fragmentPrice = new OrderHallFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            fragmentPrice.setArguments(bundle);
        }
        if (null == fragmentOffer) {
            fragmentOffer = new OrderHallFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            fragmentOffer.setArguments(bundle);
        }
        if (null == fragmentDeposite) {
            fragmentDeposite = new OrderHallFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",4);
            fragmentDeposite.setArguments(bundle);
        }
        fragments.add(fragmentPrice);
        fragments.add(fragmentOffer);
        fragments.add(fragmentDeposite);
        return fragments;
    }

    @Override
    protected int getLayout() {
        // Layout that must hold the three views bound by id above.
        return R.layout.activity_order;
    }
}
