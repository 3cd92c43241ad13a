/*
 * Both methods open with onLoading and call onComplete in either the success or error handler
 * before passing the outcome on; errors go to showError with the ApiException's code and display
 * message. Paging is left to the caller, which supplies page, pageSize and type that are passed
 * unchanged to getMallOrderList, so the presenter keeps no paging state between calls.
 */
package com.mp.subeiwoker.presenter;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.MallOrderListRes;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.OrderGoodsContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Lists mall orders page by page and cancels them. A page goes to getOrderSucc, a cancel to
 * cancelSucc.
 */
public class OrderGoodsPresenter extends RxPresenter<OrderGoodsContract.View> implements OrderGoodsContract.Presenter {

    @Inject
    public OrderGoodsPresenter() {
    }

    @Override
    public void getOrderList(int page,int pageSize,int type) {
        mView.onLoading();
        // No field of MallOrderListRes is read here; the whole response goes to getOrderSucc.
        addDisposable(RetrofitHelper.getApi().getMallOrderList(page,pageSize,type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<MallOrderListRes>() {
                    @Override
                    public void accept(MallOrderListRes orderListRes) {
                        mView.onComplete();
                        mView.getOrderSucc(orderListRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException ex = (ApiException) throwable;
                        String errorMessage = ex.getDisplayMessage();
                        int code=ex.getCode();
                        mView.showError(code, errorMessage);
                    }
                }));
    }

    /**
     * openId and orderId go to doCancelMallOrder; position never leaves the presenter and is used
     * only in the success callback.
     */
    @Override
    public void doCancelOrder(String openId,String orderId,int position) {
        mView.onLoading();
        // The cancel response is parsed as MallOrderListRes; success hands the position back to
        // cancelSucc, which removes that row.
        addDisposable(RetrofitHelper.getApi().doCancelMallOrder(openId,orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<MallOrderListRes>() {
                    @Override
                    public void accept(MallOrderListRes orderListRes) {
                        mView.onComplete();
                        // position is returned exactly as passed, so it identifies the cancelled
                        // row only if the view's list has not shifted since the call.
                        mView.cancelSucc(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast requires each error here to be an ApiException; its code and
                        // message go to showError as they are.
                        ApiException ex = (ApiException) throwable;
                        String errorMessage = ex.getDisplayMessage();
                        int code=ex.getCode();
                        mView.showError(code, errorMessage);
                    }
                }));
    }

}
