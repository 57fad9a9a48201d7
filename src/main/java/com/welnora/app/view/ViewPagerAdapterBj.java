package com.welnora.app.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnora.app.fragment.HomeFragment;
import com.welnora.app.fragment.categary.CateListFragment;
import com.welnora.response.HotRepBean;

import java.util.List;

/**
 * The home tabs: page 0 ("首页", id "") is the home feed, every other page is the product list of
 * that hot navigation category (its id is the list's nav_id). The tab text is the title.
 */
public class ViewPagerAdapterBj extends FragmentPagerAdapter {
    private List<HotRepBean.DataBean> mList;

    public ViewPagerAdapterBj(FragmentActivity activity, FragmentManager fm, List<HotRepBean.DataBean> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return HomeFragment.newInstance();
        }
        return CateListFragment.newInstance(mList.get(position).getId(), "", "");
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }
}
