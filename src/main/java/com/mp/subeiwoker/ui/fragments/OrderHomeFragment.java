/*
 * Shows a worker's order dashboard and keeps its counts, notice ticker and user state current.
 * lazyFetchData asks the presenter for order counts, user info and notices, and the presenter
 * answers through the get...Succ callbacks, which fill the labels. Home counts are requested only
 * from getUserInfoSucc, after the verification and profile checks pass. Pull-to-refresh, a
 * 30-second background loop through handler, and EventBus events all lead back to lazyFetchData.
 * mUser and the two tip flags link the fetch callbacks to onClick and onSupportVisible.
 */
package com.mp.subeiwoker.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.widget.marqueeview.MarqueeView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpFragment;
import com.mp.subeiwoker.entity.HomeCount;
import com.mp.subeiwoker.entity.Notice;
import com.mp.subeiwoker.entity.OrderCount;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OrderMainPresenter;
import com.mp.subeiwoker.presenter.contract.OrderMainContract;
import com.mp.subeiwoker.ui.OrderStatusEnum;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.OfferPriceRecordActivity;
import com.mp.subeiwoker.ui.activitys.OrderActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthActivity;
import com.mp.subeiwoker.ui.activitys.SearchActivity;
import com.mp.subeiwoker.utils.JumpUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHomeFragment extends BaseMvpFragment<OrderMainPresenter> implements OrderMainContract.View {
    private static final String TAG = "OrderHomeFragment";

    @BindView(R.id.tv_count_qiang)
    TextView tvCountQiang;
    @BindView(R.id.tv_count_offer)
    TextView tvCountOffer;
    @BindView(R.id.tv_num_today_on)
    TextView tvNumTodayOn;
    @BindView(R.id.tv_num_tomorrow_on)
    TextView tvNumTomorrowOn;
    @BindView(R.id.tv_num_after)
    TextView tvNumServiceAfter;
    @BindView(R.id.tv_wait_ondoor_num)
    TextView tvWaitOndoorNum;
    @BindView(R.id.tv_wait_order_num)
    TextView tvWaitOrderNum;
    @BindView(R.id.tv_wait_check_num)
    TextView tvWaitCheckNum;
    @BindView(R.id.tv_wait_money_num)
    TextView tvWaitMoneyNum;
    @BindView(R.id.tv_order_succ_num)
    TextView tvOrderSuccNum;
    @BindView(R.id.tv_order_close_num)
    TextView tvOrderCloseNum;
    @BindView(R.id.tv_count_deposite)
    TextView tvCountDeposite;
    @BindView(R.id.tv_count_zhipai)
    TextView tvCountZhipai;
    @BindView(R.id.tv_on_service_num)
    TextView tvOnServiceNum;
    @BindView(R.id.tv_num_time_off)
    TextView tvNumTimeOff;
    @BindView(R.id.tv_num_quick)
    TextView tvNumKeCui;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.message_marqueeview)
    MarqueeView marqueeView;

    /**
     * Created on the first getNoticeSucc and reused after that; it is emptied before each refill
     * so the ticker shows only the latest batch.
     */
    private List<String> mNoticeList;
    /**
     * Null until the first getUserInfoSucc; each later fetch replaces it, and onClick reads its
     * verification state.
     */
    private User mUser;

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        // The presenter is set only by injection, so a call made before initInject runs sends no
        // request.
        if (mPresenter != null) {
            mPresenter.getOrderCount();
            mPresenter.getUserInfo(0);
            mPresenter.getNotice(1, 10);
        }
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        setTitleText("我的订单");
        refreshLayout.setEnableRefresh(true);//是否开启下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否开启上拉加载功能
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The spinner this starts is stopped only in getOrderCountSucc, the one place here that
        // calls finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lazyFetchData();
            }
        });

        // Every call starts a loop that posts message 1 to handler every 30 seconds; onDestroyView,
        // which comes before the next call, ends it.
        MyThread myThread = new MyThread();
        timer = new Thread(myThread);
        timer.start();
    }

    /**
     * Set by initEvent and interrupted in onDestroyView, so initEvent must have run before the
     * view is destroyed.
     */
    private Thread timer;

    /**
     * Sleeps 30,000 ms before each post, so the first post comes 30 s after start. An interrupt
     * ends the loop.
     */
    public class MyThread implements Runnable{
        @Override
        public void run(){
            while(true){
                try{
                    Thread.sleep(30 * 1000);//线程暂停30秒，单位毫秒
                    Message message=new Message();
                    message.what = 1;
                    handler.sendMessage(message);//发送message信息
                }catch(InterruptedException e){
                    return;
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment; handleMessage, and so lazyFetchData and the label updates, run there and not on
     * the timer thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            // Ignores msg.what; any message posted here starts a full fetch.
            lazyFetchData();
        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the order counts are fetched each time the fragment becomes visible again; user
        // info, home counts and notices wait for the next lazyFetchData.
        mPresenter.getOrderCount();
        isInfoTip = false;
    }

    /**
     * Set after verification is first found to be "0" and RealAuthActivity opens automatically;
     * nothing shown resets it, so the screen opens automatically at most once per fragment
     * instance. Later fetches with verification still "0" go on to the profile check.
     */
    private boolean isAuthTip = false;

    /**
     * Set while the profile screen getUserInfoSucc opened may still show; cleared when this
     * fragment is seen again, so the next fetch sends an incomplete profile there again.
     */
    private boolean isInfoTip = false;

    @OnClick({R.id.tv_today_on, R.id.tv_tommrow_on, R.id.tv_quick, R.id.tv_service_sell, R.id.tv_offer_record, R.id.tv_time_off, R.id.ll_wait_order, R.id.ll_wait_on_door,
            R.id.ll_on_servie, R.id.ll_wait_check, R.id.ll_wait_money, R.id.ll_order_succ, R.id.ll_order_close, R.id.ll_order_price, R.id.ll_order_deposite, R.id.ll_order_offer, R.id.ll_order_reward,
            R.id.tv_search})
    @SingleClick
    protected void onClick(View v) {
        // This works together with @SingleClick as a second guard against repeated taps.
        if (EventUtil.isFastDoubleClick()) {
            return;
        }
        // Until the user info has arrived a click does nothing. While verification is "0", every
        // click opens RealAuthActivity instead of its target.
        if (mUser == null) {
            return;
        }
        if (mUser.getVerification().equals("0")) {
            startActivity(new Intent(mContext, RealAuthActivity.class));
            return;
        }
        // Status lists pass -1 as the second argument and a status code as the third; the urgent,
        // after-sale, today, tomorrow and time-off lists do the reverse. The OrderActivity tiles
        // differ only in the "flag" extra.
        switch (v.getId()) {
            /**
             * 即将上门
             */
            case R.id.ll_wait_on_door:
                JumpUtil.go2OrderListActivity(mContext, -1, OrderStatusEnum.ORDER_STATUS_WAIT_DOOR.code, OrderStatusEnum.ORDER_STATUS_WAIT_DOOR.description);
                break;
            /**
             * 待预约
             */
            case R.id.ll_wait_order:
                JumpUtil.go2OrderListActivity(mContext, -1, OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code, OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.description);
                break;
            /**
             * 施工验收
             */
            case R.id.ll_wait_check:
                JumpUtil.go2OrderListActivity(mContext, -1, OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code, OrderStatusEnum.ORDER_STATUS_ON_SERVICE.description);
                break;
            /**
             * 待结算
             */
            case R.id.ll_wait_money:
                JumpUtil.go2OrderListActivity(mContext, -1, OrderStatusEnum.ORDER_STATUS_WAIT_MONEY.code, OrderStatusEnum.ORDER_STATUS_WAIT_MONEY.description);
                break;
            // Flag values used here: price 1, offer 2, deposit 3, reward 4.
            case R.id.ll_order_price:
                Intent intent = new Intent(mContext, OrderActivity.class);
                intent.putExtra("flag", 1);
                mContext.startActivity(intent);
                break;
            /**
             * 报价
             */
            case R.id.ll_order_offer:
                Intent intent1 = new Intent(mContext, OrderActivity.class);
                intent1.putExtra("flag", 2);
                mContext.startActivity(intent1);
                break;
            /**
             * 赏金
             */
            case R.id.ll_order_reward:
                Intent intent4 = new Intent(mContext, OrderActivity.class);
                intent4.putExtra("flag", 4);
                mContext.startActivity(intent4);
                break;
            /**
             * 保证金
             */
            case R.id.ll_order_deposite:
                Intent intent2 = new Intent(mContext, OrderActivity.class);
                intent2.putExtra("flag", 3);
                mContext.startActivity(intent2);
                break;
            /**
             * 完成订单
             */
            case R.id.ll_order_succ:
                JumpUtil.go2OrderListActivity(mContext, -1, OrderStatusEnum.ORDER_STATUS_FINISH.code, OrderStatusEnum.ORDER_STATUS_FINISH.description);
                break;
            /**
             * 关闭订单
             */
            case R.id.ll_order_close:
                JumpUtil.go2OrderListActivity(mContext, -1, OrderStatusEnum.ORDER_STATUS_CLOSE.code, OrderStatusEnum.ORDER_STATUS_CLOSE.description);
                break;
            /**
             * 搜索
             */
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            /**
             * 报价记录
             */
            case R.id.tv_offer_record:
                startActivity(new Intent(mContext, OfferPriceRecordActivity.class));
                break;
            /**
             * 加急
             */
            case R.id.tv_quick:
                JumpUtil.go2OrderListActivity(mContext, OrderStatusEnum.ORDER_TYPE_URGE.code, -1, OrderStatusEnum.ORDER_TYPE_URGE.description);
                break;
            /**
             * 售后
             */
            case R.id.tv_service_sell:
                JumpUtil.go2OrderListActivity(mContext, OrderStatusEnum.ORDER_TYPE_SERVERS_AFTER.code, -1, OrderStatusEnum.ORDER_TYPE_SERVERS_AFTER.description);
                break;
            /**
             * 今日上门
             */
            case R.id.tv_today_on:
                JumpUtil.go2OrderListActivity(mContext, OrderStatusEnum.ORDER_TYPE_TODAY_ON.code, -1, OrderStatusEnum.ORDER_TYPE_TODAY_ON.description);
                break;
            /**
             * 明日上门
             */
            case R.id.tv_tommrow_on:
                JumpUtil.go2OrderListActivity(mContext, OrderStatusEnum.ORDER_TYPE_TOMORROW_ON.code, -1, OrderStatusEnum.ORDER_TYPE_TOMORROW_ON.description);
                break;
            /**
             * 超时
             */
            case R.id.tv_time_off:
                JumpUtil.go2OrderListActivity(mContext, OrderStatusEnum.ORDER_TYPE_TIME_OFF.code, -1, OrderStatusEnum.ORDER_TYPE_TIME_OFF.description);
                break;
        }
    }

    @Override
    public void getOrderCountSucc(OrderCount respone) {
        // The spinner is stopped before any label is written, so it ends even if a later line
        // throws.
        refreshLayout.finishRefresh();
        // Each value goes through "%d" with a fixed Locale.CHINA, so the label does not change
        // with the device locale; getDaishenhe fills the wait-money label.
        tvWaitOndoorNum.setText(String.format(Locale.CHINA, "%d", respone.getDaishangmen()));
        tvWaitOrderNum.setText(String.format(Locale.CHINA, "%d", respone.getDaiyuyue()));
        tvWaitCheckNum.setText(String.format(Locale.CHINA, "%d", respone.getShigongyanshou()));
        tvWaitMoneyNum.setText(String.format(Locale.CHINA, "%d", respone.getDaishenhe()));
        tvOrderSuccNum.setText(String.format(Locale.CHINA, "%d", respone.getYiwanjie()));
        tvOrderCloseNum.setText(String.format(Locale.CHINA, "%d", respone.getYiguanbi()));
    }

    @Override
    public void getHomeCountSucc(HomeCount respone) {
        tvCountQiang.setText(String.format(Locale.CHINA, "%d", respone.getQiangdan()));
        tvCountOffer.setText(String.format(Locale.CHINA, "%d", respone.getBaojia()));
        tvCountDeposite.setText(String.format(Locale.CHINA, "%d", respone.getBaozhengjin()));
        tvCountZhipai.setText(String.format(Locale.CHINA, "%d", respone.getZhipai()));
        // A zero count hides the badge with INVISIBLE, which keeps its layout space; the text is
        // still written, so a later non-zero value needs only the visibility change. For example,
        // jinri 0 hides the badge, and jinri 3 shows "3".
        tvNumTodayOn.setVisibility(respone.getJinri() == 0 ? View.INVISIBLE : View.VISIBLE);
        tvNumTodayOn.setText(String.format(Locale.CHINA, "%d", respone.getJinri()));
        tvNumTomorrowOn.setVisibility(respone.getMingri() == 0 ? View.INVISIBLE : View.VISIBLE);
        tvNumTomorrowOn.setText(String.format(Locale.CHINA, "%d", respone.getMingri()));
        tvNumTimeOff.setVisibility(respone.getChaoshi() == 0 ? View.INVISIBLE : View.VISIBLE);
        tvNumTimeOff.setText(String.format(Locale.CHINA, "%d", respone.getChaoshi()));
        tvNumKeCui.setVisibility(respone.getKecui() == 0 ? View.INVISIBLE : View.VISIBLE);
        tvNumKeCui.setText(String.format(Locale.CHINA, "%d", respone.getKecui()));
        // The after-sale badge is hidden every time, and no count from the response is used for
        // it.
        tvNumServiceAfter.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getNoticeSucc(List<Notice> list) {
        if (mNoticeList == null) {
            mNoticeList = new ArrayList<>();
        }
        mNoticeList.clear();
        // Notices keep their server order. For example, three notices give a three-line ticker,
        // and an empty list passes an empty list to startWithList.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mNoticeList.add(list.get(i).getNoticeContent());
            }
        }
        marqueeView.startWithList(mNoticeList);
    }

    @Override
    public void getUserInfoSucc(User user, final int flag) {
        // Stored before any check, so onClick sees the new verification state even when this
        // method returns early.
        mUser = user;
        // Trace: on the first fetch with verification "0", RealAuthActivity opens and the method
        // returns without home counts. After an "auth_close" event, the next fetch finds isAuthTip
        // true and continues to the profile check.
        if (user.getVerification().equals("0") && !isAuthTip) {
            startActivity(new Intent(mContext, RealAuthActivity.class));
            isAuthTip = true;
            return;
        }
        // The profile counts as incomplete with no worker categories, or with both getIosCou and
        // getAndCou null. Each fetch that reaches this point opens ComplateUserInfoActivity, unless
        // the one opened earlier may still show (isInfoTip).
        if (user.getWorkerCategories() == null || user.getWorkerCategories().size() == 0 || (user.getIosCou() == null && user.getAndCou() == null)) {
            if (!isInfoTip) {
                startActivity(new Intent(mContext, ComplateUserInfoActivity.class));
                isInfoTip = true;
            }
            return;
        }
        // Reached only when the profile check passes, so the home counts depend on both the
        // user-info call and this one.
        mPresenter.getHomeCount();
    }

    @Override
    protected void initInject() {
        // This must run before any presenter call; the injector sets mPresenter through
        // BaseMvpFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity entity) {
        // Any of the first four event types refetches everything. Types not listed are ignored.
        switch (entity.getType()) {
            case "type_order_status_change":
            case "type_offer_price":
            case "type_order_time":
            case "auth_close":
                lazyFetchData();
                break;
            case "type_logout":
                // Drops only a fetch already queued; the timer thread keeps running and posts
                // again within 30 s.
                handler.removeMessages(1);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, not just while the view exists. It is paired
        // with the unregister in onDetach, because EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the loop initEvent started and drops a fetch it already queued.
        timer.interrupt();
        handler.removeMessages(1);
    }

    @Override
    public void onDestroy() {
        // Nothing more is released here; the timer and queued messages are handled in
        // onDestroyView.
        super.onDestroy();

    }
}
