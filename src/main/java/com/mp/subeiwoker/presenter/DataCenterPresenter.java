/*
 * Fetches the data-center summary for its view. getDataInfo shows loading and runs the request. On
 * either outcome it ends loading first, then passes the view the DataCenter object or an error
 * code and message.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.DataCenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.DataCenterContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class DataCenterPresenter extends RxPresenter<DataCenterContract.View> implements DataCenterContract.Presenter {

    @Inject
    public DataCenterPresenter() {

    }

    @Override
    public void getDataInfo() {
        mView.onLoading();
        // onErrorResumeNext follows handleResult, so errors raised there are also passed through
        // HttpResultFunc before they reach the error consumer.
        addDisposable(RetrofitHelper.getApi().getDataCenterInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<DataCenter>())
                .subscribe(new Consumer<DataCenter>() {
                    @Override
                    public void accept(DataCenter center) throws Exception {
                        mView.onComplete();
                        mView.getDataSucc(center);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The cast to ApiException supplies the code and display message that
                        // showError receives.
                        ApiException apiEx = (ApiException)throwable;
                        String errorMsg = apiEx.getDisplayMessage();
                        int errorCode = apiEx.getCode();
                        mView.showError(errorCode, errorMsg);
                    }
                }));
    }
}
