// Stand-in for the com.example.refreshview SDK (CustomRefreshView), written from this app's calls.
package com.example.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A pull-to-refresh list: a SwipeRefreshLayout around a RecyclerView and an empty-text view.
 * Pulling down at the top calls OnLoadListener.onRefresh; scrolling to the last row while
 * load-more is on calls onLoadMore once, until complete() is called. The adapter given to
 * setAdapter is wrapped so that, while load-more is on and the list has rows, one more full-width
 * footer row of view type 256 follows the rows.
 */
public class CustomRefreshView extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /** View type of the load-more footer row. */
    private static final int TYPE_FOOTER = 256;

    private final RecyclerView recyclerView;
    private final TextView emptyView;
    private OnLoadListener onLoadListener;
    private RecyclerView.Adapter innerAdapter;
    private FooterAdapter footerAdapter;
    private boolean loadMoreEnable = true;
    private boolean loadingMore;

    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            footerAdapter.syncFooter();
            footerAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            footerAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            footerAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (footerAdapter.syncFooter()) {
                footerAdapter.notifyDataSetChanged();
            } else {
                footerAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (footerAdapter.syncFooter()) {
                footerAdapter.notifyDataSetChanged();
            } else {
                footerAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            footerAdapter.syncFooter();
            footerAdapter.notifyDataSetChanged();
        }
    };

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        content.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        emptyView.setVisibility(GONE);
        content.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The pull starts only when the list itself is at its top, not when the frame is.
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                return recyclerView.canScrollVertically(-1);
            }
        });
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                } else {
                    setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Replaces the list's adapter. The given adapter's positions stay the list's positions; the
     * footer, when shown, is the last row.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        innerAdapter = adapter;
        footerAdapter = new FooterAdapter();
        innerAdapter.registerAdapterDataObserver(innerObserver);
        recyclerView.setAdapter(footerAdapter);
        updateEmptyView();
    }

    /**
     * The text shown in place of the list while the adapter has no rows.
     */
    public void setEmptyView(String text) {
        emptyView.setText(text);
        updateEmptyView();
    }

    public void setLoadMoreEnable(boolean enable) {
        if (loadMoreEnable == enable) {
            return;
        }
        loadMoreEnable = enable;
        if (footerAdapter != null && footerAdapter.syncFooter()) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    /**
     * Ends a refresh or a load-more: the spinner stops and the next scroll to the end may load
     * again.
     */
    public void complete() {
        setRefreshing(false);
        loadingMore = false;
        if (footerAdapter != null) {
            footerAdapter.updateFooterText();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || isRefreshing() || onLoadListener == null || footerAdapter == null) {
            return;
        }
        int count = footerAdapter.getItemCount();
        if (innerAdapter.getItemCount() == 0 || lastVisiblePosition() < count - 1) {
            return;
        }
        loadingMore = true;
        footerAdapter.updateFooterText();
        onLoadListener.onLoadMore();
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    private void updateEmptyView() {
        boolean empty = innerAdapter != null && innerAdapter.getItemCount() == 0;
        emptyView.setVisibility(empty && emptyView.getText().length() > 0 ? VISIBLE : GONE);
    }

    /**
     * The caller's adapter plus the footer row.
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Whether the footer row was there when the list was last told about its rows. */
        private boolean footerShown;
        private TextView footerText;

        FooterAdapter() {
            footerShown = footerWanted();
        }

        private boolean footerWanted() {
            return loadMoreEnable && innerAdapter.getItemCount() > 0;
        }

        /** Takes over whether the footer is wanted now and says whether that changed. */
        boolean syncFooter() {
            boolean wanted = footerWanted();
            boolean changed = wanted != footerShown;
            footerShown = wanted;
            return changed;
        }

        void updateFooterText() {
            if (footerText != null) {
                footerText.setText(loadingMore ? "正在加载..." : "上拉加载更多");
            }
        }

        @Override
        public int getItemCount() {
            return innerAdapter.getItemCount() + (footerWanted() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == innerAdapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.GRAY);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                text.setPadding(pad, pad, pad, pad);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(text) {
                };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                footerText = (TextView) holder.itemView;
                updateFooterText();
                return;
            }
            innerAdapter.onBindViewHolder(holder, position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                onBindViewHolder(holder, position);
                return;
            }
            innerAdapter.onBindViewHolder(holder, position, payloads);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                if (holder.itemView == footerText) {
                    footerText = null;
                }
                return;
            }
            innerAdapter.onViewRecycled(holder);
        }
    }
}
