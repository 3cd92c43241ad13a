/*
 * Fetches the figures a main order screen shows (order counts, home counts, a page of notices and
 * the user's profile) and passes each result or error to the attached view. Every method follows
 * one pattern. It builds a Retrofit call, passes it through RxUtil's scheduler and result
 * transformers, maps errors with HttpResultFunc, and subscribes with one success consumer and one
 * failure consumer. Each subscription is handed to addDisposable from RxPresenter. Both consumers
 * call onComplete on the view before anything else.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.OrderCount;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OrderMainContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class OrderMainPresenter extends RxPresenter<OrderMainContract.View> implements OrderMainContract.Presenter {

    @Inject
    public OrderMainPresenter() {
    }

    /**
     * No onLoading call comes before this request. On success the view gets onComplete and then
     * getOrderCountSucc with the parsed OrderCount, in that order.
     */
    @Override
    public void getOrderCount() {
        addDisposable(RetrofitHelper.getApi().getOrderCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<OrderCount>() {
                    @Override
                    public void accept(OrderCount orderCount) throws Exception {
                        mView.onComplete();
                        mView.getOrderCountSucc(orderCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The cast treats each error as an ApiException. Its code and display
                        // message are what the view receives through showError and what is logged
                        // below.
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                        Log.i("errorCode ", errorCode + "," + msg);
                    }
                }));
    }

    /**
     * Same flow as getOrderCount, except that a HomeCount is delivered through getHomeCountSucc.
     */
    @Override
    public void getHomeCount() {
        addDisposable(RetrofitHelper.getApi().getHomeCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<HomeCount>() {
                    @Override
                    public void accept(HomeCount homeCount) throws Exception {
                        mView.onComplete();
                        mView.getHomeCountSucc(homeCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                        Log.i("errorCode ", errorCode + "," + msg);
                    }
                }));
    }

    /**
     * page and pageSize go to getNoticeList unchanged. The presenter keeps no paging state, so the
     * caller decides which page to ask for, and the view receives only that page's list.
     */
    @Override
    public void getNotice(int page, int pageSize) {
        addDisposable(RetrofitHelper.getApi().getNoticeList(page, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<List<Notice>>() {
                    @Override
                    public void accept(List<Notice> notices) throws Exception {
                        mView.onComplete();
                        mView.getNoticeSucc(notices);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                        Log.i("errorCode ", errorCode + "," + msg);
                    }
                }));
    }

    /**
     * type is not sent to the server; it is handed back unchanged to getUserInfoSucc with the
     * User. It is final because the anonymous consumer captures it. Unlike the other three
     * methods, the failure path here does not log.
     */
    @Override
    public void getUserInfo(final int type) {
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        mView.onComplete();
                        mView.getUserInfoSucc(user, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }
}
