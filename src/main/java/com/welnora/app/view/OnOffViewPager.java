/*
 * Adds nothing to ViewPager; its two constructors forward to the superclass, and the attribute one
 * lets a layout inflate it.
 */
package com.welnora.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home tabs' pager (layout_home_h).
 */
public class OnOffViewPager extends ViewPager {

    public OnOffViewPager(Context context) {
        super(context);
    }

    public OnOffViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
