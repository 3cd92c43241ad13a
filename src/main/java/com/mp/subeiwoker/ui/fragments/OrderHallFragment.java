/*
 * Shows a paged list of service orders for the filter in the "type" argument and turns row buttons
 * into presenter actions or screen jumps. lazyFetchData, onRefresh and onLoadMore call
 * refreshData, which asks the presenter for the current page. getOrderSucc then fills or extends
 * the adapter and advances page, while showError closes the indicators. Confirmed reject and
 * QiangDan actions go to the presenter, and submitSucc reloads from page 1. The fragment stays
 * registered with EventBus from attach to detach, and three order-change events trigger a fresh
 * load.
 */
package com.mp.subeiwoker.ui.fragments;

import android.app.Activity;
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
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.entity.OrderListRes;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OrderHallPresenter;
import com.mp.subeiwoker.presenter.contract.OrderHallContract;
import com.mp.subeiwoker.ui.OrderStatusEnum;
import com.mp.subeiwoker.ui.adapter.OrderListDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 订单列表的Fragment
 */
public class OrderHallFragment extends BaseMvpFragment<OrderHallPresenter> implements OrderHallContract.View {

    private final static String TAG = OrderHallFragment.class.getSimpleName();

    @BindView(R.id.recycle_view)
    RecyclerView orderRecycleView;
    private OrderListDataAdapter dataAdapter;
    private RefreshLayout refreshLayout;
    /**
     * Next page to request. onRefresh resets it to 1 and only getOrderSucc advances it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Last page still worth requesting. It is 0 before any response, so an early load-more stops
     * at once.
     */
    private int totalPage = 0;
    private Fragment mFragment;
    /**
     * Filter passed to every getOrderList call. It defaults to 1 when the argument key is absent.
     */
    private int type = 0;

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // refreshLayout is null until a pull or load-more has supplied one, so early calls from
        // here only send the request.
        this.onRefresh(refreshLayout);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        Bundle bundle = getArguments();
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
        dataAdapter = new OrderListDataAdapter();
        orderRecycleView.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row tap opens the order detail screen with the id as a string and false as the
                // last argument.
                JumpUtil.go2OrderDetailActivity(mContext,
                        dataAdapter.getItem(position).getId() + "", false);
            }
        });
        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Both status and paidanType are parsed from strings, so a non-numeric value
                // throws before any button is handled.
                int status = Integer.parseInt(dataAdapter.getItem(position).getStatus());
                int paidanType = Integer.parseInt(dataAdapter.getItem(position).getPaidanType());
                switch (view.getId()) {
                    case R.id.tv_op_middle:
                        // The middle button only acts when paidanType is 4, offering the reject
                        // dialog.
                        if (paidanType == 4) {
                            showRejectDialog(position);
                        }
                        break;
                    case R.id.tv_op_right:
                        // The checks run in order and the first match returns. Example: a
                        // paidanType 3 order with quote 5 matches here, does not open the offer
                        // screen and returns without reaching the paidanType 4 or dispatched
                        // checks.
                        if (status == OrderStatusEnum.ORDER_STATUS_WAIT_OFFER_PRICE.code ||
                                paidanType == 2 ||
                                paidanType == 3) {
                            // The offer screen only opens while getQuote() is 0.
                            if (dataAdapter.getItem(position).getQuote() == 0) {
                                JumpUtil.go2OfferPriceActivity(mContext, dataAdapter.getItem(position).getId() + "");
                            }
                            return;
                        }
                        if (paidanType == 4) {
                            // Opens the order time screen with the order id and the item's tel
                            // value.
                            JumpUtil.go2OrderTimeActivity(mContext, dataAdapter.getItem(position).getId() + "", dataAdapter.getItem(position).getTel());
                            return;
                        }
                        // Only dispatched orders that passed the earlier checks get the QiangDan
                        // confirmation.
                        if (status == OrderStatusEnum.ORDER_STATUS_DISPATCHED.code) {
                            showQiangDanDialog(position);
                        }
                        break;

                    case R.id.tv_op_left:
                        // The left button opens the exception screen whatever the status.
                        JumpUtil.go2OrderExceptionActivity(mContext, dataAdapter.getItem(position).getId() + "");
                        break;
                }
            }
        });
    }

    /**
     * The item is looked up again on confirm, and nothing is sent when it is null.
     */
    private void showRejectDialog(final int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定拒单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dataAdapter.getItem(position) == null) {
                            return;
                        }
                        mPresenter.doReject(dataAdapter.getItem(position).getId() + "");
                    }
                })
                .show();
    }

    /**
     * Same pattern as the reject dialog: re-check the item on confirm, then send its id to
     * doQiangDan.
     */
    private void showQiangDanDialog(final int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定抢单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dataAdapter.getItem(position) == null) {
                            return;
                        }
                        mPresenter.doQiangDan(dataAdapter.getItem(position).getId() + "");
                    }
                })
                .show();
    }

    /**
     * Same confirm, re-check and send pattern, ending in doOnService.
     */
    private void showOnServiceDialog(final int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定已经上门进行服务了吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dataAdapter.getItem(position) == null) {
                            return;
                        }
                        mPresenter.doOnService(dataAdapter.getItem(position).getId() + "");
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
        // Without a context no request is made, and page stays unchanged.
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
            // Clears any earlier no-more-data state so that load-more works again.
            refreshLayout.resetNoMoreData();
        }
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        Timber.d("onLoadMore:" + "pageNum: " + page + ",totalPage: " + totalPage);
        // Example: 20 items on page 1 leave page 2 and totalPage 2, so this fetches page 2. Then 7
        // items leave totalPage 2 and page 3, so the next call ends with no more data.
        if (page <= totalPage) {
            this.refreshData();
            refreshLayout.resetNoMoreData();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getOrderSucc(OrderListRes body) {
        if (page == 1) {
            // An empty first page shows the empty state and closes both indicators.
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
        // Because page only advances here, a failed request leaves it unchanged and a retry asks
        // for the same page.
        page++;
    }

    @Override
    public void submitSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        // Reloads from page 1 so the whole list is replaced with fresh data after the action.
        onRefresh(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity eventEntity) {
        // Runs on the main thread, as the annotation sets. Only these three event types reload the
        // list, and any other type is ignored.
        switch (eventEntity.getType()) {
            case "type_order_status_change":
            case "type_order_time":
            case "type_offer_price":
                lazyFetchData();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Register and unregister must stay paired, because EventBus rejects a second registration
        // of the same subscriber.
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
