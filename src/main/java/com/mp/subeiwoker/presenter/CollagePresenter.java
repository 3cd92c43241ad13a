/*
 * Serves three lists to the collage view. It fetches collage items and courses, each filtered by
 * type and category, and a page of mall goods found by keyword. Each method calls onLoading, runs
 * an API call composed with the scheduler and result helpers and with HttpResultFunc error
 * mapping, then calls onComplete. Only after that does it invoke the success callback or
 * showError.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Collage;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.entity.GoodsListRes;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.CollageContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class CollagePresenter extends RxPresenter<CollageContract.View> implements CollageContract.Presenter {

    @Inject
    public CollagePresenter() {

    }

    /**
     * type and category are passed on in that order, and the returned list goes unchanged to
     * getDataSucc.
     */
    @Override
    public void getCollageData( String type,String category) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getCollageData(type, category)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Collage>>())
        .subscribe(new Consumer<List<Collage>>() {
            @Override
            public void accept(List<Collage> data) throws Exception {
                mView.onComplete();
                mView.getDataSucc(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.onComplete();
                // The Throwable is cast to ApiException to get the code and display message for
                // showError.
                ApiException apiEx = (ApiException)throwable;
                String errorMsg = apiEx.getDisplayMessage();
                int errorCode = apiEx.getCode();
                mView.showError(errorCode,errorMsg);
            }
        }));
    }

    /**
     * Takes the same type and category pair as getCollageData but calls the course request. Its
     * result arrives on getCourseSucc, so the two lists reach the view through separate callbacks.
     */
    @Override
    public void getCourseData(String type,String category) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getCourseData(type, category)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Course>>())
                .subscribe(new Consumer<List<Course>>() {
                    @Override
                    public void accept(List<Course> data) throws Exception {
                        mView.onComplete();
                        mView.getCourseSucc(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException apiEx = (ApiException)throwable;
                        String errorMsg = apiEx.getDisplayMessage();
                        int errorCode = apiEx.getCode();
                        mView.showError(errorCode,errorMsg);
                    }
                }));
    }

    /**
     * No paging state is kept here; each call fetches exactly the page it is given. pageNow and
     * pageSize are forwarded untouched along with the keyword.
     */
    @Override
    public void getMallGoods(int pageNow, int pageSize, String keyword) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getMallGoods(pageNow, pageSize,keyword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<GoodsListRes>())
        .subscribe(new Consumer<GoodsListRes>() {
            @Override
            public void accept(GoodsListRes res) throws Exception {
                mView.onComplete();
                // The whole GoodsListRes goes to the view, not a bare list.
                mView.getGoodsSucc(res);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.onComplete();
                ApiException apiEx = (ApiException)throwable;
                String errorMsg = apiEx.getDisplayMessage();
                int errorCode = apiEx.getCode();
                mView.showError(errorCode,errorMsg);
            }
        }));
    }
}
