// Stand-in for the com.cundong.recyclerview SDK (endless scroll listener), written from this app's calls.
package com.cundong.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadNextPage when a scroll comes to rest with the last row of the list on screen.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0 && itemCount > 0 && lastVisiblePosition(layoutManager) >= itemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Subclasses load the next page here; the view is the RecyclerView.
     */
    public void onLoadNextPage(View view) {
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }
}
