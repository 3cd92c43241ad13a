/*
 * Presenter for a rich-text page. Both methods show loading, request a Course from the API, and
 * end loading in either callback. Errors are reported as the ApiException's code and message
 * through showError and are not logged. Only getCourseInfo passes the loaded Course on to the
 * view.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.RichTextContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class RichTextPresenter extends RxPresenter<RichTextContract.View> implements RichTextContract.Presenter {
    /**
     * Empty injectable constructor; RichTextPresenter_Factory builds instances through it.
     */
    @Inject
    public RichTextPresenter() {
    }

    /**
     * id goes to the API unchanged, and the Course it returns goes straight to getCourseInfoSucc.
     */
    @Override
    public void getCourseInfo(String id) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getCourseInfo(id)
                .compose(RxUtil.<Course>rxSchedulerHelper())
                .compose(RxUtil.<Course>handleResult())
                .onErrorResumeNext(new HttpResultFunc<Course>())
                .subscribe(new Consumer<Course>() {
                    @Override
                    public void accept(@NonNull Course course) throws Exception {
                        mView.onComplete();
                        mView.getCourseInfoSucc(course);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                    }
                }));
    }

    /**
     * Calls getPrivateText with the fixed argument 2 and no caller input.
     */
    @Override
    public void getPrivateProtocal() {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getPrivateText(2)
                .compose(RxUtil.<Course>rxSchedulerHelper())
                .compose(RxUtil.<Course>handleResult())
                .onErrorResumeNext(new HttpResultFunc<Course>())
                .subscribe(new Consumer<Course>() {
                    @Override
                    public void accept(@NonNull Course course) throws Exception {
                        // On success only the loading state ends; the Course is not passed to the
                        // view.
                        mView.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The throwable is cast to ApiException for the message and code.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                    }
                }));
    }
}
