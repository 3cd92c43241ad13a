/*
 * Loads the user record, the service classification list and areas level by level, and submits the
 * chosen service areas and classifications. Every method sends one Retrofit call through the same
 * chain of rxSchedulerHelper, handleResult and an onErrorResumeNext stage with HttpResultFunc. It
 * then reports the outcome to the shared view mView. Every method except getArea frames its
 * request with onLoading and onComplete. getArea reports only the result or the error. Each
 * subscription is handed to addDisposable from RxPresenter.
 */
package com.mp.subeiwoker.presenter;

import android.text.TextUtils;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.ServiceContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * 服务资料设置
 */
public class ServicePresenter extends RxPresenter<ServiceContract.View> implements ServiceContract.Presenter {

    /**
     * Takes no dependencies and is built through ServicePresenter_Factory. mView must be non-null
     * before a request method runs, because most methods call it at once and every callback uses
     * it.
     */
    @Inject
    public ServicePresenter(){

    }

    /**
     * type is not sent to the server. It comes back unchanged in getUserInfoSucc, which lets one
     * view tell apart replies to several getUserInfo calls that share the same success callback.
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
                        // onComplete runs before the success or error callback in each framed
                        // method, so the loading state is closed before the view acts on the
                        // outcome.
                        mView.onComplete();
                        mView.getUserInfoSucc(user,type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast assumes every error reaching this handler is an ApiException.
                        // Any other Throwable type makes it throw ClassCastException inside the
                        // error consumer, before showError is reached.
                        ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                    }
                })
        );
    }

    /**
     * Passes the classification list to getClassifySucc without filtering, so an empty list still
     * counts as success.
     */
    @Override
    public void getServiceClassify() {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getServiceClassify()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Classify>>())
                .subscribe(new Consumer<List<Classify>>() {
                    @Override
                    public void accept(List<Classify> list) {
                        mView.onComplete();
                         mView.getClassifySucc(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException exception = (ApiException)throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                    }
                })
        );
    }

    @Override
    public void submitServiceArea(String andCou, String normalTowns, String importantTowns) {
        mView.onLoading();
        // Only normalTowns and importantTowns come from the caller, and the first two request
        // arguments are fixed literals. The reply string is ignored, and submitSucc is the only
        // success signal.
        addDisposable(RetrofitHelper.getApi().updateServiceArea("1","",normalTowns,importantTowns)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.submitSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                    }
                })
        );
    }

    /**
     * Sends the two id strings in the order important then normal, matching the parameter order.
     * Their format is whatever the caller built, since nothing is checked here.
     */
    @Override
    public void submitServiceClassify(String importantIds, String normalIds) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().updateServiceClassify(importantIds,normalIds)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.submitSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException exception = (ApiException)throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                    }
                })
        );
    }

    /**
     * Fetches the child areas of areaPid at the given level. It calls neither onLoading nor
     * onComplete, so the view receives only getAreaSucc or showError.
     */
    @Override
    public void getArea(int areaPid, final int level) {
        // areaPid is read inside the anonymous consumer, so it must stay effectively final.
        // Assigning to it in this method would stop the code compiling.
        addDisposable(RetrofitHelper.getApi().getArea(areaPid,level)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> list) {
                        // A null list is dropped without any view call. An empty list is still
                        // passed on, with level and areaPid echoed back so the view can match the
                        // reply to its request.
                        if (null != list) {
                            mView.getAreaSucc(list,level,areaPid);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                       ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        if (TextUtils.isEmpty(message)) {

                        }
                        mView.showError(exception.getCode(),message);
                    }
                })
        );
    }
}
