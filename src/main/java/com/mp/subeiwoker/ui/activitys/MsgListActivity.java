/*
 * Message list screen whose rows are held by a RuleDataAdapter. initView sets the title and builds
 * the list with a vertical LinearLayoutManager. initEvent configures the refresh layout and shows
 * the empty state. Tapping a row opens either SubMaterialFeeActivity or a rich text page built
 * from the row's title and content.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.presenter.MsgListPresenter;
import com.mp.subeiwoker.presenter.contract.MsgListContract;
import com.mp.subeiwoker.ui.adapter.RuleDataAdapter;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MsgListActivity extends BaseMvpActivity<MsgListPresenter> implements MsgListContract.View {

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    /**
     * Created in initRecycleView; the item click listener reads rows from it by position.
     */
    private RuleDataAdapter mAdapter;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only pull-to-refresh stays enabled; loading further pages at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        showEmpty();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.page_msg);
        initRecycleView();
    }

    private void initRecycleView() {
        // Without a layout manager, RecyclerView lays out no rows.
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RuleDataAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is an exact string match. Any other title, including one that differs only
                // by a space, goes to the generic rich page.
                if (mAdapter.getItem(position).getTitle().equals("辅材收费标准")) {
                    startActivity(new Intent(mContext, SubMaterialFeeActivity.class));
                } else {
                    JumpUtil.goToRichPageActivity(mContext, mAdapter.getItem(position).getTitle(),
                            mAdapter.getItem(position).getContent());
                }
            }
        });
        mRecycleview.setAdapter(mAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void onClick(View v) {

    }
}
