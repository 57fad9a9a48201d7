/*
 * Backs a ViewPager with a list of fragments supplied by the caller. The FragmentPagerAdapter base
 * asks getCount for the number of pages and getItem for each page's fragment.
 */
package com.welnora.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; page i is fragments.get(i).
 */
public class PagerChangeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public PagerChangeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing, so the pager has no page to request
        // from getItem.
        return fragments == null ? 0 : fragments.size();
    }
}
