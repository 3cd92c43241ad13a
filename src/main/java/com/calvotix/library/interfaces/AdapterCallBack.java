package com.calvotix.library.interfaces;

/**
 * 适配器创建回调
 * @param <A>
 */
public interface AdapterCallBack<A> {
    /**
     * Returns the adapter; refreshAdapter is the separate hook for updating it.
     */
    A createAdapter();
    void refreshAdapter();
}
