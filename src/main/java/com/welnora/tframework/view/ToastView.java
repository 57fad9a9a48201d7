package com.welnora.tframework.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A short toast with a settable position.
 */
public class ToastView {

	private Toast mToast;

	public ToastView(Context context, String text) {
		mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}

	public void setGravity(int gravity, int xOffset, int yOffset) {
		mToast.setGravity(gravity, xOffset, yOffset);
	}

	public void show() {
		mToast.show();
	}

	/** Shows the message in the middle of the screen. */
	public static void showMessage(Context context, String message) {
		ToastView toast = new ToastView(context, message);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
