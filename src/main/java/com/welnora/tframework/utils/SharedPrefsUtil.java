package com.welnora.tframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's saved settings: first-run flag, session token, search history and chosen city.
 */
public class SharedPrefsUtil {

	private static final String PREFS_NAME = "tframework";
	private static final String KEY_FIRST_RUN = "is_first_run";
	private static final String KEY_SESSION = "session";
	private static final String KEY_SEARCH_HISTORY = "search_history";
	private static final String KEY_CITY_ID = "city_id";
	private static final String KEY_CITY_NAME = "city_name";

	private SharedPreferences mPrefs;

	private SharedPrefsUtil(Context context) {
		mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static SharedPrefsUtil getInstance(Context context) {
		return new SharedPrefsUtil(context);
	}

	public boolean getIsFirstRun() {
		return mPrefs.getBoolean(KEY_FIRST_RUN, true);
	}

	public void setFirstRunComplete() {
		mPrefs.edit().putBoolean(KEY_FIRST_RUN, false).commit();
	}

	/** The saved session token, or null when signed out. */
	public String getSession() {
		return mPrefs.getString(KEY_SESSION, null);
	}

	/** null forgets the session. */
	public void setSession(String session) {
		mPrefs.edit().putString(KEY_SESSION, session).commit();
	}

	/** Newest first. */
	public ArrayList<String> getSearchHistory() {
		ArrayList<String> history = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(mPrefs.getString(KEY_SEARCH_HISTORY, "[]"));
			for (int i = 0; i < array.length(); i++) {
				history.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return history;
	}

	/** Puts the keywords first; an earlier entry with the same text is dropped, empty text is not kept. */
	public void addSearchHistory(String keywords) {
		if (keywords == null || keywords.trim().length() == 0) {
			return;
		}
		ArrayList<String> history = getSearchHistory();
		history.remove(keywords);
		history.add(0, keywords);
		mPrefs.edit().putString(KEY_SEARCH_HISTORY, new JSONArray(history).toString()).commit();
	}

	public void setCityId(String cityId) {
		mPrefs.edit().putString(KEY_CITY_ID, cityId).commit();
	}

	public void setCityName(String cityName) {
		mPrefs.edit().putString(KEY_CITY_NAME, cityName).commit();
	}
}
