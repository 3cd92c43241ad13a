/*
 * Lists rules in a pull-to-refresh RecyclerView. initView sets up the list and requests the rules
 * from the presenter, and a pull-down requests them again. getListSucc ends the loading and
 * refresh states and replaces the adapter's items. Tapping an item opens SubMaterialFeeActivity
 * for one specific title, and any other item opens a rich-text page with that rule's title and
 * content.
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
import com.mp.subeiwoker.entity.Rule;
import com.mp.subeiwoker.presenter.RulePresenter;
import com.mp.subeiwoker.presenter.contract.RuleContract;
import com.mp.subeiwoker.ui.adapter.RuleDataAdapter;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RuleActivity extends BaseMvpActivity<RulePresenter> implements RuleContract.View {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    private RuleDataAdapter mAdapter;

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // getRuleList takes no page argument and getListSucc replaces rather than appends items,
        // so only refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getRuleList();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.app_rule);
        // The adapter is created here, before the first request, so getListSucc never runs against
        // a null mAdapter.
        initRecycleView();
        mPresenter.getRuleList();
    }

    private void initRecycleView() {
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RuleDataAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matching uses exact string equality on the title, so only an item with exactly
                // that title goes to the fee screen; every other item goes to the rich-text page.
                if (mAdapter.getItem(position).getTitle().equals("辅材收费标准")){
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
    public void getListSucc(List<Rule> list) {
        onComplete();
        // finishRefresh is called even for the first load from initView, where no pull was in
        // progress.
        refreshLayout.finishRefresh();
        mAdapter.setList(list);
    }
}
