/*
 * Presenter for rule and help lists. Each method shows loading, runs one API request returning a
 * list of Rule, ends loading in either callback, and then delivers the list or the ApiException's
 * code and message. Both methods report success through the same getListSucc, so the view receives
 * help entries and rules the same way. When both requests are in flight, each result reaches the
 * view as soon as its request finishes.
 */
package com.mp.subeiwoker.presenter;

import android.util.Log;

import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Rule;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.presenter.contract.RuleContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RulePresenter extends RxPresenter<RuleContract.View> implements RuleContract.Presenter {
    /**
     * Empty injectable constructor; RulePresenter_Factory builds instances through it.
     */
    @Inject
    public RulePresenter() {
    }

    /**
     * Takes no arguments and loads the rule list.
     */
    @Override
    public void getRuleList() {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getRules()
                .compose(RxUtil.<List<Rule>>rxSchedulerHelper())
                .compose(RxUtil.<List<Rule>>handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Rule>>())
                .subscribe(new Consumer<List<Rule>>() {
                    @Override
                    public void accept(@NonNull List<Rule> list) throws Exception {
                        // Loading ends before the list is delivered.
                        mView.onComplete();
                        mView.getListSucc(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The throwable is cast to ApiException; its message and code go to
                        // showError and to the log.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));
    }

    /**
     * classify is passed through with a fixed first argument of 2; the result type matches
     * getRuleList.
     */
    @Override
    public void getHelp(String classify) {
        // Loading starts before the request, as in getRuleList.
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getHelps(2,classify)
                .compose(RxUtil.<List<Rule>>rxSchedulerHelper())
                .compose(RxUtil.<List<Rule>>handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Rule>>())
                .subscribe(new Consumer<List<Rule>>() {
                    @Override
                    public void accept(@NonNull List<Rule> list) throws Exception {
                        mView.onComplete();
                        // The same view callback as getRuleList, so the view cannot tell from the
                        // call which request produced this list.
                        mView.getListSucc(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // Errors are handled exactly as in getRuleList: shown through showError
                        // and logged.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));
    }
}
