/*
 * Loads a paged message list and banners, and deletes a message by a String id.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.MsgRes;

import java.util.List;

public interface MsgContract {

    interface Presenter extends BasePresenter<View> {
        void getMsgList(int page, int pageSize, int type);
        void getBanner();
        /**
         * position travels with msgId, and delSucc gives back an int position, letting the View
         * match the result to a list row.
         */
        void delMsg(String msgId, int position);

    }

    interface View extends BaseView {
        void getMsgSucc(MsgRes result);
        void getBannarSucc(List<Bannar> bannars);
        void delSucc(int position);

    }
}
