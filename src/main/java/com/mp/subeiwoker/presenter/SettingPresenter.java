/*
 * Loads the user record, sends the orderPush and receiveOrder settings, and calls the logOff
 * endpoint, each as one Retrofit request reported to the shared view mView. All three call
 * onLoading first and use the same chain of rxSchedulerHelper, handleResult and HttpResultFunc.
 * They call onComplete before the success or error callback. Every failure goes to showError and
 * is also written to the log with its code and message.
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
import com.mp.subeiwoker.presenter.contract.SettingContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {
    @Inject
    public SettingPresenter(){

    }

    /**
     * type is handed back unchanged to getUserInfoSucc, which lets the view tell apart replies to
     * different calls.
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
                        mView.getUserInfoSucc(user,type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                        // Logs at info level under the tag "errorCode " with the text
                        // "code,message". For example, code 500 with message "timeout" is logged
                        // as "500,timeout".
                        Log.i("errorCode ",errorCode+","+message);
                    }
                })
        );
    }

    /**
     * Both values go to the server as given. The reply string is discarded and updateSucc carries
     * no data, so the view has to keep its own copy of the values it sent.
     */
    @Override
    public void updateSetting(int orderPush, int receiveOrder) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().updateSetting(orderPush,receiveOrder)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.updateSucc();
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

    @Override
    public void logOff() {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().logOff()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<HttpResponse.BaseRes>handleResult())
                .onErrorResumeNext(new HttpResultFunc<HttpResponse.BaseRes>())
                .subscribe(new Consumer<HttpResponse.BaseRes>() {
                    @Override
                    public void accept(HttpResponse.BaseRes baseRes) {
                        mView.onComplete();
                        // logOffSucc fires for any successful response. The BaseRes contents are
                        // not examined.
                        mView.logOffSucc();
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
