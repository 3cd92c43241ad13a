/*
 * Loads a rule list or help items for a classify String, and the View's only method, getListSucc,
 * receives a List of Rule.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Rule;

import java.util.List;

public interface RuleContract {

    interface Presenter extends BasePresenter<View> {
        void getRuleList();
        /**
         * classify is a String.
         */
        void getHelp(String classify);
    }

    interface View extends BaseView {
        void getListSucc(List<Rule> rules);
    }
}
