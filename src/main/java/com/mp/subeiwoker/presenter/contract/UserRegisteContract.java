/*
 * Requests a code for a phone, then registers with phone, password and code; registeSuccess hands
 * the View a User.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

public interface UserRegisteContract {

    interface Presenter extends BasePresenter<View> {
        void doGetCode(String phone);
        void doUserRegiste(String phone, String password, String code);
    }
    interface View extends BaseView{
        void registeSuccess(User user);
        void getCodeSuccess();
    }
}
