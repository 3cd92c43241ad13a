/*
 * Callback that receives the WeChat pay response which WXPayEntryActivity forwards.
 */
package com.mp.subeiwoker.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface MyWXPayCallbackListener {
    //接口方法，方便其他地方的使用回调
    void payResult(BaseResp baseResp);
}
