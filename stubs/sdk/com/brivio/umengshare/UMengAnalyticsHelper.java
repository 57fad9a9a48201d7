// Stand-in for the com.brivio.umengshare UMeng helper (page analytics), written from this app's calls.
package com.brivio.umengshare;

import android.app.Activity;

/**
 * Page analytics are not sent anywhere; the helper only keeps the page now on screen.
 */
public class UMengAnalyticsHelper {

    private static UMengAnalyticsHelper instance;

    private String currentPage;

    public static UMengAnalyticsHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new UMengAnalyticsHelper();
        }
        return instance;
    }

    public void onResume(String pageName) {
        currentPage = pageName;
    }

    public void onPause(String pageName) {
        if (pageName != null && pageName.equals(currentPage)) {
            currentPage = null;
        }
    }
}
