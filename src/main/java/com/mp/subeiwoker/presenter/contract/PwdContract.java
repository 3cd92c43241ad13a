/*
 * Asks for a code for a phone, then resets the password with phone, new password and code, and
 * each step has its own View method.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface PwdContract {

    interface Presenter extends BasePresenter<View> {
        void getCode(String phone);
        void resetPwd(String phone, String newPwd, String code);

    }

    interface View extends BaseView {
        void getCodeSuccess();
        void resetSucc();

    }
}
