/*
 * Asks the server for the parameters of a deposit payment through Alipay or WeChat Pay and passes
 * them to the view. Both methods send the tradeType and bond strings unchanged. Each shows loading
 * first and ends it with onComplete on either outcome.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.AlipayInfo;
import com.mp.subeiwoker.entity.WXPayParment;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OrderPayContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Built by Dagger and holds no fields, so both requests can be in flight at once, and each reports
 * separately through mView.
 */
public class OrderPayPresenter extends RxPresenter<OrderPayContract.View> implements OrderPayContract.Presenter {

    @Inject
    public OrderPayPresenter() {
    }

    @Override
    public void getAlipayParm(String tradeType, String bond) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().payAliDeposite(tradeType, bond)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<AlipayInfo>() {
                    @Override
                    public void accept(AlipayInfo alipayInfo) throws Exception {
                        mView.onComplete();
                        if (alipayInfo != null) {
                            mView.getAlipayPramSuceess(alipayInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The error is cast to ApiException, and its code and display message go
                        // to showError.
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }

    @Override
    public void getWXPayPram(String tradeType, String bond) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().payWXDeposite(tradeType, bond)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<WXPayParment>() {
                    @Override
                    public void accept(WXPayParment parment) throws Exception {
                        mView.onComplete();
                        if (parment != null) {
                            mView.getWXPayParmSuccess(parment);
                        }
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
