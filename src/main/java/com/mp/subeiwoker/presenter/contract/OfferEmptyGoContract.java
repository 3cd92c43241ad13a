package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface OfferEmptyGoContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * reason stays a String. opSucc carries no data back.
         */
        void offerEmptyGo(String orderId, String reason);
    }

    interface View extends BaseView {
        void opSucc();

    }
}
