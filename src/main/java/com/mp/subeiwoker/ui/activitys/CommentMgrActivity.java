/*
 * Shows the customer review screen. Injection supplies the presenter, initView sets the back
 * button and title, and initEvent calls showEmpty, so the empty state is all that appears.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.presenter.CommentMgrPresenter;
import com.mp.subeiwoker.presenter.contract.CommentMgrContract;

/**
 * 客户评价. The contract has no call, so the screen shows its title and the empty state.
 */
public class CommentMgrActivity extends BaseMvpActivity<CommentMgrPresenter> implements CommentMgrContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_mgr;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("客户评价");
    }

    /**
     * Nothing loads reviews, so the empty state is shown right after the base setup.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        showEmpty();
    }

    @Override
    public void onClick(View v) {
    }
}
