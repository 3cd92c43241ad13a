/*
 * Loads one order's details and runs three server actions on it, doOnService, doQiangDan and
 * doReject, reporting to the bound view. Every method opens with onLoading and calls onComplete in
 * both the success and error handler before passing the result on. The loaded Order goes to
 * getDataSucc, an action's success goes to submitSucc, and an error's code and display message go
 * to showError. The three actions share one success callback, so the view learns only that an
 * action succeeded, not which one; it must remember what it asked for.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OrderDetailContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    @Inject
    public OrderDetailPresenter() {
    }

    @Override
    public void getOrderDetail(String orderId) {
        mView.onLoading();
        // This stream yields an Order, unlike the action calls, whose String success value is
        // ignored.
        addDisposable(RetrofitHelper.getApi().getOrderDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<Order>() {
                    @Override
                    public void accept(Order order) {
                        // onComplete runs before getDataSucc, so the view has left the loading
                        // state when it receives the order.
                        mView.onComplete();
                        mView.getDataSucc(order);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast requires every error arriving here to be an ApiException, else
                        // ClassCastException is thrown after onComplete. Only its code and display
                        // message reach the view.
                        ApiException ex = (ApiException) throwable;
                        String errorMessage = ex.getDisplayMessage();
                        int code=ex.getCode();
                        mView.showError(code, errorMessage);
                    }
                }));
    }

    @Override
    public void doOnService(String orderId) {
        mView.onLoading();
        // Calls doOnService with only the order id; success ends in submitSucc without any
        // payload.
        addDisposable(RetrofitHelper.getApi().doOnService(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.submitSucc();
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

    @Override
    public void doQiangDan(String orderId) {
        mView.onLoading();
        // Same flow as doOnService; only the API method differs, and success also goes to
        // submitSucc.
        addDisposable(RetrofitHelper.getApi().doQiangDan(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.submitSucc();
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

    @Override
    public void doReject(String orderId) {
        mView.onLoading();
        // Same flow again with doReject. A view that fires more than one action before the first
        // returns gets one submitSucc per success, and the calls cannot be told apart.
        addDisposable(RetrofitHelper.getApi().doReject(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.submitSucc();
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
