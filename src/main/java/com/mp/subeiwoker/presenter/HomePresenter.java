/*
 * Fetches four independent pieces of data, each delivered to the view through its own callback:
 * banners, a count summary, a page of notices and the user profile. Each method marks the view as
 * loading and builds a request from RetrofitHelper.getApi(). It then applies RxUtil's scheduler
 * and result transformers and HttpResultFunc, and tracks the subscription with addDisposable.
 * Several loads can run at once, so their onLoading and onComplete calls may interleave. Even so,
 * every request ends with exactly one onComplete before its success callback or showError. Every
 * failure is also logged at info level with its code and display message.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.HomeContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    @Inject
    public HomePresenter() {

    }

    @Override
    public void getBanner() {
        mView.onLoading();
        // The call takes no parameters, so the server alone decides which banners are returned.
        addDisposable(RetrofitHelper.getApi()
                .getBannar()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<List<Bannar>>() {
                               @Override
                               public void accept(List<Bannar> response) {
                                   mView.onComplete();
                                   mView.getBannarSucc(response);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   mView.onComplete();
                                   final ApiException apiException = (ApiException) throwable;
                                   String errorMessage = apiException.getDisplayMessage();
                                   int errorCode = apiException.getCode();
                                   mView.showError(errorCode, errorMessage);
                                   // The failure is logged after showError with the tag "errorCode
                                   // ". The same pattern repeats in each error consumer of this
                                   // class.
                                   Log.i("errorCode ",errorCode+","+errorMessage);
                               }
                           }
                ));
    }

    @Override
    public void getHomeCount(){
        mView.onLoading();
        // Like getBanner, this request sends no arguments. The HomeCount result is passed to the
        // view as received.
        addDisposable(RetrofitHelper.getApi()
                .getHomeCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<HomeCount>() {
                               @Override
                               public void accept(HomeCount response) {
                                   mView.onComplete();
                                   mView.getHomeCountSucc(response);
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

    /**
     * currentPage and pageSize are passed through untouched. Nothing here decides whether pages
     * count from 0 or 1, so callers must match what the API expects.
     */
    @Override
    public void getNotice(int currentPage, int pageSize) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getNoticeList(currentPage,pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<List<Notice>>() {
                               @Override
                               public void accept(List<Notice> response) {
                                   mView.onComplete();
                                   // The list goes on with no emptiness check, so an empty page
                                   // reaches getNoticeSucc like any other.
                                   mView.getNoticeSucc(response);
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

    /**
     * type is not sent to the server. The success consumer captures it and passes it to
     * getUserInfoSucc, so the view can tell which of its requests the profile answers.
     */
    @Override
    public void getUserInfo(int type){

        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User userInfo) {
                        mView.onComplete();
                        // The same User is delivered whatever the value of type; only the echoed
                        // value differs.
                        mView.getUserInfoSucc(userInfo,type);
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
                }));
    }
}
