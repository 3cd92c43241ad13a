/*
 * Leaderboard screen on an MVP base. Its presenter is injected through the activity component,
 * then initView sets the title, builds a three-tab indicator and sets up a list. The tabs come
 * from a fixed array of three labels. The list is a vertical RecyclerView backed by a
 * RankDataAdapter whose header is inflated from header_rank. initTab and initRecycleView
 * dereference the bound views, so they rely on the view binding having run first.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.presenter.RankPresenter;
import com.mp.subeiwoker.presenter.contract.RankContract;
import com.mp.subeiwoker.ui.adapter.RankDataAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 排行榜
 */
public class RankActivity extends BaseMvpActivity<RankPresenter> implements RankContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private RankDataAdapter dataAdapter;

    private View headview;

    @Override
    protected void initInject() {
        // Injection sets the presenter through RankActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.rank);

        // Both helpers read views bound by RankActivity_ViewBinding.
        initTab();
        initRecycleView();
    }

    private void initTab() {
        // getCount returns this array's length, so the indicator asks for title views with index 0
        // to 2 only, and types[index] stays in range.
        final String[] types = {"好评月榜","接单数量榜","报价次数榜"};

        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color to the selected color
                // as a tab becomes selected.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.textColorMain));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setText(types[index]);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title's content rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dataAdapter = new RankDataAdapter();
        recyclerView.setAdapter(dataAdapter);

        // With a null parent, the header root's own layout attributes from XML are not applied
        // when it is inflated.
        headview = LayoutInflater.from(mContext).inflate(R.layout.header_rank, null);
        // The header is prepared before it is handed to the adapter.
        initHeadView();
        dataAdapter.addHeaderView(headview);
    }

    private void initHeadView() {



    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    public void onClick(View v) {

    }
}
