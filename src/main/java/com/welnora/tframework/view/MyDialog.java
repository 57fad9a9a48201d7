/*
 * Builds the dialog's layout in code, with no layout resource. It is a padded vertical column: a
 * centred title, a centred message, and a row of two buttons of equal width. Only the buttons are
 * kept in public fields, so callers attach their own click listeners after construction.
 */
package com.welnora.tframework.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, message and the buttons negative ("取消") and positive ("确定"). The
 * caller gives each button its click listener; neither dismisses the dialog by itself.
 */
public class MyDialog extends Dialog {

	public View positive;
	public View negative;

	public MyDialog(Context context, String title, String message) {
		super(context);
		// Must come before setContentView, because a window feature can't be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 16 dip in pixels for the current screen: 32 px at density 2. The same value pads the
		// edges and the space around the message.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
				context.getResources().getDisplayMetrics());

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding);

		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setGravity(Gravity.CENTER);
		root.addView(titleView);

		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(0, padding, 0, padding);
		root.addView(messageView);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button negativeButton = new Button(context);
		negativeButton.setText("取消");
		// A width of 0 with weight 1 on both buttons splits the row's width evenly between them.
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button positiveButton = new Button(context);
		positiveButton.setText("确定");
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

		setContentView(root);
		// Typed as View, so callers can only set listeners and visibility without casting.
		negative = negativeButton;
		positive = positiveButton;
	}
}
