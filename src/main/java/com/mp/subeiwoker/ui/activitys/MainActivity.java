/*
 * Hosts the app's main screen: a pager of four fragments that cannot be swiped, switched by a
 * radio group of tabs. initView builds the fragment list and adapter and resets the business_auth
 * flag, initEvent attaches the tab listener, and onCheckedChanged maps each tab id to a page
 * index.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calvotix.library.adapter.ContentPagerAdapter;
import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.widget.UnScrollViewPager;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.fragments.CollageFragment;
import com.mp.subeiwoker.ui.fragments.HomeFragment;
import com.mp.subeiwoker.ui.fragments.MineFragment;
import com.mp.subeiwoker.ui.fragments.MsgFragment;
import com.mp.subeiwoker.ui.fragments.OrderHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.vp_content)
    UnScrollViewPager vpContent;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;
    @BindView(R.id.tab_rb_1)
    RadioButton tabRb1;
    @BindView(R.id.tab_rb_2)
    RadioButton tabRb2;
    @BindView(R.id.tab_rb_3)
    RadioButton tabRb3;
    @BindView(R.id.tab_rb_4)
    RadioButton tabRb4;
    /**
     * Holds mContext cast to this class so its support fragment manager can be passed to the
     * adapter.
     */
    MainActivity mActivity;
    ContentPagerAdapter mPagerAdapter;
    private Fragment msgFragment;
    private Fragment homeFragment;
    private Fragment collageFragment;//我的拼团
    private Fragment mineFragment;//个人设置
    private Fragment orderFragment;//服务订单

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast only succeeds if mContext is this activity itself.
        mActivity=(MainActivity)mContext;

        fragments = initFragments();

        // With scrolling off, the tabs are the only way to change pages.
        vpContent.setScrollable(false);
        mPagerAdapter = new ContentPagerAdapter(mActivity.getSupportFragmentManager(), fragments);
        vpContent.setAdapter(mPagerAdapter);

        // Keeps all four pages alive, so switching tabs never recreates a fragment.
        vpContent.setOffscreenPageLimit(fragments.size());
        // Writes business_auth as false into the version_info preferences each time the view is
        // set up.
        SPUtils.saveBoolean(mContext,"version_info","business_auth",false);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tabRgMenu.setOnCheckedChangeListener(this);
    }

    List<Fragment> fragments;

    /**
     * Each fragment field is filled at most once per activity instance. The list order sets the
     * page indexes: 0 orders, 1 messages, 2 collage, 3 mine.
     */
    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (msgFragment == null) {
            msgFragment = new MsgFragment();
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        if (orderFragment == null) {
            orderFragment = new OrderHomeFragment();
        }
        if (collageFragment == null) {
            collageFragment = new CollageFragment();
        }
        fragments.add(orderFragment);
        fragments.add(msgFragment);
        fragments.add(collageFragment);
        fragments.add(mineFragment);

        return fragments;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab id selects one page index without a scroll animation; ids not listed leave the
        // current page unchanged.
        switch (checkedId){
            case R.id.tab_rb_2:
                vpContent.setCurrentItem(0,false);
                break;
            case R.id.tab_rb_3:
                vpContent.setCurrentItem(1,false);
                break;
            case R.id.tab_rb_collage:
                vpContent.setCurrentItem(2,false);
                break;
            case R.id.tab_rb_4:
                vpContent.setCurrentItem(3,false);
                break;
        }
    }

    @Override
    public void onClick(View view) {
    }

}
