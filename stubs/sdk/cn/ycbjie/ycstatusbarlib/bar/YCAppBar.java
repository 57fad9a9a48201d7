// Stand-in for the cn.ycbjie.ycstatusbarlib SDK (status bar helper), written from this app's calls.
package cn.ycbjie.ycstatusbarlib.bar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Switches the activity's status bar between translucent (the content draws under it) and the
 * normal opaque bar.
 */
public class YCAppBar {

    public static void translucentStatusBar(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
