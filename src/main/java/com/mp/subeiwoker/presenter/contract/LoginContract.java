/*
 * Offers password login and code login beside a code request for a phone, and both login routes
 * report through the same loginSuccess with a User.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

public interface LoginContract {

    interface Presenter extends BasePresenter<View> {
        void doGetCode(String phone);
        void login(String phone, String password);
        void loginWithSms(String phone, String sms);
    }
    interface View extends BaseView{
        void loginSuccess(User user);
        void getCodeSuccess();

    }
}
