/*
 * Presenter that loads a page of messages, deletes a single message and fetches banner entries for
 * the message view. All three methods follow the same sequence: mView.onLoading(), then an API
 * call from RetrofitHelper.getApi() passed through RxUtil's two transformers and an HttpResultFunc
 * fallback. After that comes mView.onComplete(), followed by either the specific success callback
 * or showError plus a log line. Subscriptions are registered with addDisposable, and the methods
 * share no state besides mView, so each call finishes on its own.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.MsgRes;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.MsgContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MsgPresenter extends RxPresenter<MsgContract.View> implements MsgContract.Presenter {

    @Inject
    public MsgPresenter() {

    }

    @Override
    public void getMsgList(int page, int pageSize, int type) {
        mView.onLoading();
        // page, pageSize and type go to the server unchanged; the MsgRes that comes back is passed
        // whole to getMsgSucc, so any paging bookkeeping is up to the view.
        addDisposable(RetrofitHelper.getApi().getMsgList(page, pageSize,type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<MsgRes>())
                .subscribe(new Consumer<MsgRes>() {
                    @Override
                    public void accept(MsgRes s) throws Exception {
                        mView.onComplete();
                        mView.getMsgSucc(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        // The cast needs every error at this point to be an ApiException; any
                        // other Throwable type would throw ClassCastException here.
                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        // This logs the code and message joined by a comma under the tag
                        // "errorCode "; for example, code 404 with message "m" logs "404,m".
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void delMsg(String id, int position) {
        mView.onLoading();
        // Only id is sent to the server. position never leaves the device: the success consumer
        // captures it and hands it back, so delMsg("42", 3) ends in delSucc(3) once the delete
        // succeeds.
        addDisposable(RetrofitHelper.getApi().delMsg(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        mView.delSucc(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();

                        ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        // Failures are logged exactly as in getMsgList, after showError has
                        // already been called.
                        Log.i("errorCode ", errorCode + "," + errorMessage);

                    }
                }));
    }

    @Override
    public void getBanner() {
        mView.onLoading();
        // The banner list is handed to getBannarSucc exactly as received. This request also drives
        // onLoading and onComplete, so it shows the same loading state as a message request.
        addDisposable(RetrofitHelper.getApi().getBannar()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Bannar>>())
                .subscribe(new Consumer<List<Bannar>>() {
                    @Override
                    public void accept(List<Bannar> s) throws Exception {
                        mView.onComplete();
                        mView.getBannarSucc(s);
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

}
