package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

public interface TakeCashContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * getUserInfoSucc repeats type, so replies can be told apart.
         */
        void getUserInfo(int type);
        /**
         * payType, amount and pwd are all Strings. submitSucc carries no data back.
         */
        void submitTakeCash(String payType, String amount, String pwd);
    }

    interface View extends BaseView {
        void getUserInfoSucc(User user,int type);
        void submitSucc();
    }
}
