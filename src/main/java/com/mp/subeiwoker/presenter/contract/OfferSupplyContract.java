/*
 * Uploads a list of photo paths and submits a supply offer, with results returned as a String map
 * or an argumentless opSucc.
 */
package com.mp.subeiwoker.presenter.contract;

import android.content.Context;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface OfferSupplyContract {

    interface Presenter extends BasePresenter<View> {
        void uploadImage(Context context, ArrayList<String> photos);

        /**
         * imgs and price are both Strings, so any joining or number formatting happens before this
         * call.
         */
        void offerSupply(String orderId, String remark, String imgs, String price);
    }

    interface View extends BaseView {
        void submitInfo(Map<String, String> info);

        void opSucc();
    }
}
