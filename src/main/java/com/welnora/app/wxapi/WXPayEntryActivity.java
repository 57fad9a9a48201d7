/*
 * Turns each pay result that arrives, on first creation or through a new intent, into a yes/no for
 * the one static listener, then finishes.
 */
package com.welnora.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives WeChat's pay result (int extra "errCode": 0 paid, -2 cancelled, other values failed),
 * hands it to the registered listener and closes.
 */
public class WXPayEntryActivity extends Activity {

    public interface OnWXPayEntryListener {
        void onPaid(boolean success);
    }

    private static OnWXPayEntryListener sListener;

    public static void SetWXPayEntryListener(OnWXPayEntryListener listener) {
        sListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleResult(intent);
    }

    private void handleResult(Intent intent) {
        // A null intent or a missing extra becomes -1, which counts as failure. Only errCode 0
        // reports true, so a cancel (-2) also reports false.
        int errCode = intent == null ? -1 : intent.getIntExtra("errCode", -1);
        if (sListener != null) {
            sListener.onPaid(errCode == 0);
        }
        finish();
    }
}
