/*
 * Static helpers that set and read the state of a LoadingFooter appended to a RecyclerView backed
 * by a HeaderAndFooterRecyclerViewAdapter. The Activity overload adds the footer on first use, but
 * only when the inner adapter already has at least pagesize items, and it scrolls to the footer.
 * The getter and the two-argument setter act only when a footer is present, and otherwise return
 * Normal or do nothing.
 */
package com.welnora.app.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View.OnClickListener;

import com.welnora.app.view.LoadingFooter.State;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

public class RecyclerViewStateUtilsHome {
    public static void setFooterViewState(Activity context, RecyclerView recyclerView, int pagesize, State
            state, final OnClickListener listener) {
        // A null or finishing Activity cannot host a new footer view, so the method returns early.
        if (context == null || context.isFinishing()) {
            return;
        }

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            // Counts only the inner adapter's items, so headers and footers don't count toward
            // pagesize. For example, 12 items against a pagesize of 20 shows no footer.
            if (adapter.getInnerAdapter().getItemCount() < pagesize) {
                //如果Item数量不足以滚动，则不显示footView
                return;
            }
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footView = (LoadingFooter) adapter.getFooterView();
                footView.setState(state);
                // Only the NetWorkError state wires up the listener, which acts as a tap-to-retry
                // handler.
                if (state == State.NetWorkError) {
                    footView.setOnClickListener(listener);
                }
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }else{
                // This is the first call with enough items, so the footer is created here before
                // it is added.
                LoadingFooter footView = new LoadingFooter(context);
                footView.setState(state);
                if (state == State.NetWorkError) {
                    footView.setOnClickListener(listener);
                }
                adapter.addFooterView(footView);
                // The footer is now the last position, so scrolling to it keeps the loading or
                // error state in view.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    public static State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        State state = LoadingFooter.State.Normal;
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footView = (LoadingFooter) adapter.getFooterView();
                state = footView.getState();
            }
        }
        return state;
    }

    /**
     * Changes the state without the item-count check, the scroll or the listener. It has no effect
     * before the Activity overload has added a footer.
     */
    public static void setFooterViewState(RecyclerView recyclerView, State state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            if (adapter.getFooterViewsCount() > 0) {
                LoadingFooter footView = (LoadingFooter) adapter.getFooterView();
                footView.setState(state);
            }
        }
    }
}
