package com.welnora.app.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * A list laid out left to right that scrolls and flings sideways. Only the visible rows are
 * attached; rows leaving the screen are kept for reuse as convertView. A tap on a row goes to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Adapter positions of the first and last attached rows.
     */
    private int mFirstPosition = 0;
    private int mLastPosition = -1;
    /**
     * Content x of the first attached row's left edge.
     */
    private int mFirstLeft = 0;
    private int mCurrentX = 0;
    private int mNextX = 0;
    private int mMaxX = Integer.MAX_VALUE;
    private boolean mDataChanged = false;
    private Scroller mScroller;
    private GestureDetector mGesture;
    private LinkedList<View> mRecycled = new LinkedList<>();
    private Rect mRect = new Rect();

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            resetList();
            mCurrentX = 0;
            mNextX = 0;
            invalidate();
            requestLayout();
        }
    };

    private Runnable mFlingRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mGestureListener);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        resetList();
        mCurrentX = 0;
        mNextX = 0;
        mScroller.forceFinished(true);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void resetList() {
        for (int i = 0; i < getChildCount(); i++) {
            mRecycled.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        mFirstPosition = 0;
        mLastPosition = -1;
        mFirstLeft = 0;
        mMaxX = Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Inside a vertical scroll view the height is open, so it is taken from the first row.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && mAdapter != null && mAdapter.getCount() > 0) {
            View child = getChildCount() > 0 ? getChildAt(0) : obtainView(0);
            measureRow(child, MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            if (child.getParent() == null) {
                mRecycled.add(child);
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private View obtainView(int position) {
        View convert = mRecycled.poll();
        View child = mAdapter.getView(position, convert, this);
        if (child != convert && convert != null) {
            mRecycled.add(convert);
        }
        return child;
    }

    private void measureRow(View child, int parentWidth, int heightMode) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            child.setLayoutParams(lp);
        }
        int widthSpec = lp.width > 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
        int heightSpec;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSpec = lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            heightSpec = lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.AT_MOST);
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            int oldX = mCurrentX;
            resetList();
            mCurrentX = 0;
            mNextX = oldX;
            mDataChanged = false;
        }
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        if (mNextX < 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX > mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }

        int width = getWidth();
        // Drop rows scrolled out on either side.
        while (getChildCount() > 0) {
            View first = getChildAt(0);
            if (mFirstLeft + first.getMeasuredWidth() - mNextX <= 0 && getChildCount() > 1) {
                mFirstLeft += first.getMeasuredWidth();
                mFirstPosition++;
                mRecycled.add(first);
                removeViewInLayout(first);
            } else {
                break;
            }
        }
        int contentRight = mFirstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            contentRight += getChildAt(i).getMeasuredWidth();
        }
        while (getChildCount() > 1) {
            View last = getChildAt(getChildCount() - 1);
            if (contentRight - last.getMeasuredWidth() - mNextX >= width) {
                contentRight -= last.getMeasuredWidth();
                mLastPosition--;
                mRecycled.add(last);
                removeViewInLayout(last);
            } else {
                break;
            }
        }
        if (getChildCount() == 0) {
            mLastPosition = mFirstPosition - 1;
            contentRight = mFirstLeft;
        }
        // Fill to the right, then to the left.
        while (contentRight - mNextX < width && mLastPosition + 1 < mAdapter.getCount()) {
            mLastPosition++;
            View child = obtainView(mLastPosition);
            addChild(child, -1);
            contentRight += child.getMeasuredWidth();
        }
        if (mLastPosition == mAdapter.getCount() - 1) {
            mMaxX = Math.max(contentRight - width, 0);
        }
        while (mFirstLeft - mNextX > 0 && mFirstPosition > 0) {
            mFirstPosition--;
            View child = obtainView(mFirstPosition);
            addChild(child, 0);
            mFirstLeft -= child.getMeasuredWidth();
        }
        if (mNextX > mMaxX) {
            mNextX = mMaxX;
        }

        int childLeft = mFirstLeft - mNextX + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(childLeft, getPaddingTop(), childLeft + w, getPaddingTop() + child.getMeasuredHeight());
            childLeft += w;
        }
        mCurrentX = mNextX;

        if (!mScroller.isFinished()) {
            post(mFlingRunnable);
        }
    }

    private void addChild(View child, int index) {
        measureRow(child, getWidth(), MeasureSpec.AT_MOST);
        addViewInLayout(child, index, child.getLayoutParams(), true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                // Keep a vertical scroll parent from taking over a sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            mNextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(mRect);
                if (mRect.contains((int) e.getX(), (int) e.getY())) {
                    int position = mFirstPosition + i;
                    performItemClick(child, position, mAdapter.getItemId(position));
                    return true;
                }
            }
            return false;
        }
    };
}
