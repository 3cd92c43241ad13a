/*
 * Groups four requests (user record, paged notices, banners and counts), each with its own View
 * method, so results come back through separate calls rather than one combined object.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Bannar;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.User;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(int type);
        /**
         * page and pageSize are ints, and getNoticeSucc receives a plain List of Notice rather
         * than a paged wrapper.
         */
        void getNotice(int page, int pageSize);
        void getBanner();
        void getHomeCount();

    }

    interface View extends BaseView {
        void getUserInfoSucc(User user,int type);
        void getNoticeSucc(List<Notice> list);
        void getBannarSucc(List<Bannar> bannars);
        void getHomeCountSucc(HomeCount homeCount);

    }
}
