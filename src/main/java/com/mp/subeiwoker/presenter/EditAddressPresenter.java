/*
 * Sends requests to add, delete and edit an address, and reports each outcome to the attached
 * view. Every method follows the same path. It marks the view as loading, builds a call from
 * RetrofitHelper.getApi(), runs it through RxUtil's scheduler and result transformers, maps errors
 * with HttpResultFunc, and registers the subscription with addDisposable. Both the success and
 * failure consumers call onComplete first, then either opSucc or showError, so each onLoading is
 * matched by exactly one onComplete. mView must be attached before any method runs, because each
 * method dereferences it at once.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResponse;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.EditAddressContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class EditAddressPresenter extends RxPresenter<EditAddressContract.View>
        implements EditAddressContract.Presenter {
    @Inject
    public EditAddressPresenter() {
    }

    @Override
    public void addNewAddress(String receiver, String phone, String province, String city, String area, String address) {
        // Loading is signalled before the request is built. Both consumers below close it with
        // onComplete, whichever way the request ends.
        mView.onLoading();
        // Arguments go to addAddr in the order receiver, phone, province, city, area, address. All
        // six are Strings, so a reordering would still compile and send the values to the wrong
        // fields.
        addDisposable(RetrofitHelper.getApi().addAddr(receiver,phone,province,city,area,address)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<HttpResponse.BaseRes>() {
                    @Override
                    public void accept(HttpResponse.BaseRes response) {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast relies on every error that reaches this consumer being an
                        // ApiException. Its code and display message are then passed unchanged to
                        // showError.
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                    }
                }));
    }

    /**
     * Only the id is sent, and the reply body is ignored. The view gets the same opSucc callback
     * as add and edit, so it cannot tell from the callback alone which operation finished.
     */
    @Override
    public void delAddress(int id) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().delAddr(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<HttpResponse.BaseRes>() {
                    @Override
                    public void accept(HttpResponse.BaseRes response) {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                    }
                }));
    }

    /**
     * On success the view hears opSucc, as for a new address.
     */
    @Override
    public void modifyAddress(int id, String receiver, String phone, String province, String city, String area, String address) {
        mView.onLoading();
        // id comes first and selects the address to change. The remaining six fields follow the
        // same order as addAddr.
        addDisposable(RetrofitHelper.getApi().editAddr(id,receiver,phone,province,city,area,address)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        // The success value is typed String here, not BaseRes as in add and
                        // delete, and it is never read.
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                    }
                }));
    }
}
