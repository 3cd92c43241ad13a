/*
 * Covers a filtered, paged order list, two order actions by String id and a paged offer record
 * list.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.OfferPriceRes;
import com.mp.subeiwoker.entity.OrderListRes;

public interface MyOrderContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * keywords, type, status and orderByColumn are all Strings, and getOrderSucc receives an
         * OrderListRes wrapper rather than a bare List.
         */
        void getMyOrderList(int page, int pageSize, String keywords, String type,String status,String orderByColumn);
        void doReject(String orderId);
        void doOnService(String orderId);
        /**
         * Here status is an int, unlike the String status in getMyOrderList.
         */
        void getOfferRecord(int page, int pageSize, int status);

    }

    interface View extends BaseView {
        void getOrderSucc(OrderListRes result);
        void submitSucc();
        void getRecordSucc(OfferPriceRes res);
    }
}
