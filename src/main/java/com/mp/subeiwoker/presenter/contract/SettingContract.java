package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

public interface SettingContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * logOffSucc carries no data.
         */
        void logOff();

        /**
         * Both orderPush and receiveOrder are ints. updateSucc does not say which setting changed.
         */
        void updateSetting(int orderPush, int receiveOrder);

        /**
         * type is repeated in getUserInfoSucc.
         */
        void getUserInfo(int type);
    }

    interface View extends BaseView {

        void getUserInfoSucc(User user,int type);

        void logOffSucc();

        void updateSucc();

    }
}
