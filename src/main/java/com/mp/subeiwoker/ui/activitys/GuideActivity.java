/*
 * Shows the guide pages in a ButterKnife-bound ViewPager with a page indicator that follows it.
 * The complete button is the way out: it picks the next screen from the stored login flag.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.adapter.GuidePagerAdapter;
import com.rd.PageIndicatorView;

/**
 * Guide pages; the complete button goes on as the splash screen does (Main when logged in, else
 * Login).
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide_pager)
    ViewPager mViewPager;
    @BindView(R.id.pv_guide_indicator)
    PageIndicatorView mIndicatorView;
    @BindView(R.id.iv_guide_complete)
    Button mCompleteView;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewPager.setAdapter(new GuidePagerAdapter());
        mIndicatorView.setViewPager(mViewPager);
    }

    @OnClick(R.id.iv_guide_complete)
    @Override
    public void onClick(View v) {
        // Reads "islogin" from the "user" preferences. A missing value counts as logged out and
        // leads to LoginActivity.
        if (SPUtils.readBoolean(mContext, "user", "islogin", false)) {
            startActivity(new Intent(mContext, MainActivity.class));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        // Finishing means Back from the next screen does not return to the guide.
        finish();
    }
}
