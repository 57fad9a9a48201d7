package com.welnora.tframework;

import android.app.Application;

/**
 * The application. Controllers and singletons that need a Context take it from getInstance().
 */
public class TFrameworkApp extends Application {

	private static TFrameworkApp instance;

	public static TFrameworkApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
