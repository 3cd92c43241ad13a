/*
 * Presenter that requests a verification code for a phone number and submits a new payment
 * password together with a code. Each method builds one request from RetrofitHelper.getApi() and
 * passes it through RxUtil.rxSchedulerHelper(), RxUtil.handleResult() and an HttpResultFunc
 * fallback. The subscription is registered with addDisposable, which is inherited from
 * RxPresenter. Replies go to the view in mView: onComplete first, then either a success callback
 * or showError with the ApiException's code and display message.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.ModifyPayPwdContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ModifyPayPwdPresenter extends RxPresenter<ModifyPayPwdContract.View> implements
        ModifyPayPwdContract.Presenter {

    @Inject
    public ModifyPayPwdPresenter() {

    }

    @Override
    public void doModifyPayPwd(String pwd, String code) {
        // Both strings are forwarded unchanged, so any length or format checks have to happen in
        // the view before this is called.
        addDisposable(RetrofitHelper.getApi().modifyPayPwd(pwd, code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // onComplete runs before the null check, so the view's pending state ends
                        // whether or not modifySuccess follows.
                        mView.onComplete();
                        if (s != null) {
                            mView.modifySuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // Every error reaching this consumer has to be an ApiException; any other
                        // Throwable makes this cast throw ClassCastException inside the error
                        // handler.
                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                    }
                }));
    }

    @Override
    public void doGetCode(String phone) {
        // This onLoading is balanced by exactly one onComplete, in either the success consumer or
        // the error consumer.
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<>())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean s) throws Exception {
                        mView.onComplete();
                        // The Boolean reply is not inspected, so any value, true or false, leads
                        // to getCodeSuccess.
                        mView.getCodeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        // The code and message are joined by a comma and logged under the tag
                        // "errorCode "; for example, code 500 with message "x" logs "500,x".
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

}
