/*
 * Edits a profile: reads the user, uploads one local image path, updates the head image URL and
 * the name, completes address fields and loads areas by level.
 */
package com.mp.subeiwoker.presenter.contract;

import android.content.Context;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;

import java.util.List;

public interface PersonalDataContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(int type);
        /**
         * uploadImage takes a single path here, not a list of paths.
         */
        void uploadImage(Context context, String path);
        /**
         * The success callback, updateImageSuccess, also receives the url String.
         */
        void updateHeadImage(String imageUrl);
        void updateUserName(String username);
        /**
         * Region ids, address and coordinates are all Strings.
         */
        void complateUserInfo(String emTel, String provinceId, String cityId
                , String countryId, String address, String lat, String lng);
        void getArea(int areaPid, int level);
    }

    interface View extends BaseView {
        void getUserInfoSucc(User user,int type);
        void updateImageSuccess(String url);
        void updateSuccess(String url);
        void complateSucc();
        /**
         * level comes back with the areas, as getArea takes an int level too.
         */
        void getAreaSucc(List<Area> areas, int level);
    }
}
