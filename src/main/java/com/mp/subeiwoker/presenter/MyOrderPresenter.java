/*
 * Presenter for the order screens: it pages through the user's orders and offer records and sends
 * two order actions, doOnService and doReject. Each method calls mView.onLoading(), builds one
 * request on RetrofitHelper.getApi(), passes it through RxUtil.rxSchedulerHelper(),
 * RxUtil.handleResult() and an HttpResultFunc fallback, and registers it with addDisposable.
 * Replies call mView.onComplete() first, then either a success callback or showError with the
 * ApiException's code and display message. Errors are not written to the log in this class.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.OfferPriceRes;
import com.mp.subeiwoker.entity.OrderListRes;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.MyOrderContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyOrderPresenter extends RxPresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    @Inject
    public MyOrderPresenter() {

    }

    @Override
    public void getMyOrderList(int page, int pageSize, String keywords, String type, String status, String orderByColumn) {
        // page, pageSize, keywords, type and status are forwarded exactly as given, with no
        // defaults or range checks applied here.
        mView.onLoading();
        // orderByColumn is the caller's sort column; the direction is the fixed literal
        // "desc".
        addDisposable(RetrofitHelper.getApi().getMyOrderList(page,pageSize,keywords,type,status,orderByColumn,"desc")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<OrderListRes>())
                .subscribe(new Consumer<OrderListRes>() {
                    @Override
                    public void accept(OrderListRes orderListRes) throws Exception {
                        mView.onComplete();
                        // The whole OrderListRes goes to getOrderSucc; any page bookkeeping is up
                        // to the view.
                        mView.getOrderSucc(orderListRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        // Every error reaching this consumer has to be an ApiException; any other
                        // Throwable makes the cast throw ClassCastException.
                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);

                    }
                }));
    }

    @Override
    public void doOnService(String id) {
        mView.onLoading();
        // Only the order id is sent; the String reply is ignored, and submitSucc carries no data.
        addDisposable(RetrofitHelper.getApi().doOnService(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        // doReject reports through this same submitSucc, so this signal alone does
                        // not tell the view which of the two actions finished.
                        mView.submitSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);

                    }
                }));
    }

    @Override
    public void getOfferRecord(int page, int pageSize, int status) {
        mView.onLoading();
        // status is an int here, while getMyOrderList takes it as a String. Both are forwarded
        // without conversion.
        addDisposable(RetrofitHelper.getApi().getMyOfferList(page,pageSize,status)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<OfferPriceRes>())
                .subscribe(new Consumer<OfferPriceRes>() {
                    @Override
                    public void accept(OfferPriceRes offerPriceRes) throws Exception {
                        mView.onComplete();
                        // The OfferPriceRes reply is passed whole to getRecordSucc, just as
                        // getMyOrderList passes its OrderListRes.
                        mView.getRecordSucc(offerPriceRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);

                    }
                }));
    }

    @Override
    public void doReject(String id) {
        mView.onLoading();
        // The reject request sends only id, and its reply handling matches doOnService step for
        // step, including the shared submitSucc.
        addDisposable(RetrofitHelper.getApi().doReject(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        mView.submitSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);

                    }
                }));
    }

}
