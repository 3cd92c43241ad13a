package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.MallOrderListRes;

public interface OrderGoodsContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * type and status are ints, and there is no pageSize argument.
         */
        void getOrderList(int page, int type, int status);

        /**
         * position is not sent as an order field. cancelSucc takes it back, so the view knows
         * which row changed.
         */
        void doCancelOrder(String id, String msg, int position);
    }

    interface View extends BaseView {
        void getOrderSucc(MallOrderListRes result);

        void cancelSucc(int position);
    }
}
