package com.welnora.btc.adapter;

import android.view.View;

import com.welnora.btc.activity.GalleryImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Five see-through pages over GalleryImageActivity's background and layer images: the pager only
 * supplies the swipe, the pictures scroll behind it.
 */
public class GalleryImageAdapter extends WecommPagerAdapter {
    private static final int PAGE_COUNT = 5;

    public GalleryImageAdapter(GalleryImageActivity activity) {
        super(blankPages(activity));
    }

    private static List<View> blankPages(GalleryImageActivity activity) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < PAGE_COUNT; i++) {
            pages.add(new View(activity));
        }
        return pages;
    }
}
