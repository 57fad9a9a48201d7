package com.welnora.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welnora.external.view.XListView;
import com.welnora.tframework.utils.Utils;

/**
 * XListView whose rows slide left to show a right-hand panel getRightViewWidth() wide.
 * A row is a horizontal layout whose content fills the list width and whose right panel sits
 * past the edge; sliding sets the row's scrollX between 0 and the panel width.
 */
public class SwipeListView extends XListView {

	private final int mRightViewWidth;
	private final int mTouchSlop;

	private float mDownX;
	private float mDownY;
	private View mSwipeView;
	private View mOpenView;
	private int mStartOffset;
	private boolean mDecided;
	private boolean mSwiping;
	private boolean mSwallow;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRightViewWidth = Utils.pxFromDip(context, 80);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getRightViewWidth() {
		return mRightViewWidth;
	}

	/**
	 * Called when a row was slid to the right while no row was open.
	 */
	protected void onSwipeRight() {
	}

	private View getRowAt(float x, float y) {
		int position = pointToPosition((int) x, (int) y);
		if (position == INVALID_POSITION || position < getHeaderViewsCount()
				|| position >= getCount() - getFooterViewsCount()) {
			return null;
		}
		return getChildAt(position - getFirstVisiblePosition());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = x;
				mDownY = y;
				mDecided = false;
				mSwiping = false;
				mSwallow = false;
				mSwipeView = getRowAt(x, y);
				if (mOpenView != null && mOpenView.getScrollX() > 0) {
					// a touch on the open panel reaches it; any other touch only closes the row
					if (mOpenView != mSwipeView || x < getWidth() - mRightViewWidth) {
						mOpenView.scrollTo(0, 0);
						mOpenView = null;
						mSwallow = true;
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mSwallow) {
					return true;
				}
				if (!mDecided) {
					float dx = Math.abs(x - mDownX);
					float dy = Math.abs(y - mDownY);
					if (dx > mTouchSlop || dy > mTouchSlop) {
						mDecided = true;
						mSwiping = mSwipeView != null && dx > dy;
						if (mSwiping) {
							getParent().requestDisallowInterceptTouchEvent(true);
							mStartOffset = mSwipeView.getScrollX();
							MotionEvent cancel = MotionEvent.obtain(ev);
							cancel.setAction(MotionEvent.ACTION_CANCEL);
							super.dispatchTouchEvent(cancel);
							cancel.recycle();
						}
					}
				}
				if (mSwiping) {
					int offset = mStartOffset - (int) (x - mDownX);
					mSwipeView.scrollTo(Math.max(0, Math.min(mRightViewWidth, offset)), 0);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mSwallow) {
					mSwallow = false;
					return true;
				}
				if (mSwiping) {
					mSwiping = false;
					boolean open = mSwipeView.getScrollX() > mRightViewWidth / 2;
					mSwipeView.scrollTo(open ? mRightViewWidth : 0, 0);
					mOpenView = open ? mSwipeView : null;
					if (mStartOffset == 0 && x - mDownX > mRightViewWidth / 2) {
						onSwipeRight();
					}
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
