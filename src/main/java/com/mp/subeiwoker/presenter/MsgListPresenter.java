/*
 * Presenter for the message list view with no methods of its own; everything it offers is
 * inherited from RxPresenter.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.presenter.contract.MsgListContract;

import javax.inject.Inject;

public class MsgListPresenter extends RxPresenter<MsgListContract.View> implements MsgListContract.Presenter {

    @Inject
    public MsgListPresenter() {

    }

}
