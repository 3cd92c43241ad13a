/*
 * Reads the filter extras and creates one MyOrderFragment with them as arguments. The activity's
 * refresh layout then drives the fragment's loading. getIntentData must run before initView,
 * because initView copies type, status and title into the fragment and the title bar.
 */
package com.mp.subeiwoker.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.fragments.MyOrderFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * My orders of one status or type: hosts a MyOrderFragment given the "type" and "status" extras
 * (-1 = no filter) and forwards pull-to-refresh and load-more to it. The "title" extra is the title.
 */
public class MyOrderListActivity extends BaseActivity {

    private MyOrderFragment mFragment;
    /**
     * Set to -1 when the extra is absent.
     */
    private int type;
    private int status;
    private String title;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void getIntentData() {
        type = getIntent().getIntExtra("type", -1);
        status = getIntent().getIntExtra("status", -1);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(title);

        mFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        mFragment.setArguments(bundle);
        // The fragment is added, not replaced. commit runs asynchronously, so the fragment may not
        // be attached yet when the listener below is set.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragment).commit();

        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        // With auto load-more on, the next page is requested when the list is scrolled to its end,
        // without a pull.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The fragment receives the layout and does the loading; this activity keeps no
                // page state of its own.
                mFragment.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mFragment.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
