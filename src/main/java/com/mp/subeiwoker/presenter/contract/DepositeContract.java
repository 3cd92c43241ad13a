/*
 * Binds a presenter to its View for reading the user record and submitting a cash request that
 * carries a payment password.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

public interface DepositeContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(int type);
        /**
         * payType stays a String. submitSucc carries no data back.
         */
        void submitTakeCash(String payType, String payPwd);
    }

    interface View extends BaseView {
        /**
         * getUserInfoSucc carries an int type beside the User, as getUserInfo also takes an int
         * type.
         */
        void getUserInfoSucc(User user,int type);
        void submitSucc();
    }
}
