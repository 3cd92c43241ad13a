/*
 * Reads and completes the user's profile and loads lists of areas one level at a time, reporting
 * each result to the view. getUserInfo and complateUserInfo follow the shared pipeline: onLoading,
 * RxUtil transformers, HttpResultFunc, addDisposable, then onComplete before the result callback.
 * getArea differs in three ways. It never calls onLoading or onComplete, it drops null results,
 * and it shows an error only when the display message is non-empty. Area lookups therefore never
 * change the view's loading state.
 */
package com.mp.subeiwoker.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.MineContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {
    @Inject
    public MinePresenter(){

    }
    @Override
    public void getUserInfo(int type){

        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User userInfo) {
                        mView.onComplete();
                        // type is not sent. It is captured and returned with the User, in the same
                        // way as the method of the same name in HomePresenter.
                        mView.getUserInfoSucc(userInfo,type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ",errorCode+","+errorMessage);
                    }
                }));
    }

    /**
     * Seven string fields are forwarded by position in the order emTel, provinceId, cityId,
     * countryId, address, lat, lng. Because every parameter is a String, a swapped order compiles
     * unnoticed.
     */
    @Override
    public void complateUserInfo(String emTel,String provinceId,String cityId,String countryId,String address,String lat,String lng){
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().complateUserInfo(emTel,provinceId,cityId,countryId,address,lat,lng)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        mView.onComplete();
                        // The String reply is not read. complateSucc carries no data, so the
                        // updated profile is not passed back to the view.
                        mView.complateSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        int errorCode = apiException.getCode();
                        mView.showError(errorCode, errorMessage);
                        Log.i("errorCode ",errorCode+","+errorMessage);
                    }
                }));
    }
    @Override
    public void getArea(int areaPid,int level){
        // There is no onLoading here and no onComplete in either consumer. Calling getArea while
        // another request is loading therefore does not end that loading early.
        addDisposable(RetrofitHelper.getApi().getArea(areaPid,level)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(List<Area> response) {
                        // A null list is dropped, so getAreaSucc only ever receives a non-null
                        // list. level is echoed back so the view can match the result to its
                        // request.
                        if(response!=null) {
                            mView.getAreaSucc(response, level);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The cast still assumes an ApiException. Its code is read only when a
                        // message is going to be shown.
                        final ApiException apiException = (ApiException) throwable;
                        String errorMessage = apiException.getDisplayMessage();
                        // TextUtils.isEmpty is true for both null and "". An ApiException with
                        // either display message is swallowed: showError is skipped and the
                        // failure leaves no trace in the view.
                        if(!TextUtils.isEmpty(errorMessage)) {
                            mView.showError(apiException.getCode(), errorMessage);
                        }
                    }
                }));
    }
}
