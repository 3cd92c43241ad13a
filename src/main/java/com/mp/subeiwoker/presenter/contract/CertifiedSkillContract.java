/*
 * Pairs a presenter, typed to its own View through BasePresenter, with the methods that view
 * exposes for skill photos, skill details and the user record.
 */
package com.mp.subeiwoker.presenter.contract;

import android.content.Context;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.User;

import java.util.ArrayList;
import java.util.Map;

public interface CertifiedSkillContract {

    interface Presenter extends BasePresenter<View> {
        void uploadImage(Context context, ArrayList<String> photos);
        /**
         * Here photos is one String, unlike the ArrayList of paths that uploadImage takes.
         */
        void doUploadSkillInfo(String skillName, String photos, int skillType);
        void getUserInfo();
    }

    interface View extends BaseView {
        void submitInfo(Map<String,String> info);
        void opSucc();
        void getUserInfoSucc(User user);
    }
}
