/*
 * Presenter behind the account view. It loads the current user, fetches an auth string and submits
 * an auth code for the Ali binding, unbinds by type, binds a Wx account and requests a
 * verification code. Every method calls mView.onLoading() and sends one API request through
 * RxUtil.rxSchedulerHelper(), RxUtil.handleResult() and an HttpResultFunc fallback, registering
 * the subscription with addDisposable. Each reply first calls mView.onComplete(), then either a
 * success callback or showError with the ApiException's code and display message, which is also
 * logged. No state is kept between methods; any value the view needs back, such as type in
 * getUserInfo, is captured by the callbacks.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.MyAccountContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MyAccountPresenter extends RxPresenter<MyAccountContract.View> implements MyAccountContract.Presenter {

    @Inject
    public MyAccountPresenter() {

    }

    @Override
    public void getUserInfo(final int type) {
        mView.onLoading();
        // type is not sent with getUserInfo(); the success consumer only captures it and hands it
        // back, so getUserInfo(1) ends in getUserInfoSucc(user, 1). It is declared final so that
        // the anonymous Consumer can capture it.
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User s) throws Exception {
                        mView.onComplete();
                        mView.getUserInfoSucc(s, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        // Every error reaching this consumer has to be an ApiException, otherwise
                        // the cast throws ClassCastException inside the error handler.
                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void getAliAuthStr() {
        mView.onLoading();
        // doAliAuth below sends the same literal 2, so keep the two values in step if this one
        // changes.
        addDisposable(RetrofitHelper.getApi().getAliAuthCode(2)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String authStr) throws Exception {
                        mView.onComplete();
                        // The auth string is passed on unchanged; this presenter does nothing else
                        // with it.
                        mView.getAuthCodeSucc(authStr);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void doAliAuth(String authCode, String captcha) {
        mView.onLoading();
        // authCode and captcha are sent together with the fixed 2. The User that the server
        // returns is ignored, and only authSucc is signalled, with no data.
        addDisposable(RetrofitHelper.getApi().doAliAuth(authCode, 2, captcha)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User s) throws Exception {
                        mView.onComplete();
                        mView.authSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void doUnbind(int unbindType, String code) {
        mView.onLoading();
        // unbindType and code are forwarded as given; the String reply is dropped, and unbindSucc
        // carries no data.
        addDisposable(RetrofitHelper.getApi().doUnbind(unbindType, code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        mView.unbindSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void bindWx(String openId, String nickName, String headImgUrl, String code) {
        mView.onLoading();
        // All four Wx fields and the verification code go out in a single request.
        addDisposable(RetrofitHelper.getApi().bindWx(openId,nickName,headImgUrl,code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        // bindWx reports through authSucc, the same callback as doAliAuth, so this
                        // callback alone does not tell the view which binding finished.
                        mView.authSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void doGetCode(String phone) {
        mView.onLoading();
        // This is the same verification-code request as in ModifyPayPwdPresenter, here with an
        // explicit Boolean type for HttpResultFunc.
        addDisposable(RetrofitHelper.getApi().getCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<Boolean>())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean s) throws Exception {
                        mView.onComplete();
                        // The Boolean reply is not checked, so false still leads to
                        // getCodeSuccess.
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
                        // This logs code and message joined by a comma under the tag "errorCode ",
                        // after the view has already been told.
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

}
