/*
 * Supplies a ViewPager with pages taken from a fixed list of fragments, one page per list entry
 * and in list order.
 */
package com.calvotix.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    /**
     * Uses the user-visible-hint behaviour, because BaseFragment loads its data lazily from
     * setUserVisibleHint.
     */
    @SuppressWarnings("deprecation")
    public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so the page count follows later edits to it, and the
        // pager has to be told of such edits through notifyDataSetChanged.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
