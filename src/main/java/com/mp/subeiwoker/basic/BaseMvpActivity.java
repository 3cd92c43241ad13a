package com.mp.subeiwoker.basic;

import android.content.Context;
import android.os.Bundle;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.app.App;
import com.mp.subeiwoker.di.component.ActivityComponent;
import com.mp.subeiwoker.di.component.DaggerActivityComponent;
import com.mp.subeiwoker.di.module.ActivityModule;
import com.mp.subeiwoker.http.ExceptionEngine;
import com.mp.subeiwoker.ui.activitys.LoginActivity;
import com.mp.subeiwoker.utils.ActivityStackManager;
import com.mp.subeiwoker.utils.JumpUtil;

import javax.inject.Inject;

/**
 * Activity with a presenter: injected and attached before BaseActivity.onCreate runs initView,
 * detached on destroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    @Inject
    protected T mPresenter;

    /**
     * Each subclass calls getActivityComponent().inject(this).
     */
    protected abstract void initInject();

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * The view calls come on the UI thread: the presenters' OSS upload callbacks call them from the
     * upload's own thread.
     */
    @Override
    public void onLoading() {
        runOnUiThread(this::showLoading);
    }

    @Override
    public void onComplete() {
        runOnUiThread(this::showComplete);
    }

    @Override
    public void showError(int code, String msg) {
        runOnUiThread(() -> {
            toast(msg);
            if (code == ExceptionEngine.TOKEN_EXPIRE || code == ExceptionEngine.TOKEN_EXCHANGE) {
                reLogin(this);
            }
        });
    }

    /**
     * The token expired or the account signed in elsewhere: the local login is cleared and the
     * login screen shown, as the exit in Settings does. Only the first of several such errors
     * does this; the others find the login already cleared.
     */
    static void reLogin(Context context) {
        if (!SPUtils.readBoolean(context, "user", "islogin")) {
            return;
        }
        SPUtils.saveString(context, "version_info", "token", "");
        SPUtils.saveBoolean(context, "user", "islogin", false);
        JumpUtil.go2LoginActivity(context);
        ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
    }
}
