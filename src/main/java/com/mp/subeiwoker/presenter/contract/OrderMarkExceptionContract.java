/*
 * Sends an order id and a reason String, and the View learns of success only through an
 * argumentless opSucc.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface OrderMarkExceptionContract {

    interface Presenter extends BasePresenter<View> {
        void doOrderException(String orderId, String reason);
    }

    interface View extends BaseView {
        void opSucc();

    }
}
