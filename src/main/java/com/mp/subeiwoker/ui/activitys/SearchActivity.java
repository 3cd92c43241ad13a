/*
 * Search screen that holds a non-swipeable pager with one OrderSearchFragment and a toolbar search
 * box. initView builds the pager and widens the toolbar's middle section to three quarters of the
 * screen. When the keyboard's search action fires, it posts the typed text on the default EventBus
 * as a "search_key_word" event and hides the keyboard, so subscribers, not this activity, run the
 * search.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calvotix.library.adapter.ContentPagerAdapter;
import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.ScreenUtil;
import com.calvotix.library.widget.UnScrollViewPager;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.ui.fragments.OrderSearchFragment;
import com.mp.subeiwoker.utils.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.toolbar_middle_layout)
    LinearLayout toolbarMiddleLayout;
    @BindView(R.id.toolbar_right_text)
    TextView tvRightText;
    @BindView(R.id.search_viewpager)
    UnScrollViewPager searchViewpager;

    private ContentPagerAdapter mPagerAdapter;
    private SearchActivity mActivity;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView() {
        initTitleBack();

        // The cast depends on mContext referring to this activity; any other context type throws
        // ClassCastException here.
        mActivity = (SearchActivity) mContext;

        List<Fragment> list = initFragments();
        searchViewpager.setScrollable(false);
        mPagerAdapter = new ContentPagerAdapter(mActivity.getSupportFragmentManager(), list);
        searchViewpager.setAdapter(mPagerAdapter);
        // The offscreen limit equals the page count (1 here), so the search fragment stays alive
        // while the pager is in use.
        searchViewpager.setOffscreenPageLimit(list.size());


        toolbarMiddleLayout.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = toolbarMiddleLayout.getLayoutParams();
        // Multiplying before dividing keeps the fraction: a 1080 px screen gives 1080 * 6 = 6480,
        // then 6480 / 8 = 810 px, whereas 6 / 8 alone would truncate to 0.
        params.width = ScreenUtil.getScreenWidth(this) * 6 / 8;
        toolbarMiddleLayout.setLayoutParams(params);

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The text is sent as typed, including an empty string, with no trimming or
                    // check.
                    EventBus.getDefault().post(new EventEntity("search_key_word",editTextSearch.getText().toString()));
                    KeyBoardUtil.hideKeyboard(SearchActivity.this);

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    private List<Fragment> initFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new OrderSearchFragment());
        return list;
    }

}
