/*
 * Fragment base for paged lists. It inflates a default layout, gives rvBaseRecycler a
 * LinearLayoutManager and installs the adapter a subclass supplies, directly or through an
 * AdapterCallBack. Pull-to-refresh sets page to 1 and calls loadData. Load-more calls loadData
 * while page has not passed totalPage, and otherwise tells the RefreshLayout that there is no more
 * data. Only item click and long click are registered on the adapter.
 */
package com.calvotix.library.basic;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.base.R;
import com.calvotix.library.interfaces.AdapterCallBack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import timber.log.Timber;

/**
 * 含RecyclerView Fragment基类
 * <p>
 * <p>
 * 使用方法：
 * 1.根据自己的需求重写getLayout方法，并把RecyclerView的ID命名为rvBaseRecycler
 * 2.实现{@link #setList(List)}方法
 * 3.实现{@link #loadData()}方法
 * 4.实现点击事件在{@link #initEvent()}方法内初始化
 */
public abstract class BaseRecycler4VPFragment<A extends BaseActivity, T, DA extends BaseQuickAdapter<T, BaseViewHolder>> extends BaseFragment<A>
        implements OnItemClickListener,
        OnItemChildClickListener, OnItemLongClickListener {

    protected DA adapter;
    protected RecyclerView rvBaseRecycler;

    private RefreshLayout refreshLayout;

    private List<T> list;
    protected boolean isLoading = false;
    protected boolean isHaveMore = true;
    /**
     * The next page to load: loadData reads it, and the subclass's setList advances it and sets
     * totalPage from each answer.
     */
    protected int page;
    protected int totalPage;


    /**
     * 请根据自己的XML设置RecyclerView的ID为rvBaseRecycler
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_common_recycleview;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Whatever layout getLayout returns must contain a view with id rvBaseRecycler.
        rvBaseRecycler = rootView.findViewById(R.id.rvBaseRecycler);
        //默认采用 LinearLayoutManager
        rvBaseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }


    /**
     * 设置Adapter
     */
    public void setAdapter(DA adapter) {
        // Listeners go only on a non-null adapter; passing null still clears the RecyclerView's
        // adapter.
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
        }
        this.adapter = adapter;
        rvBaseRecycler.setAdapter(adapter);
    }

    public abstract void loadData();

    public abstract void setList(List<T> pagingBeans);

    public void setList(AdapterCallBack<DA> refreshCallBack) {
        // The first call creates and installs the adapter through the callback; every call then
        // asks the callback to refresh it.
        if (this.adapter == null) {
            setAdapter(refreshCallBack.createAdapter());
        }
        refreshCallBack.refreshAdapter();
    }


    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("refreshDataList:pageNum: " + page + ",totalPage: " + totalPage);
        this.refreshLayout = refreshLayout;
        // page is set to 1 before loadData so the first page is requested, and resetNoMoreData
        // afterwards re-enables load-more after an earlier no-more-data state.
        page = 1;
        loadData();
        //重置没有更多数据的状态
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
        }
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        Timber.d("onLoadMore:pageNum: " + page + ",totalPage: " + totalPage);
        // With page 3 and totalPage 3 a load runs; with page 4 it reports no more data. Unlike
        // onRefresh, this needs a non-null refreshLayout.
        if (page <= totalPage) {
            loadData();
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

}
