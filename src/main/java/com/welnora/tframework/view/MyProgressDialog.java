package com.welnora.tframework.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning "please wait" dialog with a message. mDialog can be handed to a request that shows
 * and dismisses it itself.
 */
public class MyProgressDialog {

	public Dialog mDialog;

	public MyProgressDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		mDialog = dialog;
	}

	public void show() {
		mDialog.show();
	}

	public void dismiss() {
		mDialog.dismiss();
	}

	public boolean isShowing() {
		return mDialog.isShowing();
	}
}
