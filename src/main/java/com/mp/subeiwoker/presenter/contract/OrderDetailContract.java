/*
 * Loads one order by String id and runs three actions on it; the actions share submitSucc, while
 * the detail arrives as an Order through getDataSucc.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Order;

public interface OrderDetailContract {

    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String orderId);
        void doReject(String orderId);
        void doOnService(String orderId);
        void doQiangDan(String orderId);
    }

    interface View extends BaseView {
        void getDataSucc(Order order);
        void submitSucc();

    }
}
