/*
 * Draws a picker wheel by hand. onDraw rebuilds a LinearLayout column of item views around
 * mCurrentItem and draws it shifted by mScrollingOffset, the pixel drift from the centred
 * position. Touches go to a GestureDetector: drags call doScroll directly, while a fling starts a
 * Scroller whose positions computeScroll feeds to doScroll frame by frame. doScroll turns each
 * whole item height of drift into a change of mCurrentItem, and justify snaps the leftover drift
 * to the nearest item. Item height comes from measuring the first item and is cached until the
 * adapter changes.
 */
package com.welnora.tframework.view.iosdialog.wheel.wheelcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items with the current item in the middle between two lines.
 * Dragging or flinging moves the current item; it settles on the nearest item when the wheel
 * stops. setCurrentItem ignores an index outside the items. The changing listeners are told when
 * the index changes, and on the first setCurrentItem after a new adapter even if the index is the
 * same, because the item there is a new one (so a wheel linked below gets rebuilt).
 */
public class WheelView extends View {

	private static final int DEF_VISIBLE_ITEMS = 5;

	private AbstractWheelTextAdapter mAdapter;
	private int mCurrentItem = 0;
	private int mVisibleItems = DEF_VISIBLE_ITEMS;
	private int mItemHeight = 0;
	/**
	 * Pixel drift of the column from centred; positive means it moved down, toward earlier items,
	 * and doScroll always leaves it smaller than one item height.
	 */
	private int mScrollingOffset = 0;
	/**
	 * Set by setViewAdapter and cleared by the next setCurrentItem, which then reports even an
	 * unchanged index.
	 */
	private boolean mAdapterChanged = false;

	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

	// the items around the current one, laid out in a column and drawn shifted into place
	private final LinearLayout mItemsLayout;
	/**
	 * Views from the previous frame's column, handed back to the adapter as convertViews when
	 * onDraw rebuilds the column.
	 */
	private List<View> mItemViews = new ArrayList<View>();

