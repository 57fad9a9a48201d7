package com.welnora.btc.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welnora.btc.activity.GalleryImageActivity;

/**
 * Five see-through pages over GalleryImageActivity's background and layer images: the pager only
 * supplies the swipe, the pictures scroll behind it.
 */
public class GalleryImageAdapter extends PagerAdapter {
    private static final int PAGE_COUNT = 5;

    private GalleryImageActivity mActivity;

    public GalleryImageAdapter(GalleryImageActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(mActivity);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
