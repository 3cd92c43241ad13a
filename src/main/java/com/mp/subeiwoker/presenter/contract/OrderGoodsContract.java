/*
 * Pages a mall order list and cancels a single order.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.MallOrderListRes;

public interface OrderGoodsContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * page, pageSize and type are all ints.
         */
        void getOrderList(int page, int pageSize, int type);

        /**
         * position is carried beside openId and orderId, and cancelSucc gives back an int position
         * so the View can match the removed row.
         */
        void doCancelOrder(String openId, String orderId, int position);
    }

    interface View extends BaseView {
        void getOrderSucc(MallOrderListRes result);

        void cancelSucc(int position);
    }
}
