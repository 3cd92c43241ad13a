/*
 * Shows the credit score layout with a back action and a title. No click is handled.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;

/**
 * 信用分
 */

public class CreditScoreActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("信用分");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_score;
    }

    /**
     * Required by BaseActivity; every click is ignored here.
     */
    @Override
    public void onClick(View v) {

    }
}
