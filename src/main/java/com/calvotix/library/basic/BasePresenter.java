package com.calvotix.library.basic;

/**
 * Presenter基类
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * 绑定
     * */
    void attachView(T view);

    /**
     * 解绑
     * */
    void detachView();
}
