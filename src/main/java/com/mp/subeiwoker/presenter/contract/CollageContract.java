package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Collage;
import com.mp.subeiwoker.entity.Course;
import com.mp.subeiwoker.entity.GoodsListRes;

import java.util.List;

public interface CollageContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * type and category travel as Strings. Nothing at this layer parses or checks them.
         */
        void getCollageData(String type, String category);

        /**
         * type and category are plain Strings. getCourseSucc gets only the list.
         */
        void getCourseData(String type,String category);

        /**
         * page and pageSize select one slice. getGoodsSucc gets the whole GoodsListRes, not a bare
         * list.
         */
        void getMallGoods(int page, int pageSize, String keyword);
    }

    interface View extends BaseView {
        void getDataSucc(List<Collage> collage);

        void getCourseSucc(List<Course> list);

        void getGoodsSucc(GoodsListRes goods);
    }
}
