/*
 * Shows one image under a title taken from a string resource. A long press on the image is not
 * consumed, because its listener returns false. Taps on the image are routed to onClick through
 * the click binding.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;

public class OfficalCodeActivity extends BaseActivity {

    @BindView(R.id.img_code)
    ImageView imgCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_offical_code;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText(R.string.setting_offical);
        imgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @SingleClick
    @OnClick({R.id.img_code})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
