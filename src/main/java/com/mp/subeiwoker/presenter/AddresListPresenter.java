/*
 * Loads the receiver address list for the address-management view. getData shows loading and runs
 * the request. On either outcome it ends loading before it passes the view the list, or an error
 * code and message.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.AddressManageContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AddresListPresenter extends RxPresenter<AddressManageContract.View> implements AddressManageContract.Presenter {

    @Inject
    public AddresListPresenter() {

    }

    @Override
    public void getData(String def) {
        mView.onLoading();
        // onErrorResumeNext comes after the scheduler and result helpers, so errors raised inside
        // handleResult also reach HttpResultFunc. The subscription is handed to the presenter
        // through addDisposable.
        addDisposable(RetrofitHelper.getApi().getAddressList(def)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Receiver>>())
        .subscribe(new Consumer<List<Receiver>>() {
            @Override
            public void accept(List<Receiver> list) throws Exception {
                mView.onComplete();
                mView.getDataSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.onComplete();
                // The error is cast to ApiException to read the code and display message that
                // showError receives.
                ApiException apiEx = (ApiException)throwable;
                String errorMsg = apiEx.getDisplayMessage();
                int errorCode = apiEx.getCode();
                mView.showError(errorCode, errorMsg);
            }
        }));
    }
}
