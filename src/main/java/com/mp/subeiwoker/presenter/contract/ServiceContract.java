package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Classify;
import com.mp.subeiwoker.entity.User;

import java.util.List;

public interface ServiceContract {

    interface Presenter extends BasePresenter<View> {
        void getServiceClassify();
        void getArea(int areaPid, int level);
        /**
         * Important and normal ids are each joined into one String per argument.
         */
        void submitServiceClassify(String importantIds, String normalIds);
        /**
         * importantTowns is a third String beside andCou and normalTowns.
         */
        void submitServiceArea(String andCou, String normalTowns, String importantTowns);
        void getUserInfo(int type);
    }

    interface View extends BaseView {
        void getClassifySucc(List<Classify> result);
        /**
         * Both level and parentId come back, so the view can tell which tier and which parent a
         * reply belongs to.
         */
        void getAreaSucc(List<Area> areas, int level, int parentId);
        /**
         * Both submit calls share submitSucc.
         */
        void submitSucc();
        void getUserInfoSucc(User user,int type);

    }
}
