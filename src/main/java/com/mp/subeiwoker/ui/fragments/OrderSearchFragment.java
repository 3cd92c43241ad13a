/*
 * Shows the signed-in user's orders matching a search keyword in a paged list and lets the user
 * act on each order. A "search_key_word" event on EventBus stores the keyword and calls onRefresh,
 * which resets to page 1 and asks MyOrderPresenter for the list. The presenter answers through
 * getOrderSucc, which fills or extends the adapter and works out whether another page exists;
 * onLoadMore then requests the next page. Row taps open the order detail. The row buttons lead to
 * different screens or confirmation dialogs depending on the order's status. The fragment listens
 * for events only between onAttach and onDetach.
 */
package com.mp.subeiwoker.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.mp.subeiwoker.entity.OfferPriceRes;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.entity.OrderListRes;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.MyOrderPresenter;
import com.mp.subeiwoker.presenter.contract.MyOrderContract;
import com.mp.subeiwoker.ui.OrderStatusEnum;
import com.mp.subeiwoker.ui.activitys.OrderSubmitCheckActivity;
import com.mp.subeiwoker.ui.adapter.OrderServiceListDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrderSearchFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView orderRecycleView;

    private static final String TAG = "OrderSearchFragment";
    private OrderServiceListDataAdapter dataAdapter;

    /**
     * page is always the next page to request. totalPage starts at 0, so an onLoadMore before any
     * response sees 1 <= 0 fail and reports no more data.
     */
    private int page = 1;
    private int pageSize = 20;
    private int totalPage = 0;
    /**
     * Neither status nor type is reassigned anywhere in this class, so both stay -1 and go to the
     * presenter as empty strings.
     */
    private int status = -1;

    private int type = -1;

    private String orderByColumn = "id";
    /**
     * Changed only by search_key_word events; an empty keyword is sent as is.
     */
    private String keyword = "";
    /**
     * The layout last passed to onRefresh or onLoadMore. The response and error handlers finish
     * whatever is stored here, and it stays null until one of those calls passes a layout.
     */
    private RefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_hall;
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // The adapter is created here, before any request can be made, because getOrderSucc writes
        // into it without a null check.
        initRecycleView();
    }

    private void initRecycleView() {
        Timber.i("OrderSearchFragment initRecycleView" + (dataAdapter == null));
        orderRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Separates rows with a 10-unit vertical gap painted in the background color.
        orderRecycleView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(mContext, R.color.colorBackground)));
        dataAdapter = new OrderServiceListDataAdapter();
        orderRecycleView.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                JumpUtil.go2OrderDetailActivity(mContext, dataAdapter.getItem(position).getId() + "", true);
            }
        });

        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both values are parsed on every child click, before the switch, so a non-numeric
                // status or paidanType throws even for a button that would do nothing.
                int status = Integer.parseInt(dataAdapter.getItem(position).getStatus());
                int paidanType = Integer.parseInt(dataAdapter.getItem(position).getPaidanType());
                switch (view.getId()) {
                    case R.id.tv_op_left:
                        if (status == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {
                            JumpUtil.go2OfferSupplyActivity(mContext, dataAdapter.getItem(position).getId() + "");
                        }
                        break;
                    case R.id.tv_op_middle:
                        if (status == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {
                            JumpUtil.go2OfferEmptyGoActivity(mContext, dataAdapter.getItem(position).getId() + "");
                        } else {
                            // For orders that are not in service, the middle button only acts when
                            // paidanType is 4; for any other value the click is ignored.
                            if(paidanType == 4){
                                showRejectDialog(position);
                            }
                        }
                        break;
                    case R.id.tv_op_right:
                        if (status == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code) {
                            JumpUtil.go2OrderTimeActivity(mContext, dataAdapter.getItem(position).getId() + "", dataAdapter.getItem(position).getTel());
                        } else if (status == OrderStatusEnum.ORDER_STATUS_WAIT_DOOR.code) {
                            showOnServiceDialog(position);
                        } else if (status == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {
                            Intent intent = new Intent(mContext, OrderSubmitCheckActivity.class);
                            // The extra is passed as Serializable, so the item's class must
                            // implement Serializable or this cast throws.
                            intent.putExtra("order", (Serializable) dataAdapter.getItem(position));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    /**
     * The item is looked up again by position when the user confirms, not when the dialog opens.
     * If that lookup yields null, confirming does nothing.
     */
    private void showRejectDialog(int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定拒单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (null == dataAdapter.getItem(position)) {
                            return;
                        }
                        mPresenter.doReject(dataAdapter.getItem(position).getId() + "");
                    }
                }).show();
    }

    private void showOnServiceDialog(int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定已经上门进行服务了吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (null == dataAdapter.getItem(position)) {
                            return;
                        }
                        mPresenter.doOnService(dataAdapter.getItem(position).getId() + "");
                    }
                }).show();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initInject() {
        // The fragment component fills mPresenter through OrderSearchFragment_MembersInjector.
        // Every presenter call in this class depends on this having run first.
        getFragmentComponent().inject(this);
    }

    private void refreshData() {
        Timber.d("refreshData: type = " + status);
        // Before attach there is no context, so no request is sent and page and totalPage stay
        // unchanged.
        if (mContext == null) {
            return;
        }
        // Arguments are page, page size, keyword, type, status and the sort column. The two -1
        // fields become empty strings here.
        mPresenter.getMyOrderList(page, pageSize, keyword, type == -1 ? "" : type + "", status != -1 ? status + "" : "", orderByColumn);
    }

    public void onRefresh(RefreshLayout refreshlayout) {
        Timber.d("refreshDataList:pageNum: " + page + ",totalPage: " + totalPage);
        refreshLayout = refreshlayout;
        page = 1;
        refreshData();
        if (refreshlayout != null) {
            // Clears an earlier "no more data" state so load-more can fire again on the fresh
            // list.
            refreshlayout.resetNoMoreData();
        }
    }


    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayout = refreshlayout;
        Timber.d("onLoadMore:pageNum: " + page + ",totalPage: " + totalPage);
        // Worked case with pageSize 20: the first response brings 20 rows, so totalPage becomes 2
        // and page becomes 2. Here 2 <= 2 passes and page 2 is fetched; if it brings 7 rows,
        // totalPage stays 2 and page becomes 3. The next call then fails 3 <= 2 and stops loading.
        if (page <= totalPage) {
            refreshData();
            refreshlayout.resetNoMoreData();
        } else {
            refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getOrderSucc(OrderListRes res) {
        Timber.i("OrderSearchFragment getOrderSucc" + (dataAdapter == null));
        // Page 1 replaces the list and later pages append to it. page is still the number of the
        // page just requested, because it is advanced only at the end of this method.
        if (page == 1) {
            if (res.getList().size() > 0) {
                dataAdapter.setList(res.getList());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            } else {
                // An empty first page also ends any pending load-more, since nothing can follow
                // it.
                showEmpty();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            dataAdapter.addData(res.getList());
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // A full page may have another after it; a short one is the last.
        totalPage = res.getList().size() < pageSize ? page : page + 1;
        // Advancing only after a successful response means a failed request is retried for the
        // same page on the next load-more.
        page++;
    }

    @Override
    public void submitSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        // Reloads from page 1 so orders whose status the presenter just changed are shown with
        // their new buttons.
        onRefresh(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity e) {
        // Other event types are ignored. A new keyword discards the old list by reloading from
        // page 1.
        switch (e.getType()) {
            case "search_key_word":
                keyword = e.getStr();
                onRefresh(refreshLayout);
                break;
        }
    }

    @Override
    public void getRecordSucc(OfferPriceRes res) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must pair with the unregister in onDetach; the subscriber runs on the main thread, so it
        // may touch the list and the refresh layout directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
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
