/*
 * Shows a paged list of orders filtered by the status and type passed in the fragment's arguments,
 * and turns taps on each row's three action buttons into screen jumps, confirmation dialogs or
 * presenter calls. A pull or a lazy first show calls onRefresh, which resets to page 1 and asks
 * the presenter for data. getOrderSucc then fills or extends the adapter and works out whether
 * another page may exist. onLoadMore uses that result to request the next page or to end the list.
 * Order events on the bus and successful submissions reload the list from page 1.
 */
package com.mp.subeiwoker.ui.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.mp.subeiwoker.entity.OfferPriceRes;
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

public class MyOrderFragment extends BaseMvpFragment<MyOrderPresenter> implements
        MyOrderContract.View {
    private static final String TAG = "MyOrderFragment";
    @BindView(R.id.recycle_view)
    RecyclerView orderRecycleView;
    private OrderServiceListDataAdapter dataAdapter;
    private Fragment mFragment;
    /**
     * Next page to request, starting at 1. It only moves forward in getOrderSucc, so a failed
     * request leaves it unchanged and the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Highest page believed to exist, 0 until the first response. A load-more before any data
     * therefore ends the list at once, because page 1 is greater than 0.
     */
    private int totalPage = 0;
    /**
     * Status filter read from the arguments; a value of -1 sends an empty filter string to the
     * presenter.
     */
    private int status = 0;
    /**
     * Type filter; the default -1 sends an empty string, so no type is passed.
     */
    private int type = -1;
    /**
     * Sort column sent with every request; it changes only for the finished-status list.
     */
    private String orderByColumn = "id";
    /**
     * Last refresh layout handed to onRefresh or onLoadMore. It is null until one arrives, which
     * is why the result and error handlers check it first.
     */
    private RefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_hall;
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // Reloads from page 1 with whatever layout was stored last, which may still be null on the
        // first show.
        onRefresh(refreshLayout);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        Bundle bundle = getArguments();
        // With no arguments the method returns before the list and its adapter are set up.
        if (bundle == null) {
            return;
        }
        status = bundle.getInt("status", 0);
        type = bundle.getInt("type", -1);
        // For example, a status equal to the finished code sorts by tobeAcceptedTime; any other
        // status sorts by id.
        if ((status == OrderStatusEnum.ORDER_STATUS_FINISH.code)) {
            orderByColumn = "tobeAcceptedTime";
        }
        Timber.d("onResume:type: " + status + ",totalPage: " + totalPage);
        mFragment = this;

        initRecycleView();
    }

    private void initRecycleView() {
        orderRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderRecycleView.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.VERTICAL, 10,
                ContextCompat.getColor(mContext, R.color.colorBackground)));
        dataAdapter = new OrderServiceListDataAdapter();
        orderRecycleView.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull View view, int i) {
                //进入订单详情
                JumpUtil.go2OrderDetailActivity(mContext, "" + dataAdapter.getItem(i).getId(),
                        true);
            }
        });

        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter,
                                         @NonNull View view, int i) {
                // Both values are parsed from the item's strings on every button tap. Each button
                // acts only for the statuses checked below, and a tap in any other status does
                // nothing.
                int orderStatus = Integer.parseInt(dataAdapter.getItem(i).getStatus());
                int paidanType = Integer.parseInt(dataAdapter.getItem(i).getPaidanType());
                switch (view.getId()) {
                    // Left button: only an order in service opens the supply-offer screen, keyed
                    // by the order id.
                    case R.id.tv_op_left:
                        if (orderStatus == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {
                            JumpUtil.go2OfferSupplyActivity(mContext,
                                    "" + dataAdapter.getItem(i).getId());
                        }
                        break;
                    case R.id.tv_op_middle:
                        if (orderStatus == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {
                            //返空
                            JumpUtil.go2OfferEmptyGoActivity(mContext,
                                    "" + dataAdapter.getItem(i).getId());
                        } else if (paidanType == 4) {
                            showRejectDialog(i);
                        }
                        break;
                    case R.id.tv_op_right:
                        // Right button: one of three actions is chosen by status, and the
                        // order-time screen also receives the item's tel.
                        if (orderStatus == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code) {
                            //跳去约单界面
                            JumpUtil.go2OrderTimeActivity(mContext,
                                    "" + dataAdapter.getItem(i).getId(),
                                    dataAdapter.getItem(i).getTel());
                        } else if (orderStatus == OrderStatusEnum.ORDER_STATUS_WAIT_DOOR.code) {
                            showOnServiceDialog(i);
                        } else if (orderStatus == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {
                            //提交
                            Intent intent = new Intent(mContext, OrderSubmitCheckActivity.class);
                            // The cast needs the list item type to be Serializable. The
                            // submit-check screen receives the whole order under the key "order".
                            intent.putExtra("order", (Serializable) dataAdapter.getItem(i));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Asks for confirmation before rejecting; cancelling sends nothing.
     */
    private void showRejectDialog(int index) {
        new MaterialDialog.Builder(mContext).title(R.string.common_tip)
                .content("您确定拒单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        // The item is fetched again by its captured index when confirm is pressed,
                        // so a list reloaded while the dialog was open decides which order is
                        // used. If no item is found, the method ends here without a request.
                        if (dataAdapter.getItem(index) == null) {
                            return;
                        }
                        mPresenter.doReject("" + dataAdapter.getItem(index).getId());
                    }
                })
                .show();
    }

    /**
     * Same confirm-then-call pattern as the reject dialog, but it asks the presenter to mark the
     * order as on service.
     */
    private void showOnServiceDialog(int index) {
        new MaterialDialog.Builder(mContext).title(R.string.common_tip)
                .content("您确定已经上门进行服务了吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        if (dataAdapter.getItem(index) == null) {
                            return;
                        }
                        mPresenter.doOnService("" + dataAdapter.getItem(index).getId());
                    }
                })
                .show();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    private void refreshData() {
        Timber.d("refreshData: type = " + status);

        // Skips the request entirely when no context is held.
        if (mContext == null) {
            return;
        }
        // Example: type -1 and status 2 send type "" and status "2". The third argument is always
        // empty.
        mPresenter.getMyOrderList(page, pageSize, "",
                (type == -1) ? "" : "" + type,
                (status == -1) ? "" : "" + status,
                orderByColumn);
    }

    /**
     * 刷新列表，从第一页开始
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        Timber.d("refreshDataList:pageNum: " + page + ",totalPage: " + totalPage);
        this.refreshLayout = refreshLayout;
        // The page must be reset before refreshData, because that method sends whatever page
        // currently holds.
        page = 1;
        refreshData();
        if (refreshLayout != null) {
            // Clears any earlier end-of-list state, so load-more works again after the reload.
            refreshLayout.resetNoMoreData();
        }
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        Timber.d("onLoadMore:pageNum: " + page + ",totalPage: " + totalPage);
        // Example with pageSize 20: page 1 returns 20 rows, giving totalPage 2 and page 2, so this
        // fetches page 2. That returns 7 rows, giving totalPage 2 and page 3, so the next call
        // ends the list.
        if (page <= totalPage) {
            refreshData();
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getOrderSucc(OrderListRes record) {
        // Here page still holds the page just requested, because it is incremented only at the end
        // of this method.
        if (page == 1) {
            if (record.getList().size() > 0) {
                dataAdapter.setList(record.getList());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            } else {
                // An empty first page shows the empty state and stops both the refresh and the
                // load-more indicators.
                showEmpty();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            // Later pages are appended after the rows already shown.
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
        EventUtil.showToast(mContext, "提交成功！");
        // Reloads from page 1 so the rows show the server state after the change.
        onRefresh(refreshLayout);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Runs on the main thread because it touches the list. The three listed types reload from page
     * 1, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        switch (event.getType()) {
            case "type_order_time":
            case "type_offer_submit_check":
            case "type_order_status_change":
                lazyFetchData();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);//自订阅
        // Registered on attach and removed on detach, so events reach the fragment only while it
        // is attached.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getRecordSucc(OfferPriceRes record) {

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
