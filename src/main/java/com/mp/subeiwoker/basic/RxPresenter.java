package com.mp.subeiwoker.basic;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the view and the running requests; detachView disposes the requests, and any made later
 * at once, so no answer reaches a closed screen. mView stays set, as upload callbacks outside Rx
 * may still report to it.
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.dispose();
    }
}
