/*
 * Shows a list of help entries. Setup installs a linear list with a header and a row click
 * handler, then asks the injected RulePresenter for the entries. The presenter answers through
 * getListSucc, which fills the adapter. Tapping a row opens a rich page with that entry's title
 * and content. initView uses mPresenter, so it relies on initInject having set it.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.LayoutInflater;
import android.view.View;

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

import java.util.List;

public class HelpActivity extends BaseMvpActivity<RulePresenter> implements RuleContract.View {

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    private View headview;
    private RuleDataAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.help);
        initRecycleView();
        // The request goes out only after the adapter exists, because the reply is written
        // straight into mAdapter.
        mPresenter.getHelp("");
    }

    private void initRecycleView() {
        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        // Title and content for the rich page both come from the tapped item, so the adapter's
        // rows are the only source of what gets opened.
        mAdapter = new RuleDataAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.goToRichPageActivity(mContext, mAdapter.getItem(position).getTitle(), mAdapter.getItem(position).getContent());
            }
        });
        mRecycleview.setAdapter(mAdapter);

        // Inflated with no parent, so the inflater does not apply the header root's layout params
        // from the XML.
        headview = LayoutInflater.from(mContext).inflate(R.layout.header_help, null);
        initHeadView();
        mAdapter.addHeaderView(headview);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void getListSucc(List<Rule> data) {
        onComplete();
        // setList replaces the shown rows with this reply, so each response overwrites the
        // previous one rather than appending to it.
        mAdapter.setList(data);
    }

    private void initHeadView() {

    }
}
