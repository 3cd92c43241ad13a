package com.mp.subeiwoker.presenter.contract;

import android.content.Context;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Order;

import java.util.ArrayList;
import java.util.Map;

public interface OrderOpContract {

    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(String orderId);

        /**
         * Image URLs go as one String, and the sub-orders as one JSON String.
         */
        void publishFinishInfo(String orderId, String imgUrls, String code, String content, String detailsJson);

        /**
         * abnormal is the only int here. remark, time and reason are Strings.
         */
        void doOrderTime(String orderId, String remark, String time, int abnormal, String reason);

        /**
         * getCodeSucc carries no code back to the view.
         */
        void getFinishCode(String orderId);

        /**
         * Upload results come back through submitInfo as a String map.
         */
        void uploadImage(Context context, ArrayList<String> photos, int op);
    }

    interface View extends BaseView {
        void getDataSucc(Order order);

        /**
         * opSucc is shared, so it does not say which request finished.
         */
        void opSucc();

        void getCodeSucc();

        void submitInfo(Map<String, String> info);
    }
}
