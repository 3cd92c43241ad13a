/*
 * Declares an empty presenter and view pair, with BasePresenter typed to this contract's own View.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

public interface CommentMgrContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
