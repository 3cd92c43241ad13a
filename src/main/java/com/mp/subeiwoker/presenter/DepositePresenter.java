/*
 * Backs the deposit screen with two server calls. getUserInfo loads the current user and returns
 * it together with the caller's type. submitTakeCash sends a pay type and payment password through
 * bondBackSubmit. Both show loading, end it before reporting, and send failures to showError and
 * the info log.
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
import com.mp.subeiwoker.presenter.contract.DepositeContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DepositePresenter extends RxPresenter<DepositeContract.View> implements DepositeContract.Presenter {

    @Inject
    public DepositePresenter() {

    }


    /**
     * type is not used for the request. It is handed back unchanged with the user in
     * getUserInfoSucc, so the view gets the same value it passed in.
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
                    public void accept(User userRes) throws Exception {
                        mView.onComplete();
                        mView.getUserInfoSucc(userRes, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException apiEx = (ApiException)throwable;
                        String errorMsg = apiEx.getDisplayMessage();
                        int errorCode = apiEx.getCode();
                        mView.showError(errorCode, errorMsg);
                        // The info log uses the tag "errorCode " and records the code and message
                        // joined by a comma.
                        android.util.Log.i("errorCode ", errorCode + "," + errorMsg);
                    }
                }));

    }

    /**
     * Both arguments are forwarded as given. The BaseRes reply is not inspected, so any successful
     * result only triggers submitSucc.
     */
    @Override
    public void submitTakeCash(String payType, String  payPwd) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().bondBackSubmit(payType, payPwd)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<HttpResponse.BaseRes>())
                .subscribe(new Consumer<HttpResponse.BaseRes>() {
                    @Override
                    public void accept(HttpResponse.BaseRes res) throws Exception {
                        mView.onComplete();
                        mView.submitSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The error is cast to ApiException to read its code and display message
                        // for showError and the log line below.
                        ApiException apiEx = (ApiException)throwable;
                        String errorMsg = apiEx.getDisplayMessage();
                        int errorCode = apiEx.getCode();
                        mView.showError(errorCode, errorMsg);
                        android.util.Log.i("errorCode ", errorCode + "," + errorMsg);
                    }
                }));
    }
}
