// Stand-in for the com.brivio.umengshare UMeng helper (sharing), written from this app's calls.
package com.brivio.umengshare;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares through the platform's share sheet instead of the UMeng panel: the title goes as the
 * subject, the text and the link (when given) as the text. The image address is not sent: the
 * share sheet carries text only.
 */
public class UMengShareHelper {

    private final Activity activity;

    public UMengShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareItem(String title, String text, String url, String imageUrl) {
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(url)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        activity.startActivity(Intent.createChooser(send, title));
    }
}
