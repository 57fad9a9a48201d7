/*
 * Lets the user drag the list's top row open to ask for a refresh, and asks for more rows when a
 * scroll stops at the end or the footer is tapped. onTouchEvent grows the header with the finger.
 * On release past 60 dp it locks the header open and calls onRefresh; stopRefresh later collapses
 * it. startLoadMore calls onLoadMore once, then stays blocked until stopLoadMore or
 * setPullLoadEnable(true) clears mPullLoading. The footer is added only by the first setAdapter,
 * so load-more waits for that.
 */
package com.welnora.external.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with pull-down refresh (a header row) and load-more (a footer row).
 * The header is always list position 0, so adapter rows start at position 1.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	// the pull distance is divided by this, so the header follows the finger more slowly
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListViewListener;
	private OnScrollListener mScrollListener;

	private LinearLayout mHeaderView;
	private LinearLayout mHeaderContent;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	/**
	 * Both the pull threshold and the height the header is held at while refreshing, 60 dp.
	 */
	private int mHeaderContentHeight;

	private LinearLayout mFooterView;
	private TextView mFooterHint;
	/**
	 * Set by the first setAdapter; startLoadMore refuses to run before it.
	 */
	private boolean mIsFooterReady = false;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private boolean mEnablePullLoad = false;
	/**
	 * True from startLoadMore until stopLoadMore or setPullLoadEnable(true), and it blocks
	 * repeated load requests in between.
	 */
	private boolean mPullLoading = false;

	/**
	 * -1 means no gesture is in progress; onTouchEvent reseeds it from the next event.
	 */
	private float mLastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		mHeaderContentHeight = dp(60);

		mHeaderView = new LinearLayout(context);
		mHeaderView.setOrientation(LinearLayout.VERTICAL);
		mHeaderContent = new LinearLayout(context);
		mHeaderContent.setOrientation(LinearLayout.VERTICAL);
		mHeaderContent.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mHeaderTime.setVisibility(View.GONE);
		mHeaderContent.addView(mHeaderHint);
		mHeaderContent.addView(mHeaderTime);
		// The content starts at height 0, so the header row is invisible until it is pulled.
		mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// Added as the first header, not selectable. It is position 0, which is why onTouchEvent
		// tests getFirstVisiblePosition() == 0.
		addHeaderView(mHeaderView, null, false);

		mFooterView = new LinearLayout(context);
		mFooterView.setOrientation(LinearLayout.VERTICAL);
		mFooterHint = new TextView(context);
		mFooterHint.setGravity(Gravity.CENTER);
		mFooterHint.setText("查看更多");
		// Hidden until setPullLoadEnable(true).
		mFooterHint.setVisibility(View.GONE);
		mFooterHint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

		// Calls super directly because the override below only stores the caller's listener. This
		// internal listener then forwards every event to it.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// a scroll that comes to rest with the footer on screen asks for the next page
				if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
					startLoadMore();
				}
				if (mScrollListener != null) {
					mScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (mScrollListener != null) {
					mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: 60 dp at density 1.5 is 90 + 0.5 = 90.5, cast to 90.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// the footer goes in once, as the last row
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored rather than installed, so the internal listener keeps its place and still gets
		// every event first.
		mScrollListener = l;
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			// Collapses the header at once when refresh is switched off.
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Re-enabling also clears a pending load, so the next idle scroll or footer tap can
			// request again.
			mPullLoading = false;
			mFooterHint.setText("查看更多");
			mFooterHint.setVisibility(View.VISIBLE);
		} else {
			mFooterHint.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the current time as the last refresh time.
	 */
	public void setRefreshTime() {
		// Month-day hour:minute of the device clock, formatted with Locale.CHINA.
		mHeaderTime.setText("最近更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
		mHeaderTime.setVisibility(View.VISIBLE);
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			// Collapses only if a refresh was running, so extra calls are ignored.
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterHint.setText("查看更多");
		}
	}

	private int getHeaderHeight() {
		return mHeaderContent.getLayoutParams().height;
	}

	/**
	 * Negative heights clamp to 0, so an upward drag cannot shrink the header below nothing. The
	 * hint switches once the height passes 60 dp, but is left alone during a refresh so the
	 * refreshing text stays.
	 */
	private void setHeaderHeight(int height) {
		if (height < 0) {
			height = 0;
		}
		if (!mPullRefreshing) {
			mHeaderHint.setText(height > mHeaderContentHeight ? "松开刷新数据" : "下拉刷新");
		}
		ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
		lp.height = height;
		mHeaderContent.setLayoutParams(lp);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderHint.setText("正在刷新...");
		if (mListViewListener != null) {
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Needs load-more enabled, no load already running, and the footer added.
		if (!mEnablePullLoad || mPullLoading || !mIsFooterReady) {
			return;
		}
		mPullLoading = true;
		mFooterHint.setText("正在加载...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN never reached this view, so the first delta is 0
		// instead of being measured from -1.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mLastY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaY = ev.getRawY() - mLastY;
				mLastY = ev.getRawY();
				// Grows the header only at the top of the list, and only when pulling down or when
				// the header is already open, so ordinary scrolls pass through.
				if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
						&& (getHeaderHeight() > 0 || deltaY > 0)) {
					// For example, a 90 px downward move adds (int)(90 / 1.8) = 50 px to the
					// header.
					setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
					// Keeps the list pinned to the header while it grows.
					setSelection(0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mLastY = -1;
				// Past the threshold the header snaps to exactly 60 dp and stays open until
				// stopRefresh; otherwise it springs shut. While a refresh runs neither branch
				// fires, so the header keeps its height.
				if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > mHeaderContentHeight) {
					setHeaderHeight(mHeaderContentHeight);
					startRefresh();
				} else if (!mPullRefreshing) {
					setHeaderHeight(0);
				}
				break;
		}
		// The list still receives every event, so it scrolls and handles clicks as usual.
		return super.onTouchEvent(ev);
	}
}
