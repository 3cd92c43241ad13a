/*
 * Presenter for the comment-management contract with no requests of its own, only an injectable
 * constructor.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.presenter.contract.CommentMgrContract;

import javax.inject.Inject;

public class CommentMgrPresenter extends RxPresenter<CommentMgrContract.View> implements CommentMgrContract.Presenter {

    @Inject
    public CommentMgrPresenter() {

    }
}
