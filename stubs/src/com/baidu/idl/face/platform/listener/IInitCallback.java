package com.baidu.idl.face.platform.listener;

/**
 * Stand-in for the Baidu face SDK's licence-check callback
 * (com.baidu.idl.face.platform.listener.IInitCallback).
 */
public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
