// Stand-in for the com.brivio.umengshare UMeng helper (page analytics), written from this app's calls.
package com.brivio.umengshare;

import android.app.Activity;

/**
 * Page analytics are not sent anywhere, so the page calls do nothing.
 */
public class UMengAnalyticsHelper {

    private static UMengAnalyticsHelper instance;

    public static UMengAnalyticsHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new UMengAnalyticsHelper();
        }
        return instance;
    }

    public void onResume(String pageName) {
    }

    public void onPause(String pageName) {
    }
}
