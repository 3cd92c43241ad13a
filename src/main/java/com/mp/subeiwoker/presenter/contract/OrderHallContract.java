/*
 * Pages the order list by an int type and runs three id-based actions that all report through the
 * same submitSucc.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.OrderListRes;

public interface OrderHallContract {

    interface Presenter extends BasePresenter<View> {
        void getOrderList(int page, int pageSize, int type);

        void doReject(String orderId);

        void doOnService(String orderId);

        void doQiangDan(String orderId);
    }

    interface View extends BaseView {
        /**
         * getOrderSucc receives an OrderListRes, the same type MyOrderContract uses for its order
         * list.
         */
        void getOrderSucc(OrderListRes orderList);

        void submitSucc();
    }
}
