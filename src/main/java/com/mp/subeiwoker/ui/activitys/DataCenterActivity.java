/*
 * Shows the worker's earnings and order statistics. initView asks the presenter for the data once,
 * and getDataSucc copies each value of the returned DataCenter into one of eight bound TextViews.
 * Apart from the days-joined line, which goes through a format string, every value is set as
 * returned. No refresh or click handling exists; the screen shows whatever the single request
 * returns.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.DataCenter;
import com.mp.subeiwoker.presenter.DataCenterPresenter;
import com.mp.subeiwoker.presenter.contract.DataCenterContract;

/**
 * 数据中心
 */

public class DataCenterActivity extends BaseMvpActivity<DataCenterPresenter> implements DataCenterContract.View{

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_join_day_count)
    TextView tvJoinDayCount;

    @BindView(R.id.tv_yesterday_amount)
    TextView tvYesterdayAmount;

    @BindView(R.id.tv_last_month_amount)
    TextView tvLastMonthAmount;

    @BindView(R.id.tv_today_order_count)
    TextView tvTodayOrderCount;

    @BindView(R.id.tv_order_count_yeaterday)
    TextView tvOrderCountYeaterday;

    @BindView(R.id.tv_order_count_current_month)
    TextView tvOrderCountCurrentMonth;

    @BindView(R.id.tv_order_count_last_month)
    TextView tvOrderCountLastMonth;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("数据统计");

        // The only data request; the reply arrives in getDataSucc.
        mPresenter.getDataInfo();
    }

    @Override
    public void getDataSucc(DataCenter dataCenter) {
        tvTotalAmount.setText(dataCenter.getTotal());
        // The day count is inserted into the data_join_str resource text rather than shown on its
        // own.
        tvJoinDayCount.setText(String.format(mContext.getResources().getString(R.string.data_join_str), dataCenter.getDay()));
        tvYesterdayAmount.setText(dataCenter.getZuori_total());
        tvLastMonthAmount.setText(dataCenter.getShangyue_total());
        tvTodayOrderCount.setText(dataCenter.getJinri_count());
        tvOrderCountYeaterday.setText(dataCenter.getZuori_count());
        tvOrderCountCurrentMonth.setText(dataCenter.getBenyue_count());
        tvOrderCountLastMonth.setText(dataCenter.getShangyue_count());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_data_center;
    }

    /**
     * Required by the base class; every click is ignored here.
     */
    @Override
    public void onClick(View v) {

    }
}
