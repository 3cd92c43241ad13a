/*
 * Loads pages of orders and runs three actions on an order, doOnService, doQiangDan and doReject,
 * reporting results to the bound view. Each method calls onLoading and sends one request through
 * RxUtil.rxSchedulerHelper, handleResult and HttpResultFunc. In both handlers it calls onComplete
 * before passing on the outcome: a page to getOrderSucc, an action's success to submitSucc, and an
 * error's code and display message to showError. The action methods call the same API methods and
 * view callbacks as OrderDetailPresenter's, yet the code is separate, so changing one flow leaves
 * the other as it was.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.OrderListRes;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OrderHallContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderHallPresenter extends RxPresenter<OrderHallContract.View> implements OrderHallContract.Presenter {

    @Inject
    public OrderHallPresenter() {
    }

    @Override
    public void getOrderList(int page,int pageSize,int type) {
        mView.onLoading();
        // Besides the caller's page, pageSize and type, every request passes the fixed strings
        // "id" and "desc"; callers cannot change them.
        addDisposable(RetrofitHelper.getApi().getOrderList(page,pageSize,type,"id","desc")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<OrderListRes>() {
                    @Override
                    public void accept(OrderListRes orderListRes) {
                        mView.onComplete();
                        // The whole OrderListRes goes to getOrderSucc; no field of it is read
                        // here.
                        mView.getOrderSucc(orderListRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // Requires the error to be an ApiException; any other Throwable makes this
                        // cast throw ClassCastException after onComplete has run.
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
        // The success value of doOnService is a String that is ignored; the view receives only
        // submitSucc.
        addDisposable(RetrofitHelper.getApi().doOnService(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        // onComplete comes first, so the loading state is cleared before
                        // submitSucc runs.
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
        // Same flow as doOnService with the doQiangDan endpoint, ending in the same submitSucc.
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
        // Same flow with doReject. Since all three actions report through submitSucc, the view
        // must track which request it sent in order to act on the result.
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
