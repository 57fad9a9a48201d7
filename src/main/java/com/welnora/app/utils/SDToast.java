/*
 * Shows centered toasts from any thread using the application context. Calls made off the main
 * thread are posted to a main-looper handler. show cancels the previous toast first, so a new
 * message replaces the old one instead of queuing behind it.
 */
package com.welnora.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.welnora.btc.BtcApp;

public class SDToast {
	/**
	 * Holds the last toast shown; only show touches it, and show runs on the main thread in both
	 * branches.
	 */
	private static Toast toast;
	public static Handler mHandler = new Handler(Looper.getMainLooper());

	public static void showToast(final String text) {
		showToast(text, Toast.LENGTH_LONG);
	}

	public static void showToast(final String text, final int duration) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			show(text, duration);
		} else
			mHandler.post(new Runnable() {
				public void run() {
					show(text, duration);
				}
			});
	}

	private static void show(final String text, final int duration) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(BtcApp.getInstance(), text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
