/*
 * A price offer and a delay request both end in the same argumentless opSucc, so the View cannot
 * tell them apart from the callback.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface OfferPriceContract {

    interface Presenter extends BasePresenter<View> {
        void offerPrice(String orderId, String price, String remark);

        void serviceDelay(String orderId, String remark);
    }

    interface View extends BaseView {
        void opSucc();

    }
}
