/*
 * Sends two order actions, a price offer and a service delay, to the server and reports the
 * outcome to the bound view. Each method calls onLoading, builds the API call, passes it through
 * RxUtil.rxSchedulerHelper, RxUtil.handleResult and HttpResultFunc, then subscribes. Both the
 * success and error handlers call onComplete first, so the loading state opened by onLoading is
 * closed on either outcome. Either action's success ends in opSucc, so that callback alone does
 * not tell the view which action finished.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OfferPriceContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OfferPricePresenter extends RxPresenter<OfferPriceContract.View> implements OfferPriceContract.Presenter {

    @Inject
    public OfferPricePresenter() {
    }

    @Override
    public void offerPrice(String orderId, String price, String remark) {
        mView.onLoading();
        // addDisposable hands the subscription to the RxPresenter base. onErrorResumeNext(new
        // HttpResultFunc()) sits after handleResult, so errors from the call and from result
        // handling both reach it.
        addDisposable(RetrofitHelper.getApi().doOfferPrice(orderId, price, remark)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast requires every error reaching this handler to be an
                        // ApiException; any other Throwable throws ClassCastException here, after
                        // onComplete has already run.
                        ApiException ex = (ApiException) throwable;
                        String errorMessage = ex.getDisplayMessage();
                        int code=ex.getCode();
                        mView.showError(code, errorMessage);
                    }
                }));
    }

    @Override
    public void serviceDelay(String orderId,String remark) {
        // Same flow as offerPrice with a different endpoint; success also ends in opSucc.
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().serviceDelay(orderId,remark)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException ex = (ApiException) throwable;
                        String errorMessage = ex.getDisplayMessage();
                        int code=ex.getCode();
                        mView.showError(code, errorMessage);
                    }
                }));
    }

}
