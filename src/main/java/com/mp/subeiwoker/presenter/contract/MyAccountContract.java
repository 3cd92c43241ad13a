/*
 * Gathers account requests: reading the user, fetching an auth String, authorising with a captcha,
 * requesting codes, unbinding by an int type and binding with openId, nickname, avatar and code.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

public interface MyAccountContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(int type);
        void getAliAuthStr();
        void doAliAuth(String authCode ,String captcha);
        void doGetCode(String phone);
        void doUnbind(int type, String code);
        void bindWx(String openId, String nickname, String avatar, String code);
    }

    interface View extends BaseView {
        void getUserInfoSucc(User user,int type);
        void authSucc();
        void getAuthCodeSucc(String code);
        void getCodeSuccess();
        void unbindSucc();

    }
}
