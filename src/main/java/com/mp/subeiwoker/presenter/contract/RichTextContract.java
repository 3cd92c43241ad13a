/*
 * Fetches course content by a String id and makes a second request with no arguments; the View
 * declares one method, which receives a Course.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Course;

public interface RichTextContract {

    interface Presenter extends BasePresenter<View> {
        void getCourseInfo(String id);

        void getPrivateProtocal();
    }

    interface View extends BaseView {
        void getCourseInfoSucc(Course result);

    }
}
