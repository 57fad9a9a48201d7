package com.welnora.btc;

import android.content.ContextWrapper;

import com.welnora.tframework.TFrameworkApp;

/**
 * App-wide state of the btc screens (last known location). It is a Context over the
 * application, TFrameworkApp, so it can be handed to Toast and the like.
 */
public class BtcApp extends ContextWrapper {

	private static BtcApp instance;

	public double lat;
	public double lng;

	private BtcApp() {
		super(TFrameworkApp.getInstance());
	}

	public static BtcApp getInstance() {
		if (instance == null) {
			instance = new BtcApp();
		}
		return instance;
	}
}
