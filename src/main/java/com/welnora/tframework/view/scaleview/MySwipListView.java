package com.welnora.tframework.view.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.welnora.app.fragment.favorite.IsRightListener;
import com.welnora.tframework.view.SwipeListView;

/**
 * Swipe list for a page inside a pager: from the first touch it keeps the nested parent (and
 * the pager above it) from taking the gesture, and reports a right slide to the right listener
 * instead.
 */
public class MySwipListView extends SwipeListView {

	private ViewGroup mNestedParent;
	private IsRightListener mRightListener;

	public MySwipListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNestedpParent(ViewGroup parent) {
		mNestedParent = parent;
	}

	public void setRightListener(IsRightListener listener) {
		mRightListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mNestedParent != null) {
			mNestedParent.requestDisallowInterceptTouchEvent(true);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onSwipeRight() {
		if (mRightListener != null) {
			mRightListener.scroll();
		}
	}
}
