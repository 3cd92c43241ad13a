package com.mp.subeiwoker.presenter.contract;

import android.content.Context;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;

/**
 * @description 实名认证
 */
public interface RealAuthContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes one path per call. The URL comes back in uploadImageSuccess.
         */
        void uploadImage(Context context, String path);
        /**
         * name, idCard and imgs are all Strings sent in one call. submitSucc carries no data.
         */
        void doSubmitRealInfo(String name, String idCard, String imgs);
    }

    interface View extends BaseView {
        void uploadImageSuccess(String url);
        void submitSucc();

    }
}
