/*
 * Presenter for the password screen. Each of its two methods shows loading, runs one API request,
 * then ends loading and reports success, or reports the ApiException's code and message through
 * showError and the log. The methods share no state and are not chained: getCode only reports that
 * the request went through, so whatever code resetPwd receives comes from its caller.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.PwdContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PwdPresenter extends RxPresenter<PwdContract.View> implements PwdContract.Presenter {

    /**
     * Empty injectable constructor; PwdPresenter_Factory builds instances through it.
     */
    @Inject
    public PwdPresenter() {
    }

    /**
     * resetSucc is called only once the server accepts mobile, newPwd and code together.
     */
    @Override
    public void resetPwd(String mobile, String newPwd, String code) {
        // onLoading comes first; both callbacks below call onComplete before anything else, so
        // loading always ends.
        mView.onLoading();
        // The three arguments are passed to the API unchanged and in the same order.
        addDisposable(RetrofitHelper.getApi().resetPwd(mobile,newPwd,code)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        mView.onComplete();
                        mView.resetSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The throwable is cast to ApiException to get the message and code shown
                        // to the user.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));
    }

    /**
     * phone is passed unchanged, and loading runs for the whole request.
     */
    @Override
    public void getCode(String phone) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getCode(phone)
                .compose(RxUtil.<Boolean>rxSchedulerHelper())
                .compose(RxUtil.<Boolean>handleResult())
                .onErrorResumeNext(new HttpResultFunc<Boolean>())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean b) throws Exception {
                        mView.onComplete();
                        // getCodeSuccess is called whenever the request succeeds, whatever the
                        // Boolean value is.
                        mView.getCodeSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));

    }
}
