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
         * Image URLs go as one String, and both times are Strings.
         */
        void publishFinishInfo(String orderId, String servicInfo, String imgUrls, String serviceTime, String useTime);

        /**
         * reason is the only int here. time, rate and remark are Strings.
         */
        void doOrderTime(String orderId, String time, String rate, int reason, String remark);

        /**
         * getCodeSucc carries no code back to the view.
         */
        void getFinishCode(String orderId);

        /**
         * Upload results come back through submitInfo as a String map.
         */
        void uploadImage(Context context, ArrayList<String> photos, int i);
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
