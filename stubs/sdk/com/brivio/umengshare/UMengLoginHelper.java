// Stand-in for the com.brivio.umengshare UMeng helper (social sign-in), written from this app's calls.
package com.brivio.umengshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Social sign-in is not available here: every login attempt reports, on the main thread, that no
 * account signed in (onStart, then onError), and a profile request answers with no profile.
 */
public class UMengLoginHelper {

    /** Status given with an empty profile answer (anything but 200, which means a profile). */
    private static final int STATUS_NO_PROFILE = 0;

    private static UMengLoginHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final SocialService umSocialService = new SocialService();

    public static UMengLoginHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new UMengLoginHelper();
        }
        return instance;
    }

    public void login(final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(new SocializeException("没有登录的" + platform + "账号"), platform);
            }
        });
    }

    /**
     * No sign-in screen is ever started, so there is no result to pass on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public class SocialService {

        public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    listener.onComplete(STATUS_NO_PROFILE, null);
                }
            });
        }
    }
}
