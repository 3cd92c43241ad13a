/*
 * Gives fragments the same presenter life cycle as the activity base. A fragment component built
 * on the app component injects the presenter, which is attached after the framework's onCreate and
 * detached before the fragment is destroyed. Loading and completion go straight to the base
 * fragment's indicators, and errors show a toast, with token errors passed to the activity's
 * re-login.
 */
package com.mp.subeiwoker.basic;

import android.os.Bundle;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.basic.BaseFragment;
import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.app.App;
import com.mp.subeiwoker.di.component.DaggerFragmentComponent;
import com.mp.subeiwoker.di.component.FragmentComponent;
import com.mp.subeiwoker.di.module.FragmentModule;
import com.mp.subeiwoker.http.ExceptionEngine;

import javax.inject.Inject;

/**
 * Fragment with a presenter: injected and attached in onCreate, before the view is made,
 * detached on destroy.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment<BaseActivity> implements BaseView {
    @Inject
    protected T mPresenter;

    /**
     * Each subclass calls getFragmentComponent().inject(this).
     */
    protected abstract void initInject();

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on each call, tied to this fragment through its module.
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so mPresenter is still null while super.onCreate
        // runs.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onLoading() {
        // Unlike the activity base, these calls don't switch to the UI thread; they run on the
        // calling thread.
        showLoading();
    }

    @Override
    public void onComplete() {
        showComplete();
    }

    @Override
    public void showError(int code, String msg) {
        EventUtil.showToast(mContext, msg);
        if (code == ExceptionEngine.TOKEN_EXPIRE || code == ExceptionEngine.TOKEN_EXCHANGE) {
            BaseMvpActivity.reLogin(mContext);
        }
    }
}
