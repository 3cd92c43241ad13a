/*
 * Reports an exception on an order. doOrderException sends the order id and a text description
 * through the doAbnomal request and tells the view whether it succeeded.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OrderMarkExceptionContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OrderMarkExceptionPresenter extends RxPresenter<OrderMarkExceptionContract.View>
        implements OrderMarkExceptionContract.Presenter {

    @Inject
    public OrderMarkExceptionPresenter() {
    }

    /**
     * The view enters its loading state first, and both outcomes call onComplete before opSucc or
     * showError. The String the server returns is not used.
     */
    @Override
    public void doOrderException(String orderId, String content) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().doAbnomal(orderId, content)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The cast treats the error as an ApiException, and its code and display
                        // message go to showError unchanged.
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }
}
