/*
 * A success screen whose onClose posts auth_close on the default EventBus, so subscribed screens
 * of the flow finish, and then closes itself. Its onClick does nothing.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.eventbus.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class CollectionSuccessActivity extends BaseActivity {
    private static final String TAG            = "CollectionSuccessActivity";

    @Override
    public void onClick(View v) {

    }

    public void onClose(View view) {
        EventBus.getDefault().post(new EventEntity("auth_close"));
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_success;
    }
}
