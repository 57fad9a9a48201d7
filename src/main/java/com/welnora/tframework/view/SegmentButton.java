/*
 * Builds a bordered horizontal strip with one text segment per SEGMENTS entry and keeps one of
 * them highlighted. Each segment's click calls setPressedButton with its index. That call repaints
 * every segment, pressed ones filled with COLOR and white text and the rest transparent with COLOR
 * text, and stores the index that getPosition returns.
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
 * A row of segments of which exactly one is pressed. Its one use is the gender choice, so the
 * segments are 男 (position 0) and 女 (position 1).
 */
public class SegmentButton extends LinearLayout {

	private static final String[] SEGMENTS = {"男", "女"};
	private static final int COLOR = 0xFF54AB38;

	/**
	 * Indexed like SEGMENTS, so its length follows the number of labels.
	 */
	private final TextView[] mButtons = new TextView[SEGMENTS.length];
	private int mPosition = 0;

	public SegmentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		float density = getResources().getDisplayMetrics().density;
		GradientDrawable border = new GradientDrawable();
		border.setStroke(1, COLOR);
		border.setCornerRadius(4 * density);
		setBackground(border);
		int padH = (int) (16 * density);
		int padV = (int) (4 * density);
		for (int i = 0; i < SEGMENTS.length; i++) {
			// Copied into a final local so that each click listener keeps its own index.
			final int position = i;
			TextView button = new TextView(context);
			button.setText(SEGMENTS[i]);
			button.setGravity(Gravity.CENTER);
			button.setPadding(padH, padV, padH, padV);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setPressedButton(position);
				}
			});
			mButtons[i] = button;
			addView(button);
		}
		// Paints the starting state so the first segment shows as pressed before any click.
		setPressedButton(0);
	}

	public void setPressedButton(int position) {
		mPosition = position;
		for (int i = 0; i < mButtons.length; i++) {
			// An index outside 0 to length-1 leaves every segment unpressed but is still stored in
			// mPosition.
			boolean pressed = i == position;
			mButtons[i].setBackgroundColor(pressed ? COLOR : 0x00000000);
			mButtons[i].setTextColor(pressed ? 0xFFFFFFFF : COLOR);
		}
	}

	public int getPosition() {
		return mPosition;
	}
}
