/*
 * Extends a ScrollView so that one listener hears about every scroll move, every touch, fling and
 * idle state change, and each arrival at the bottom. Touch events set the state: a move sets
 * touch-scroll, and lifting the finger after a move sets fling. A poll every 50 ms in mIdleCheck
 * then sets idle once scrollY stops changing. setScrollState reports a state only when it differs
 * from the current one.
 */
package com.welnora.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position, its scroll state (the AbsListView.OnScrollListener
 * SCROLL_STATE_ values) and the moment it reaches the bottom.
 */
public class MyScrollView extends ScrollView {

	public interface OnScrollListener {
		void onScrollChanged(int left, int top, int oldLeft, int oldTop);

		void onScrollStateChanged(MyScrollView scrollView, int scrollState);

		void onBottomArrived();
	}

	private OnScrollListener mListener;
	private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	/**
	 * scrollY as sampled by the previous idle check; two equal samples 50 ms apart mean the fling
	 * has ended.
	 */
	private int mLastScrollY;

	// after the finger lifts, the view is flinging until its position stops changing
	private final Runnable mIdleCheck = new Runnable() {
		@Override
		public void run() {
			if (getScrollY() == mLastScrollY) {
				setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			} else {
				mLastScrollY = getScrollY();
				postDelayed(this, 50);
			}
		}
	};

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mListener = listener;
	}

	private void setScrollState(int state) {
		if (mScrollState != state) {
			mScrollState = state;
			if (mListener != null) {
				mListener.onScrollStateChanged(this, state);
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mListener == null) {
			return;
		}
		mListener.onScrollChanged(l, t, oldl, oldt);
		View child = getChildAt(0);
		if (child != null) {
			// Largest possible scroll offset, the child height minus the viewport height; a 1500
			// px child in a 600 px view gives 900.
			int bottom = child.getHeight() - getHeight();
			// Fires only on the move that crosses into the bottom, not on every later move while
			// there: 880 to 900 reports once, while 900 to 900 or moving back up does not.
			if (t >= bottom && oldt < bottom) {
				mListener.onBottomArrived();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				// A new drag cancels any pending idle poll so that it cannot mark the view idle in
				// the middle of the drag.
				removeCallbacks(mIdleCheck);
				setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A tap with no move stays idle, so no fling state and no poll start.
				if (mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
					mLastScrollY = getScrollY();
					postDelayed(mIdleCheck, 50);
				}
				break;
		}
		return super.onTouchEvent(ev);
	}
}
