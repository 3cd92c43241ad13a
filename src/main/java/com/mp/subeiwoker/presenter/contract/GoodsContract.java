package com.mp.subeiwoker.presenter.contract;

import com.calvotix.library.basic.BasePresenter;
import com.calvotix.library.basic.BaseView;
import com.mp.subeiwoker.entity.Good;
import com.mp.subeiwoker.entity.Receiver;

import java.util.List;

public interface GoodsContract {

    interface Presenter extends BasePresenter<View> {
        void getGoodsDetail(int id);
        /**
         * The receivers arrive as a List through getAddrSucc.
         */
        void getDefAddr(String def);
        /**
         * note is a String, while addrId, goodsId and count are ints. orderSubmitSucc hands back
         * the new order id as a String.
         */
        void submitOrder(String note, int addrId, int goodsId,int count);
    }

    interface View extends BaseView {
        void getDetailSucc(Good result);
        void getAddrSucc(List<Receiver> list);
        void orderSubmitSucc(String orderId);

    }
}
