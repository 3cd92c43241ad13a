/*
 * Issues four separate reads (user record, order counts, home counts and paged notices), each
 * answered by its own View method with a typed result.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.OrderCount;
import com.mp.subeiwoker.entity.User;

import java.util.List;

public interface OrderMainContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(int type);

        void getOrderCount();

        void getHomeCount();

        /**
         * Notices come back as a plain List rather than a paged wrapper, even though page and
         * pageSize are sent.
         */
        void getNotice(int page, int pageSize);
    }

    interface View extends BaseView {
        void getUserInfoSucc(User user, int type);

        void getNoticeSucc(List<Notice> notices);

        void getOrderCountSucc(OrderCount orderCount);

        void getHomeCountSucc(HomeCount homeCount);
    }
}
