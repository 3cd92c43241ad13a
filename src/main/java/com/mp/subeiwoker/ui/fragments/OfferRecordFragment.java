/*
 * Shows the offer records for the status given in the arguments as a paged list. It uses the same
 * presenter and contract as the orders screen but reacts only to the record callback. onRefresh or
 * lazyFetchData resets to page 1 and asks the presenter for records. getRecordSucc replaces or
 * extends the adapter and decides from the page size whether more may follow, and onLoadMore then
 * fetches the next page or marks the list as ended. showError stops whichever indicator is
 * running.
 */
package com.mp.subeiwoker.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.OfferPriceRes;
import com.mp.subeiwoker.entity.OrderListRes;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.MyOrderPresenter;
import com.mp.subeiwoker.presenter.contract.MyOrderContract;
import com.mp.subeiwoker.ui.adapter.RecordDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 报价记录
 */
public class OfferRecordFragment extends BaseMvpFragment<MyOrderPresenter> implements
        MyOrderContract.View {
    private static final String TAG = "OfferRecordFragment";
    @BindView(R.id.rvBaseRecycler)
    RecyclerView orderRecycleView;
    private RecordDataAdapter dataAdapter;
    /**
     * Next page to request; it advances only in getRecordSucc, so a failed load is asked for
     * again.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Highest page believed to exist, 0 before any response, so an early load-more ends the list
     * at once.
     */
    private int totalPage = 0;
    /**
     * Stays 0 when there are no arguments at all, and becomes 1 when the arguments exist but lack
     * the key.
     */
    private int status = 0;
    /**
     * Last layout passed in, possibly null when the load starts from lazyFetchData; handlers check
     * it before use.
     */
    private RefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_common_recycleview;
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // Reloads from page 1 with the stored layout, which may be null on the first show.
        onRefresh(refreshLayout);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        Bundle bundle = getArguments();
        // Without arguments the list and its adapter are not set up.
        if (bundle == null) {
            return;
        }
        status = bundle.getInt("status", 1);
        Timber.d("onResume:status: " + status + ",totalPage: " + totalPage);

        initRecycleView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    private void initRecycleView() {
        orderRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRecycleView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(mContext, R.color.line_color)));
        dataAdapter = new RecordDataAdapter();
        orderRecycleView.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull View view, int i) {

            }
        });


    }

    public void refreshData() {
        if (mContext == null) {
            return;
        }
        // Sends the current page, so callers set page before calling.
        mPresenter.getOfferRecord(page, pageSize, status);
    }

    /**
     * 刷新列表，从第一页开始
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("refreshDataList:pageNum: " + page + ",totalPage: " + totalPage);

        this.refreshLayout = refreshLayout;
        // Reset before the request because refreshData sends the current page value.
        page = 1;
        refreshData();
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
        }
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        Timber.d("onLoadMore:pageNum: " + page + ",totalPage: " + totalPage);
        // Example with pageSize 20: after a first page of 20 rows, totalPage is 2 and page is 2,
        // so this loads page 2. A short page then leaves totalPage 2 and page 3, so the list ends.
        if (page <= totalPage) {
            refreshData();
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        switch (event.getType()) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);//自订阅
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This screen takes only offer-record results, so order results change nothing.
     */
    @Override
    public void getOrderSucc(OrderListRes record) {

    }

    @Override
    public void getRecordSucc(OfferPriceRes record) {

        // Page still holds the page just requested, because it is incremented only after this
        // check.
        if (page == 1) {
            if (record.getList().size() > 0) {
                dataAdapter.setList(record.getList());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            } else {
                // An empty first page shows the empty state and stops both indicators.
                showEmpty();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            dataAdapter.addData(record.getList());
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // A full page may have another after it; a short one is the last.
        totalPage = record.getList().size() < pageSize ? page : page + 1;
        // Advances only after a successful response.
        page++;
    }

    @Override
    public void submitSucc() {

    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // A failed request also ends the pull or load-more that asked for it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
