/*
 * lazyFetchData loads the banner and page 1 of the messages; pull to refresh calls it again, while
 * switching the radio group reloads only the list for the new type. The presenter answers through
 * the View callbacks. getMsgSucc stops the refresh spinner and shows the rows, getBannarSucc
 * rebuilds the slider, and delSucc drops the deleted row locally without fetching again. Each time
 * rows are shown, showList rebuilds the tag list so that it has one entry per row.
 */
package com.mp.subeiwoker.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.utils.EventUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.Msg;
import com.mp.subeiwoker.entity.MsgRes;
import com.mp.subeiwoker.presenter.MsgPresenter;
import com.mp.subeiwoker.presenter.contract.MsgContract;
import com.mp.subeiwoker.ui.adapter.MsgListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages tab (MainActivity page 1): the banner, the messages of the chosen type (1 系统消息,
 * 2 订单消息), pull to refresh, and a long press deletes a message after a confirm.
 */
public class MsgFragment extends BaseMvpFragment<MsgPresenter> implements MsgContract.View {

    private SliderLayout sliderLayout;
    private RefreshLayout refreshLayout;
    private MsgListAdapter mAdapter;
    /**
     * Only page 1 is ever requested with this size, and load more is turned off, so only the first
     * 20 messages are asked for.
     */
    private int pageSize = 20;
    /**
     * Either 1 or 2; the radio listener sets it, and showList tags rows with it.
     */
    private int type = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        setTitleText(R.string.page_msg);
        sliderLayout = findViewById(R.id.slider);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                lazyFetchData();
            }
        });
        RadioGroup typeGroup = findViewById(R.id.rg_msg_type);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any button other than rb_msg_order selects type 1. The type is updated before
                // the request, and showList reads it when the rows arrive.
                type = checkedId == R.id.rb_msg_order ? 2 : 1;
                mPresenter.getMsgList(1, pageSize, type);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MsgListAdapter();
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returning true consumes the long press, so it does not also count as a click.
                showDelDialog(position);
                return true;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        mPresenter.getBanner();
        mPresenter.getMsgList(1, pageSize, type);
    }

    private void showDelDialog(final int position) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("确定要删除该消息吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The position captured at the long press travels with the request and
                        // comes back in delSucc; the id is sent as a string.
                        mPresenter.delMsg(mAdapter.getItem(position).getId() + "", position);
                    }
                })
                .show();
    }

    /**
     * MsgListAdapter rounds each run of equal tags as one group; all rows here are of one type.
     */
    private void showList(List<Msg> list) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tags.add(String.valueOf(type));
        }
        // The tags are set before the rows, so each row already has its tag when setList redraws.
        // Example: three order messages give the tags 2, 2, 2.
        mAdapter.setTags(tags);
        mAdapter.setList(list);
    }

    @Override
    public void getMsgSucc(MsgRes result) {
        // Ends the pull-to-refresh animation; only the list reply does this, not the banner reply.
        refreshLayout.finishRefresh();
        showList(result.getList());
    }

    @Override
    public void getBannarSucc(List<Bannar> bannars) {
        // Cleared first, so a refresh does not append the same banners again; with no banners the
        // slider is hidden.
        sliderLayout.removeAllSliders();
        sliderLayout.setVisibility(bannars.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < bannars.size(); i++) {
            sliderLayout.addSlider(new DefaultSliderView(mContext).image(bannars.get(i).getImages()));
        }
    }

    @Override
    public void delSucc(int position) {
        EventUtil.showToast(mContext, "删除成功！");
        // Works on a copy of the current rows, removes the deleted one and shows the rest, which
        // also shortens the tag list to match.
        List<Msg> list = new ArrayList<>(mAdapter.getData());
        list.remove(position);
        showList(list);
    }
}
