/*
 * Reads the user record, completes profile fields and loads areas level by level, with separate
 * View methods for each result.
 */
package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;

import java.util.List;

public interface MineContract {

    interface Presenter extends BasePresenter<View> {
        void getUserInfo(int type);

        /**
         * Region ids, address, lat and lng all travel as Strings, so no number parsing happens at
         * this layer.
         */
        void complateUserInfo(String emTel, String provinceId, String cityId
                , String countryId, String address, String lat, String lng);
        void getArea(int areaPid,int level);
    }

    interface View extends BaseView {
        void getUserInfoSucc(User user,int type);
        void complateSucc();
        /**
         * getAreaSucc carries an int level beside the areas, as getArea takes an int level too.
         */
        void getAreaSucc(List<Area> areas, int level);
    }
}
