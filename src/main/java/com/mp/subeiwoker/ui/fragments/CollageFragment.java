/*
 * Shows a paged goods list under a header of shortcut entries. Pull-to-refresh and scroll-to-end
 * both call the presenter's getMallGoods with the shared pageNum, pageSize and name. getGoodsSucc
 * either replaces or appends the list, depending on whether pageNum is 1. It then recalculates
 * totalPage and moves pageNum on to the next page. onLoadMore compares those two values to decide
 * whether to fetch again or mark the list as finished.
 */
package com.mp.subeiwoker.ui.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SystemUtils;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.Collage;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.entity.GoodsListRes;
import com.mp.subeiwoker.presenter.CollagePresenter;
import com.mp.subeiwoker.presenter.contract.CollageContract;
import com.mp.subeiwoker.ui.activitys.RuleActivity;
import com.mp.subeiwoker.ui.adapter.GoodsListDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.List;

public class CollageFragment extends BaseMvpFragment<CollagePresenter> implements CollageContract.View, View.OnClickListener {
    private static final String TAG = "CollageFragment";
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * pageNum is the next page to request, starting at 1. totalPage is an estimate that
     * getGoodsSucc updates after every response.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int totalPage = 1;

    private GoodsListDataAdapter goodsDataAdapter;

    private View headview;

    private TextView mTvApp;
    private TextView mTvMoney;
    private TextView mTvPractice;
    private TextView mTvCommunicate;
    private TextView mTvTogether;
    private TextView mTvWelfare;

    /**
     * Never reassigned in this class, so every request sends an empty name.
     */
    private String name = "";


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        setTitleText(R.string.app_collage_shop);


        initRecycleView();

        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no network the fragment shows the error state and sends no request.
                if (!SystemUtils.isNetworkConnected(mContext)) {    //无网络
                    showError();
                    return;
                }
                // Going back to page 1 makes getGoodsSucc replace the list instead of appending to
                // it.
                pageNum = 1;
                mPresenter.getMallGoods(pageNum, pageSize, name);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!SystemUtils.isNetworkConnected(mContext)) {    //无网络
                    showError();
                    return;
                }
                // Example: a full first page of 20 leaves pageNum 2 and totalPage 2, so page 2 is
                // requested. If page 2 returns 7 items, totalPage becomes 2 and pageNum 3, so the
                // next load-more marks the end.
                if (pageNum <= totalPage) {
                    mPresenter.getMallGoods(pageNum, pageSize, name);
                    // Clears an earlier no-more-data state, for example after a refresh restarted
                    // paging.
                    refreshLayout.resetNoMoreData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collage;
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(mContext, R.color.colorBackground)));

        goodsDataAdapter = new GoodsListDataAdapter();
        mRecyclerView.setAdapter(goodsDataAdapter);
        // Inflated without a parent and added as the adapter header, so it scrolls with the goods
        // list.
        headview = LayoutInflater.from(mContext).inflate(R.layout.header_collage, null);
        initHeadView();
        goodsDataAdapter.addHeaderView(headview);
        mRecyclerView.scheduleLayoutAnimation();

        // item 的点击事情
        goodsDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EventUtil.showToast(mContext, "功能暂未开通！");
            }
        });
    }

    /**
     * Each shortcut uses this fragment as its click listener, so all of them go through onClick.
     */
    private void initHeadView() {
        mTvApp = headview.findViewById(R.id.tv_app_collage);
        mTvApp.setOnClickListener(this);
        mTvMoney = headview.findViewById(R.id.tv_money);
        mTvMoney.setOnClickListener(this);
        mTvPractice = headview.findViewById(R.id.tv_practice);
        mTvPractice.setOnClickListener(this);
        mTvCommunicate = headview.findViewById(R.id.tv_communicate);
        mTvCommunicate.setOnClickListener(this);
        mTvTogether = headview.findViewById(R.id.tv_together);
        mTvTogether.setOnClickListener(this);
        mTvWelfare = headview.findViewById(R.id.tv_welfare);
        mTvWelfare.setOnClickListener(this);
    }

    /**
     * Handles the header shortcuts registered in initHeadView: each college opens its course list
     * (its place in array_collage), 赚钱学院 opens the rules.
     */
    @SingleClick
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_practice:
                JumpUtil.goToCollageClassifyActivity(mContext, 0);
                break;
            case R.id.tv_money:
                startActivity(new Intent(mContext, RuleActivity.class));
                break;
            case R.id.tv_app_collage:
                JumpUtil.goToCollageClassifyActivity(mContext, 2);
                break;
            case R.id.tv_communicate:
                JumpUtil.goToCollageClassifyActivity(mContext, 3);
                break;
            case R.id.tv_together:
                JumpUtil.goToCollageClassifyActivity(mContext, 4);
                break;
            case R.id.tv_welfare:
                JumpUtil.goToCollageClassifyActivity(mContext, 5);
                break;
        }
    }


    /**
     * No-op; this screen only handles goods results.
     */
    @Override
    public void getDataSucc(List<Collage> data) {

    }

    @Override
    public void getCourseSucc(List<Course> data) {
    }

    @Override
    public void getGoodsSucc(GoodsListRes data) {
        showComplete();
        // On the first page, a non-empty result replaces the adapter data. An empty result shows
        // the empty state and also finishes any pending load-more.
        if (pageNum == 1) {
            if (data.getList().size() > 0) {
                goodsDataAdapter.setNewInstance(data.getList());
                RefreshLayout refresh = refreshLayout;
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            } else {
                showEmpty();
                RefreshLayout refresh = refreshLayout;
                if (refresh != null) {
                    refresh.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

        } else {
            // Later pages are appended to the rows already shown.
            goodsDataAdapter.addData(data.getList());
            RefreshLayout refresh = refreshLayout;
            if (refresh != null) {
                refresh.finishLoadMore();
            }
        }

        // A full page may have another after it; a short one is the last.
        totalPage = data.getList().size() < pageSize ? pageNum : pageNum + 1;
        // Runs after every successful response, so the next load-more asks for the following page.
        pageNum++;
    }
}
