/*
 * Shows the team screen: a layout with a title and a back control, and no click handling.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;

public class TeamActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText(R.string.my_team);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team;
    }

    /**
     * Required by the base class; no view on this screen reacts to clicks here.
     */
    @Override
    public void onClick(View v) {

    }
}
