/*
 * Handles two sign-in routes, password and SMS code, plus a request that asks the server to send a
 * code for a login name. login and loginWithSms both end in the same loginSuccess callback with
 * the returned User, so the view handles either route the same way. doGetCode only signals
 * getCodeSuccess. The presenter keeps no state between calls, so nothing here ties a loginWithSms
 * call to an earlier doGetCode. Every request uses the shared pipeline of onLoading, RxUtil
 * transformers, HttpResultFunc and addDisposable, and onComplete always comes before the result or
 * showError.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.LoginContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    public LoginPresenter(){

    }

    @Override
    public void login(String loginName, String pwd) {
        mView.onLoading();
        // loginName and pwd go to loginWithPwd in that order. Neither is checked or trimmed here.
        addDisposable(RetrofitHelper.getApi()
                .loginWithPwd(loginName,pwd)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<User>() {
                               @Override
                               public void accept(User response) {
                                   mView.onComplete();
                                   mView.loginSuccess(response);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   mView.onComplete();
                                   // The cast relies on HttpResultFunc-handled errors arriving as
                                   // ApiException. Code and message are shown, then logged.
                                   final ApiException apiException = (ApiException) throwable;
                                   String errorMessage = apiException.getDisplayMessage();
                                   int errorCode = apiException.getCode();
                                   mView.showError(errorCode, errorMessage);
                                   Log.i("errorCode ",errorCode+","+errorMessage);
                               }
                           }
                ));
    }

    @Override
    public void doGetCode(String loginName) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi()
                .getCode(loginName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean response) {
                                   mView.onComplete();
                                   // The Boolean reply is ignored. getCodeSuccess is called for
                                   // any successful emission, whether the value is true or false.
                                   mView.getCodeSuccess();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   mView.onComplete();
                                   final ApiException apiException = (ApiException) throwable;
                                   String errorMessage = apiException.getDisplayMessage();
                                   int errorCode = apiException.getCode();
                                   mView.showError(errorCode, errorMessage);
                                   Log.i("errorCode ",errorCode+","+errorMessage);
                               }
                           }
                ));
    }

    @Override
    public void loginWithSms(String loginName, String code) {
        mView.onLoading();
        // Only the API call differs from login; the callbacks are the same. A change to how
        // loginSuccess is handled therefore affects both sign-in routes.
        addDisposable(RetrofitHelper.getApi()
                .loginWithSms(loginName, code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<User>() {
                               @Override
                               public void accept(User response) {
                                   mView.onComplete();
                                   mView.loginSuccess(response);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   mView.onComplete();
                                   final ApiException apiException = (ApiException) throwable;
                                   String errorMessage = apiException.getDisplayMessage();
                                   int errorCode = apiException.getCode();
                                   mView.showError(errorCode, errorMessage);
                                   Log.i("errorCode ",errorCode+","+errorMessage);
                               }
                           }
                ));
    }
}
