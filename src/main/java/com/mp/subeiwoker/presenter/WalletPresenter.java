/*
 * Loads pages of wallet records and the current user record, each as one Retrofit request reported
 * to the shared view mView. Both methods call onLoading and pass the request through
 * rxSchedulerHelper, handleResult and HttpResultFunc. They call onComplete before either handing
 * the result to the view or showing and logging the error.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WalletRecordRes;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.WalletContract;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletPresenter extends RxPresenter<WalletContract.View> implements WalletContract.Presenter {
    @Inject
    public WalletPresenter(){

    }
    /**
     * page, pageSize and type are passed to the API unchanged; nothing is computed locally.
     */
    @Override
    public void getRecordList(int page, int pageSize,String type) {
        // mView must be non-null here, because it is called before the request starts.
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getWalletRecord(page,pageSize,type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<WalletRecordRes>handleResult())
                .onErrorResumeNext(new HttpResultFunc<WalletRecordRes>())
                .subscribe(new Consumer<WalletRecordRes>() {
                    @Override
                    public void accept(WalletRecordRes res) {
                        mView.onComplete();
                        // The whole WalletRecordRes goes to the view unchanged. Merging pages, for
                        // example appending page 2 after page 1, is left to the view.
                        mView.getRecordListSucc(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        // The cast assumes every error here is an ApiException. Any other
                        // Throwable type throws ClassCastException before showError runs.
                        ApiException apiException = (ApiException)throwable;
                        String message = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode,message);
                        Log.i("errorCode ",errorCode+","+message);
                    }
                })
        );
    }

    /**
     * type is only echoed back in getUserInfoSucc, so the view can tell which of its getUserInfo
     * calls a reply answers.
     */
    @Override
    public void getUserInfo(final int type) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) {
                        mView.onComplete();
                        mView.getUserInfoSucc(user,type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String message = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode,message);
                        Log.i("errorCode ",errorCode+","+message);
                    }
                })
        );
    }
}
