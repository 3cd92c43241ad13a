/*
 * Declares add, delete and modify requests for one address, plus view methods that report success
 * or receive a Receiver with an address String.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Receiver;

public interface EditAddressContract {

    interface Presenter extends BasePresenter<View> {
        void addNewAddress(String nickName, String phone, String province
                , String city, String district, String detail);
        void delAddress(int addressID);
        /**
         * modifyAddress takes the same fields as addNewAddress, led by the int addressID that
         * delAddress also uses.
         */
        void modifyAddress(int addressID, String nickName, String phone, String province
                , String city, String district, String detail);
    }

    interface View extends BaseView {
        void opSucc();
        void setInitData(Receiver result,String address);

    }
}
