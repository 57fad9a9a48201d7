// Stand-in for the com.cundong.recyclerview SDK (grid span lookup), written from this app's calls.
package com.cundong.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Footer rows of a HeaderAndFooterRecyclerViewAdapter take the whole grid row; every other row
 * takes one span.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFooter(position) ? spanSize : 1;
    }
}
