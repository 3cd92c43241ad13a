/*
 * Reads the user record and a paged wallet record list filtered by a String type, with records
 * arriving wrapped in a WalletRecordRes.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WalletRecordRes;

public interface WalletContract {

    interface Presenter extends BasePresenter<View> {

        void getUserInfo(int type);
        void getRecordList(int page, int pageSize, String type);
    }

    interface View extends BaseView {
        void getUserInfoSucc(User user,int type);
        void getRecordListSucc(WalletRecordRes result);
    }
}
