package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.AlipayInfo;
import com.mp.subeiwoker.entity.WXPayParment;

public interface OrderPayContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Each pay channel has its own request and callback. tradeType is sent with both as a
         * String.
         */
        void getAlipayParm(String tradeType, String bond);
        void getWXPayPram(String tradeType, String bond);
    }

    interface View extends BaseView {

        void getAlipayPramSuceess(AlipayInfo alipayInfo);

        void getWXPayParmSuccess(WXPayParment wxPayParment);

    }
}
