package com.calvotix.library.basic;

/**
 * View基类：Presenter通过它通知加载状态与错误
 */
public interface BaseView {

    /**
     * 开始加载
     */
    void onLoading();

    /**
     * 加载结束
     */
    void onComplete();

    /**
     * 请求出错
     */
    void showError(int code, String msg);
}
