/*
 * Injectable presenter with no methods of its own; it only ties RxPresenter to RankContract.View.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.presenter.contract.RankContract;

import javax.inject.Inject;

public class RankPresenter extends RxPresenter<RankContract.View> implements RankContract.Presenter {
    @Inject
    public RankPresenter() {
    }
}