	private final GestureDetector mGestureDetector;
	private final Scroller mScroller;
	private int mLastFlingY;
	private boolean mFlinging;
	private final Paint mLinePaint = new Paint();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mItemsLayout = new LinearLayout(context);
		mItemsLayout.setOrientation(LinearLayout.VERTICAL);
		mScroller = new Scroller(context);
		mLinePaint.setColor(0xFFD5D5D5);
		mLinePaint.setStrokeWidth(1);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any running fling so that the finger takes over.
				mScroller.forceFinished(true);
				mFlinging = false;
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the previous position minus the current one, so it is negated and
				// dragging down gives a positive delta.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Fling bounds of one full list height in either direction; doScroll still stops
				// the wheel at the ends.
				int range = getItemsCount() * getItemHeight();
				// The Scroller starts at 0, and computeScroll passes only the change since
				// mLastFlingY to doScroll.
				mLastFlingY = 0;
				mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
				mFlinging = true;
				invalidate();
				return true;
			}
		});
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		mAdapter = adapter;
		mAdapterChanged = true;
		// Cleared so that getItemHeight measures again with the new adapter's items.
		mItemHeight = 0;
		// Old views belong to the previous adapter and must not be reused as convertViews for the
		// new one.
		mItemViews = new ArrayList<View>();
		mScrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return;
		}
		mScrollingOffset = 0;
		// After a new adapter the listeners hear even an unchanged index, such as 0 to 0, so a
		// dependent wheel refills.
		changeCurrentItem(index, mAdapterChanged);
		mAdapterChanged = false;
		invalidate();
	}

	private void changeCurrentItem(int index, boolean always) {
		if (index != mCurrentItem || always) {
			int old = mCurrentItem;
			mCurrentItem = index;
			for (OnWheelChangedListener listener : mChangingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	private int getItemsCount() {
		return mAdapter == null ? 0 : mAdapter.getItemsCount();
	}

	private int getItemHeight() {
		// Caches the first item's natural height; with no items or a zero height it falls back to
		// 40 dp without caching.
		if (mItemHeight > 0) {
			return mItemHeight;
		}
		if (getItemsCount() > 0) {
			View item = mAdapter.getItem(0, null, mItemsLayout);
			item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mItemHeight = item.getMeasuredHeight();
		}
		return mItemHeight > 0 ? mItemHeight : (int) (40 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredWidth = 0;
		// Every item is built and measured to find the widest, so the wheel is as wide as its
		// longest text.
		for (int i = 0; i < getItemsCount(); i++) {
			View item = mAdapter.getItem(i, null, mItemsLayout);
			item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			desiredWidth = Math.max(desiredWidth, item.getMeasuredWidth());
		}
		// A visible count of zero or less falls back to five rows, and the height is item height
		// times rows.
		int rows = mVisibleItems > 0 ? mVisibleItems : DEF_VISIBLE_ITEMS;
		setMeasuredDimension(
				resolveSize(desiredWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(getItemHeight() * rows + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	/**
	 * Fills the column with items first..last; indices outside the items become empty rows.
	 */
	private void buildItems(int first, int last, int itemHeight) {
		// Last frame's views are reused in order for the new indices, and any left over are
		// dropped.
		List<View> recycled = mItemViews;
		mItemViews = new ArrayList<View>();
		mItemsLayout.removeAllViews();
		for (int i = first; i <= last; i++) {
			View view = null;
			if (i >= 0 && i < getItemsCount()) {
				view = mAdapter.getItem(i, recycled.isEmpty() ? null : recycled.remove(0), mItemsLayout);
				mItemViews.add(view);
			}
			// Indices before the first item or past the last get blank views so that the column
			// keeps its row spacing.
			if (view == null) {
				view = new View(getContext());
			}
			mItemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
		}
		// The column is not attached to the view tree, so it is measured and laid out here by
		// hand.
		int height = (last - first + 1) * itemHeight;
		mItemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		mItemsLayout.layout(0, 0, getWidth(), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		// Top of the centre slot between the two lines; a 200 px wheel with 40 px items gives 80.
		int centerTop = (getHeight() - itemHeight) / 2;
		if (getItemsCount() > 0) {
			// Rows on each side of the current item, plus two spare so that drift never shows a
			// gap; 200/40/2+2 = 4 builds items current-4 to current+4.
			int half = getHeight() / itemHeight / 2 + 2;
			int first = mCurrentItem - half;
			buildItems(first, mCurrentItem + half, itemHeight);
			canvas.save();
			canvas.clipRect(0, 0, getWidth(), getHeight());
			// Moves the current item's row, which sits at (mCurrentItem-first)*itemHeight in the
			// column, to centerTop and then adds the drift; with half 4 that row is at 160, so the
			// shift is 80-160+offset.
			canvas.translate(0, centerTop - (mCurrentItem - first) * itemHeight + mScrollingOffset);
			mItemsLayout.draw(canvas);
			canvas.restore();
		}
		canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
		canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, mLinePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getItemsCount() == 0) {
			return true;
		}
		// Keeps parents such as a scroll view from taking the drag away from the wheel.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		mGestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		// Without a fling, releasing snaps at once; after a fling, computeScroll snaps when the
		// fling ends.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging) {
			justify();
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (!mFlinging) {
			return;
		}
		if (mScroller.computeScrollOffset()) {
			int y = mScroller.getCurrY();
			// The Scroller reports absolute positions, so only the step since the last frame is
			// applied.
			doScroll(y - mLastFlingY);
			mLastFlingY = y;
			invalidate();
		} else {
			mFlinging = false;
			justify();
		}
	}

	/**
	 * Moves the wheel by delta pixels (down is positive, showing earlier items); each whole item
	 * passed changes the current item. The wheel stops at the first and the last item.
	 */
	private void doScroll(int delta) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		mScrollingOffset += delta;
		// Integer division truncates toward zero, so only whole items passed move the index; with
		// 40 px items, current 5 and drift +95 give pos 3 with 15 left over.
		int pos = mCurrentItem - mScrollingOffset / itemHeight;
		pos = Math.max(0, Math.min(count - 1, pos));
		int offset = mScrollingOffset - (mCurrentItem - pos) * itemHeight;
		// Past the first or last item the drift is dropped and any fling stopped, so the wheel
		// halts at the end.
		if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
			offset = 0;
			mScroller.forceFinished(true);
		}
		mScrollingOffset = offset;
		changeCurrentItem(pos, false);
		invalidate();
	}

	/**
	 * Settles on the item nearest the middle.
	 */
	private void justify() {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		int pos = mCurrentItem;
		// More than half an item of drift moves one item further: with 40 px items, drift +25
		// selects the previous item and +15 stays.
		if (mScrollingOffset > itemHeight / 2) {
			pos--;
		} else if (mScrollingOffset < -itemHeight / 2) {
			pos++;
		}
		mScrollingOffset = 0;
		changeCurrentItem(Math.max(0, Math.min(count - 1, pos)), false);
		invalidate();
	}
}
