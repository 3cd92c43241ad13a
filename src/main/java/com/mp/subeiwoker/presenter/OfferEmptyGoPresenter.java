/*
 * Presenter that submits one empty-go application for an order, with a reason, and reports the
 * outcome to the view. The request goes through RxUtil.rxSchedulerHelper(), RxUtil.handleResult()
 * and an HttpResultFunc fallback, and the subscription is registered with addDisposable from
 * RxPresenter.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OfferEmptyGoContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OfferEmptyGoPresenter extends RxPresenter<OfferEmptyGoContract.View> implements OfferEmptyGoContract.Presenter {

    @Inject
    public OfferEmptyGoPresenter() {

    }

    @Override
    public void offerEmptyGo(String orderId, String reason) {
        // onLoading is paired with exactly one onComplete, in whichever consumer runs.
        mView.onLoading();
        // orderId and reason are sent as strings, not parsed or checked here.
        addDisposable(RetrofitHelper.getApi().doApplyEmptyGo(orderId,reason)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        // The String reply is ignored; opSucc is the only success signal and
                        // carries no data.
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // Every error at this point has to be an ApiException, otherwise the cast
                        // throws ClassCastException before showError is reached.
                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);

                    }
                }));
    }

}
