/*
 * Shows the notices loaded by the presenter as a vertical list, one line of text per notice, with
 * dividers in the line colour. initView builds the recycler view and its adapter. lazyFetchData
 * asks the presenter for notices, and the presenter answers through getNoticeSucc, which fills
 * that adapter. So initView has to run before any answer arrives. The other callbacks of the
 * shared contract do nothing here.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.OrderCount;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.OrderMainPresenter;
import com.mp.subeiwoker.presenter.contract.OrderMainContract;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;

import java.util.List;

/**
 * One tab of ServiceAfterActivity (argument "type" 1 投诉 / 2 售后). Of what its presenter loads,
 * only the platform notices fit a list, and both tabs show them.
 */
public class ServiceAfterFragment extends BaseMvpFragment<OrderMainPresenter> implements OrderMainContract.View {

    /**
     * Created in initView and null until then, so getNoticeSucc would throw if it arrived first.
     */
    private BaseQuickAdapter<Notice, BaseViewHolder> dataAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_common_recycleview;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        RecyclerView recyclerView = findViewById(R.id.rvBaseRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(mContext, R.color.line_color)));
        // The stock one-line Android layout, so text1 is the only view a row holds.
        dataAdapter = new BaseQuickAdapter<Notice, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Notice item) {
                // Only the notice content is shown; no other field of a notice reaches the screen.
                holder.setText(android.R.id.text1, item.getNoticeContent());
            }
        };
        recyclerView.setAdapter(dataAdapter);
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // Asks for page 1 with 20 per page; nothing here ever asks for a later page.
        mPresenter.getNotice(1, 20);
    }

    @Override
    public void getNoticeSucc(List<Notice> notices) {
        // setList replaces the rows instead of appending, so fetching again does not duplicate
        // notices, and an empty list clears the screen.
        dataAdapter.setList(notices);
    }

    /**
     * The user, order count and home count results of the contract have no place in this list, so
     * these three are left empty.
     */
    @Override
    public void getUserInfoSucc(User user, int type) {

    }

    @Override
    public void getOrderCountSucc(OrderCount orderCount) {

    }

    @Override
    public void getHomeCountSucc(HomeCount homeCount) {

    }
}
