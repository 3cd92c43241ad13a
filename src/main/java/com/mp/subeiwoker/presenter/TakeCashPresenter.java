/*
 * Loads the user record and submits a cash withdrawal, each as one Retrofit request reported to
 * the shared view mView. Both follow the same order: onLoading, then the request through
 * rxSchedulerHelper, handleResult and HttpResultFunc. They call onComplete before the success or
 * error callback, and errors are also logged.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResponse;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.TakeCashContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 提现
 */
public class TakeCashPresenter extends RxPresenter<TakeCashContract.View> implements TakeCashContract.Presenter {
    @Inject
    public TakeCashPresenter() {

    }

    /**
     * type is not sent to the server. It comes back unchanged in getUserInfoSucc, so the view can
     * match the reply to the call that asked for it.
     */
    @Override
    public void getUserInfo(final int type) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) {
                        mView.onComplete();
                        mView.getUserInfoSucc(user, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast assumes the error is an ApiException. Any other Throwable type
                        // throws ClassCastException here, before showError and the log line are
                        // reached.
                        ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, message);
                        Log.i("errorCode ", errorCode + "," + message);
                    }
                })
        );
    }

    /**
     * Pay type, amount and password are sent as strings exactly as received. Nothing is checked here,
     * so only the server's reply decides success or failure.
     */
    @Override
    public void submitTakeCash(String payType, String amount, String paypassword) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().takeCashSubmit(payType,amount,paypassword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<HttpResponse.BaseRes>handleResult())
                .onErrorResumeNext(new HttpResultFunc<HttpResponse.BaseRes>())
                .subscribe(new Consumer<HttpResponse.BaseRes>() {
                    @Override
                    public void accept(HttpResponse.BaseRes baseRes) {
                        mView.onComplete();
                        // submitSucc is sent for any successful reply without reading the BaseRes
                        // body. Updated account data must therefore be fetched separately, for
                        // example with getUserInfo.
                        mView.submitSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException apiException = (ApiException)throwable;
                        String message = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode,message);
                        Log.i("errorCode ",errorCode+","+message);
                    }
                })
        );
    }
}
