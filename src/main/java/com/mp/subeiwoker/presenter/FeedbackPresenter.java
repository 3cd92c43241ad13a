/*
 * Submits feedback text to the server and reports success or failure to the view. The request
 * marks the view as loading, passes through RxUtil's scheduler and result transformers and
 * HttpResultFunc, and is tracked with addDisposable. On either outcome the consumer calls
 * onComplete before submitSucc or showError.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.FeedbackContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    @Inject
    public FeedbackPresenter() {
    }

    @Override
    public void doSubmitInfo(String content) {
        mView.onLoading();
        // content is forwarded as is. There is no empty or length check here, so an empty string
        // still goes to the server.
        addDisposable(RetrofitHelper.getApi().feedBack(content)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String response) {
                                   mView.onComplete();
                                   mView.submitSucc();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   mView.onComplete();
                                   // The cast assumes the error is an ApiException, as in the
                                   // other presenters.
                                   final ApiException apiException = (ApiException) throwable;
                                   String errorMessage = apiException.getDisplayMessage();
                                   int errorCode = apiException.getCode();
                                   mView.showError(errorCode, errorMessage);
                                   // The failure is also logged at info level under the tag
                                   // "errorCode ", which ends in a space. This happens after
                                   // showError, so an exception thrown by the view would skip the
                                   // log line.
                                   Log.i("errorCode ",errorCode+","+errorMessage);
                               }
                           }
                ));
    }
}
