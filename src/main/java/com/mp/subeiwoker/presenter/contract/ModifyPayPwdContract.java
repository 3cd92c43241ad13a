/*
 * Requests a code for a phone, then changes the payment password with a code, and each step has
 * its own success method on the View.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface ModifyPayPwdContract {

    interface Presenter extends BasePresenter<View> {
      void doGetCode(String phone);
      void doModifyPayPwd(String pwd, String code);
    }

    interface View extends BaseView {
        void getCodeSuccess();
        void modifySuccess();

    }
}
