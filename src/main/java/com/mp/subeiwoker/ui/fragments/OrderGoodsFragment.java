/*
 * Shows a paged list of mall orders for the filter given in the "type" argument, and lets the user
 * cancel unpaid orders. lazyFetchData, onRefresh and onLoadMore all lead to refreshData, which
 * asks the injected presenter for the current page. Results come back through getOrderSucc,
 * cancelSucc or showError. The page and totalPage fields are shared between the request side and
 * these callbacks. Because page only advances when a response arrives, each callback still sees
 * the page number of the request it answers.
 */
package com.mp.subeiwoker.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.MallOrder;
import com.mp.subeiwoker.entity.MallOrderListRes;
import com.mp.subeiwoker.presenter.OrderGoodsPresenter;
import com.mp.subeiwoker.presenter.contract.OrderGoodsContract;
import com.mp.subeiwoker.ui.MallOrderStatusEnum;
import com.mp.subeiwoker.ui.OrderStatusEnum;
import com.mp.subeiwoker.ui.adapter.MallOrderListDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import timber.log.Timber;

public class OrderGoodsFragment extends BaseMvpFragment<OrderGoodsPresenter> implements OrderGoodsContract.View {

    private final static String TAG = OrderGoodsFragment.class.getSimpleName();

    @BindView(R.id.recycle_view)
    RecyclerView orderRecycleView;
    private MallOrderListDataAdapter dataAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1. onRefresh resets it and only getOrderSucc advances it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Last page still worth requesting, recomputed from each response. It is 0 until the first
     * response arrives, so a load-more before then stops at once because 1 > 0.
     */
    private int totalPage = 0;
    private Fragment mFragment;
    /**
     * Filter sent with every getOrderList call. initView reads it from the arguments and uses 1
     * when the key is absent.
     */
    private int type = 0;

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // On the first lazy load refreshLayout is still null, so onRefresh only requests page 1
        // and the later indicator calls are skipped.
        this.onRefresh(refreshLayout);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        Bundle bundle = getArguments();
        // Without arguments the method returns before the list and adapter are set up.
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type", 1);
        Timber.d("onResume:type: " + type + ",totalPage: " + totalPage);
        mFragment = this;
        initRecycleView();
    }

    private void initRecycleView() {
        orderRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRecycleView
                .addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL
                        , 16
                        , ContextCompat.getColor(mContext, R.color.line_color)));
        dataAdapter = new MallOrderListDataAdapter();
        orderRecycleView.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The status arrives as a string, and Integer.parseInt throws
                // NumberFormatException if it is not numeric.
                int status = Integer.parseInt(dataAdapter.getItem(position).getStatus());
                switch (view.getId()) {
                    case R.id.tv_op_middle:
                        // The middle button only acts for orders still waiting for payment,
                        // offering to cancel them.
                        if (status == MallOrderStatusEnum.ORDER_STATUS_WAIT_PAY.code) {
                            showCancelDialog(position);
                        }
                        break;
                    case R.id.tv_op_right:
                        if (status == MallOrderStatusEnum.ORDER_STATUS_WAIT_PAY.code) {
                            EventUtil.showToast(mContext, "支付开发中。。。。");
                            return;
                        }
                        if (status == OrderStatusEnum.ORDER_STATUS_DISPATCHED.code) {

                        }
                        break;
                }
            }
        });
    }

    /**
     * The position is captured when the dialog opens and travels through the presenter, so
     * cancelSucc removes that same row.
     */
    private void showCancelDialog(final int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定要取消订单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The item is looked up again at confirm time, and nothing is sent if it
                        // is null.
                        if (dataAdapter.getItem(position) == null) {
                            return;
                        }
                        mPresenter.doCancelOrder("", dataAdapter.getItem(position).getId() + "", position);
                    }
                })
                .show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_hall;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    private void refreshData() {
        Timber.d("refreshData: " + "type = " + type);
        // Without a context no request is made, and page keeps its value.
        if (mContext == null) {
            return;
        }
        mPresenter.getOrderList(page, pageSize, type);
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("refreshDataList:" + "pageNum: " + page + ",totalPage: " + totalPage);
        this.refreshLayout = refreshLayout;
        // Setting page to 1 makes getOrderSucc replace the list instead of appending to it.
        page = 1;
        this.refreshData();
        if (refreshLayout != null) {
            // Clears an earlier no-more-data state so that load-more works again after a refresh.
            refreshLayout.resetNoMoreData();
        }
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        Timber.d("onLoadMore:" + "pageNum: " + page + ",totalPage: " + totalPage);
        // Example: a first page of 20 items leaves page at 2 and totalPage at 2, so this fetches
        // page 2. If that returns 7 items, totalPage stays 2 and page becomes 3, so the next call
        // ends load-more with no more data.
        if (page <= totalPage) {
            this.refreshData();
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getOrderSucc(MallOrderListRes body) {
        if (page == 1) {
            // An empty first page shows the empty state and closes both the refresh and load-more
            // indicators.
            if (body.getList().size() > 0) {
                dataAdapter.setList(body.getList());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            } else {
                showEmpty();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            // Later pages are appended after the rows already shown.
            dataAdapter.addData(body.getList());
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // A full page may have another after it; a short one is the last.
        totalPage = body.getList().size() < pageSize ? page : page + 1;
        // Because page only advances here, a failed request leaves it unchanged and the next
        // attempt asks for the same page.
        page++;
    }

    @Override
    public void cancelSucc(int position) {
        EventUtil.showToast(mContext, "取消成功");
        // Removes the row at the position captured when the cancel dialog opened.
        dataAdapter.remove(position);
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
