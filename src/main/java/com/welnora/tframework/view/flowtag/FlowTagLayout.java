/*
 * A ViewGroup that wraps its children into rows the way words wrap in a paragraph, with 8 dp
 * between items and between rows. setAdapter attaches an observer, so every data change drops all
 * children and asks the TagAdapter for a new view per item. onMeasure and onLayout walk the
 * children with the same wrapping rule, the first to size the layout and the second to place each
 * child, so the two must change together.
 */
package com.welnora.tframework.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next one does not fit.
 * The children are the views of the TagAdapter, rebuilt whenever its data changes.
 */
public class FlowTagLayout extends ViewGroup {

	private final int mSpacing;
	private TagAdapter<?> mAdapter;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			reloadData();
		}
	};

	public FlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
	}

	public void setAdapter(TagAdapter<?> adapter) {
		// Unregisters from the previous adapter so that its later changes no longer rebuild this
		// layout.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		reloadData();
	}

	private void reloadData() {
		// Views are always created anew with a null convertView, so old children are discarded
		// rather than reused.
		removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			addView(mAdapter.getView(i, null, this));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit every child fits on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();
		// Children get an unbounded height so that each takes its natural height.
		int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, childHeightSpec);
			int cw = child.getMeasuredWidth();
			int ch = child.getMeasuredHeight();
			// The x > 0 check puts a child wider than the row alone on its own row, instead of
			// leaving an empty row before it.
			if (x > 0 && x + cw > maxWidth) {
				height += rowHeight + mSpacing;
				x = 0;
				rowHeight = 0;
			}
			// Tracks the widest row without its trailing spacing; two 100 px tags on one row give
			// 208 with 8 px spacing.
			usedWidth = Math.max(usedWidth, x + cw);
			x += cw + mSpacing;
			rowHeight = Math.max(rowHeight, ch);
		}
		height += rowHeight;

		// EXACTLY keeps the given width; otherwise the width shrinks to the widest row plus
		// padding, within the limits of the spec.
		int width = widthMode == MeasureSpec.EXACTLY ? widthSize
				: resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		setMeasuredDimension(width,
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int cw = child.getMeasuredWidth();
			int ch = child.getMeasuredHeight();
			// Same wrap rule as in onMeasure but in padded coordinates, so rows break at the same
			// children.
			if (x > getPaddingLeft() && x + cw > maxRight) {
				y += rowHeight + mSpacing;
				x = getPaddingLeft();
				rowHeight = 0;
			}
			child.layout(x, y, x + cw, y + ch);
			x += cw + mSpacing;
			rowHeight = Math.max(rowHeight, ch);
		}
	}
}
