/*
 * Builds in code a horizontal row of three bordered text cells: a decrement cell, the value and an
 * increment cell. Clicks on the outer cells go through changeValue, which updates the text through
 * setValue and then tells the listener the old and new values. setValue on its own updates mValue
 * and the text and reports nothing.
 */
package com.welnora.tframework.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the value and "+". The buttons step the value between 1 and MAXIMUM
 * and report each change; setValue shows a value without reporting it.
 */
public class NumberPicker extends LinearLayout {

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	private static final int MINIMUM = 1;

	/**
	 * Checked only by the increment click; setValue does not consult it.
	 */
	public int MAXIMUM = Integer.MAX_VALUE;

	private int mValue = MINIMUM;
	private final TextView mValueText;
	private OnValueChangeListener mListener;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		TextView decrement = newCell(context, "-", 30);
		mValueText = newCell(context, String.valueOf(mValue), 40);
		TextView increment = newCell(context, "+", 30);
		addView(decrement);
		addView(mValueText);
		addView(increment);

		decrement.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// At 1 the click does nothing, so the buttons never report a value below MINIMUM.
				if (mValue > MINIMUM) {
					changeValue(mValue - 1);
				}
			}
		});
		increment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mValue < MAXIMUM) {
					changeValue(mValue + 1);
				}
			}
		});
	}

	private TextView newCell(Context context, String text, int widthDp) {
		float density = getResources().getDisplayMetrics().density;
		TextView cell = new TextView(context);
		cell.setText(text);
		cell.setGravity(Gravity.CENTER);
		GradientDrawable border = new GradientDrawable();
		border.setColor(0xFFFFFFFF);
		border.setStroke(1, 0xFFCCCCCC);
		cell.setBackground(border);
		// Cell sizes are given in dp and turned into pixels; at density 2 a 30 dp cell is 60 px
		// wide and 56 px tall.
		cell.setLayoutParams(new LayoutParams((int) (widthDp * density), (int) (28 * density)));
		return cell;
	}

	private void changeValue(int newValue) {
		int oldValue = mValue;
		// oldValue is read first because setValue overwrites mValue.
		setValue(newValue);
		if (mListener != null) {
			mListener.onValueChange(this, oldValue, newValue);
		}
	}

	public void setOnValueChangeListener(OnValueChangeListener listener) {
		mListener = listener;
	}

	public int getValue() {
		return mValue;
	}

	public void setValue(int value) {
		mValue = value;
		mValueText.setText(String.valueOf(value));
	}
}
