/*
 * Loads a goods item's details, loads the address list and places orders, passing each server
 * reply to the view. All three methods share one sequence: onLoading, an API call from
 * RetrofitHelper.getApi(), RxUtil's scheduler and result transformers, HttpResultFunc for errors,
 * then addDisposable. Each consumer calls onComplete before its result callback, so every
 * onLoading is paired with exactly one onComplete. The presenter stores nothing between calls. The
 * view must therefore keep the chosen addrId and goodsId itself and pass them to submitOrder.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Good;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResponse;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.GoodsContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class GoodsPresenter extends RxPresenter<GoodsContract.View> implements GoodsContract.Presenter {
    @Inject
    public GoodsPresenter() {
    }

    /**
     * id selects the goods item to fetch. The Good object that comes back is handed to
     * getDetailSucc unchanged.
     */
    @Override
    public void getGoodsDetail(int id) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getGoodsDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<Good>() {
                    @Override
                    public void accept(Good good) {
                        mView.onComplete();
                        mView.getDetailSucc(good);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // As in every error consumer here, the cast requires the error to be an
                        // ApiException.
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                    }
                }));

    }

    /**
     * def is forwarded to getAddressList. No default address is picked here; the list goes to
     * getAddrSucc unfiltered.
     */
    @Override
    public void getDefAddr(String def) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getAddressList(def)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<List<Receiver>>() {
                    @Override
                    public void accept(List<Receiver> list) {
                        mView.onComplete();
                        mView.getAddrSucc(list);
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
     * Arguments are forwarded in the order note, addrId, goodsId, count. goodsId and addrId
     * are both int, so swapping them would still compile but send the wrong values.
     */
    @Override
    public void submitOrder(String note, int addrId, int goodsId, int count) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().submitOrder(note,addrId,goodsId,count)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<HttpResponse.GoodsBuyRes>() {
                    @Override
                    public void accept(HttpResponse.GoodsBuyRes response) {
                        mView.onComplete();
                        // Only payLogId is taken from the GoodsBuyRes reply. Any other fields it
                        // holds are not passed to the view.
                        mView.orderSubmitSucc(response.payLogId);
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
