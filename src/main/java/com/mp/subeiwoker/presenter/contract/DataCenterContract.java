/*
 * Ties a presenter with one parameterless request to a view whose getDataSucc receives a single
 * DataCenter object.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.DataCenter;

public interface DataCenterContract {

    interface Presenter extends BasePresenter<View> {
        void getDataInfo();

    }

    interface View extends BaseView {
        void getDataSucc(DataCenter result);

    }
}
