/*
 * Loads the first page in initView. After that, pull-to-refresh goes back to page 1 and load-more
 * moves on one page, both through the presenter with the type from getRecordType. Each reply
 * reaches getRecordListSucc, which uses the shared page counter to choose between replacing and
 * appending rows, and then ends the refresh layout's current state. Subclasses change the list by
 * overriding getRecordType and getTitleStr, which initView and every request read.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WalletRecordRes;
import com.mp.subeiwoker.presenter.WalletPresenter;
import com.mp.subeiwoker.presenter.contract.WalletContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * 收支明细: the wallet records of the type getRecordType() names ("" = all), 20 a page.
 */
public class WalletRecordActivity extends BaseMvpActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Built in initView; holds every loaded page in the order the pages arrive.
     */
    private BaseQuickAdapter<WalletRecordRes.Record, BaseViewHolder> dataAdapter;
    /**
     * Page asked for by the last request.
     */
    private int page = 1;
    /**
     * Sent with every request, and also the threshold for spotting the last page in
     * getRecordListSucc.
     */
    private int pageSize = 20;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_record;
    }

    /**
     * Sent with every request; a subclass returns a specific type to filter the list.
     */
    protected String getRecordType() {
        return "";
    }

    protected String getTitleStr() {
        return "收支明细";
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(getTitleStr());
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the remark, time and amount as the record holds them, with no formatting.
        dataAdapter = new BaseQuickAdapter<WalletRecordRes.Record, BaseViewHolder>(R.layout.item_wallet_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, WalletRecordRes.Record item) {
                holder.setText(R.id.tv_remark, item.getRemark())
                        .setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_money, item.getMoney());
            }
        };
        // The adapter shows this in place of rows when the list is empty. setPadding works in
        // pixels, so the text sits 60 pixels below the top.
        TextView emptyView = new TextView(mContext);
        emptyView.setText("暂无记录");
        emptyView.setPadding(0, 60, 0, 0);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        dataAdapter.setEmptyView(emptyView);
        mRecycleview.setAdapter(dataAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace the list instead of being appended.
                page = 1;
                mPresenter.getRecordList(page, pageSize, getRecordType());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves on before the request, so the reply is appended. With pageSize
                // 20, the first load-more asks for page 2, records 21 to 40.
                page++;
                mPresenter.getRecordList(page, pageSize, getRecordType());
            }
        });
        mPresenter.getRecordList(page, pageSize, getRecordType());
    }

    @Override
    public void getRecordListSucc(WalletRecordRes result) {
        // Page 1 replaces the rows and ends a pull-refresh. resetNoMoreData turns load-more back
        // on after an earlier short page had turned it off.
        if (page == 1) {
            dataAdapter.setList(result.getList());
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        } else {
            dataAdapter.addData(result.getList());
        }
        // A short page is the last one.
        if (result.getList() == null || result.getList().size() < pageSize) {
            // For example, 20 records keep load-more open, while 7 records or a null list close it
            // until the next refresh.
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getUserInfoSucc(User user, int type) {

    }

    @Override
    public void onClick(View v) {

    }
}
