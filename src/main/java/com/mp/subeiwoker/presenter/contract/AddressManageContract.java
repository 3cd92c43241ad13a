package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Receiver;

import java.util.List;

/**
 * Pairs the address-list screen's request with the callback that receives its result.
 */
public interface AddressManageContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * def is a String flag here ("1" asks for the default address only). The receivers arrive
         * through getDataSuccess as a List.
         */
        void getData(String def);

    }

    interface View extends BaseView {
        void getDataSuccess(List<Receiver> result);
        void delDataSuccess();

    }
}
