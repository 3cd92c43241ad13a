/*
 * Links a presenter that sends one content String to a view whose submitSucc carries no data back.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface FeedbackContract {

    interface Presenter extends BasePresenter<View> {
        void doSubmitInfo(String content);
    }

    interface View extends BaseView {
        void submitSucc();
    }
}
