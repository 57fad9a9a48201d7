/*
 * Builds an alert dialog in code. builder() creates a rounded white card that holds a hidden
 * title, a content frame, a divider and a row of two hidden buttons, and wraps it in a titleless
 * Dialog 85% of the screen wide. The setters reveal and fill only the parts they touch, and show()
 * displays the result. builder() must run first, because every setter and show() use the views and
 * the dialog it creates.
 */
package com.welnora.tframework.view.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: a title, a custom view and up to two buttons on a white rounded card.
 * Use as new MyAlertDialog(context).builder().setTitle(...).setView(...).set...Button(...).show();
 * either button dismisses the dialog after calling its listener.
 */
public class MyAlertDialog {

	private final Context context;
	/**
	 * Created in builder() and null until then.
	 */
	private Dialog dialog;
	private TextView txt_title;
	private FrameLayout layout_content;
	private TextView btn_neg;
	private TextView btn_pos;
	/**
	 * Vertical divider between the two buttons, shown only when both are visible.
	 */
	private View line_btn;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	public MyAlertDialog builder() {
		float density = context.getResources().getDisplayMetrics().density;

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.WHITE);
		bg.setCornerRadius(8 * density);
		root.setBackground(bg);

		txt_title = new TextView(context);
		txt_title.setGravity(Gravity.CENTER);
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		txt_title.setTextColor(Color.BLACK);
		txt_title.setPadding(0, (int) (15 * density), 0, (int) (10 * density));
		// Stays hidden until setTitle, so a dialog without a title leaves no empty space.
		txt_title.setVisibility(View.GONE);
		root.addView(txt_title, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		layout_content = new FrameLayout(context);
		root.addView(layout_content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		View line = new View(context);
		line.setBackgroundColor(0xFFD5D5D5);
		root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		btn_neg = newButton();
		line_btn = new View(context);
		line_btn.setBackgroundColor(0xFFD5D5D5);
		line_btn.setVisibility(View.GONE);
		btn_pos = newButton();
		// Equal weights split the row in half when both buttons show; with one hidden, the other
		// takes the whole width.
		buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, (int) (45 * density), 1));
		buttons.addView(line_btn, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
		buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, (int) (45 * density), 1));
		root.addView(buttons, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		// A transparent window background lets the card's rounded corners show instead of the
		// default frame.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 85% of the screen width; on a 1080 px screen the dialog is 918 px wide.
		window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	private TextView newButton() {
		TextView button = new TextView(context);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setTextColor(0xFF037BFF);
		button.setVisibility(View.GONE);
		return button;
	}

	public MyAlertDialog setTitle(String title) {
		txt_title.setText(title);
		txt_title.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setView(View view) {
		// Replaces any earlier content, so only the last view set is shown.
		layout_content.removeAllViews();
		layout_content.addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		setButton(btn_pos, text, listener);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		setButton(btn_neg, text, listener);
		return this;
	}

	private void setButton(TextView button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener the button still closes the dialog.
				if (listener != null) {
					listener.onClick(v);
				}
				// Dismissing comes after the listener, so the listener can still read the content
				// views.
				dialog.dismiss();
			}
		});
		// Checked again on each call, so the divider appears once the second button is set, in
		// either order.
		line_btn.setVisibility(btn_neg.getVisibility() == View.VISIBLE
				&& btn_pos.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
	}

	public void show() {
		dialog.show();
	}
}
