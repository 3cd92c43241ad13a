/*
 * Registers a new user and requests a code for a phone number, each as one Retrofit request
 * reported to the shared view mView. Both methods call onLoading first and send the request
 * through rxSchedulerHelper, handleResult and HttpResultFunc. They call onComplete before
 * reporting success or showing and logging the error code and message.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.UserRegisteContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 用户注册
 */
public class UserRegistePresenter extends RxPresenter<UserRegisteContract.View> implements UserRegisteContract.Presenter {

    @Inject
    public UserRegistePresenter(){

    }

    /**
     * Username, password and security code are forwarded as given, with no local checks. The User
     * returned by the server goes straight to registeSuccess.
     */
    @Override
    public void doUserRegiste(String userName, String password, String securityCode) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().registe(userName,password,securityCode)
                .compose(RxUtil.<User>rxSchedulerHelper())
                .compose(RxUtil.<User>handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User userRes) {
                        mView.onComplete();
                        mView.registeSuccess(userRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast assumes the error is an ApiException. Any other Throwable type
                        // would throw ClassCastException and skip showError.
                        ApiException apiException = (ApiException)throwable;
                        String message = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode,message);
                        Log.i("errorCode ",errorCode+","+message);
                    }
                })
        );
    }

    @Override
    public void doGetCode(String phone) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Boolean>handleResult())
                .onErrorResumeNext(new HttpResultFunc<Boolean>())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bool) {
                        mView.onComplete();
                        mView.getCodeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                        Log.i("errorCode ",errorCode+","+message);
                    }
                })
        );
    }
}
