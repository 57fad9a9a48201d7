// Stand-in for the WeChat SDK (WXAPIFactory), written from this app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * WeChat is not reachable here, so no payment is ever made: every payment request is answered at
 * once as cancelled by the user. The answer is delivered the way WeChat delivers it, by starting
 * the app's com.welnora.app.wxapi.WXPayEntryActivity; its Intent carries the int extra "errCode"
 * = -2 (cancelled).
 */
public class WXAPIFactory {

    private static final String PAY_ENTRY_ACTIVITY = "com.welnora.app.wxapi.WXPayEntryActivity";
    private static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Intent intent = new Intent();
                intent.setClassName(context, PAY_ENTRY_ACTIVITY);
                intent.putExtra("errCode", ERR_USER_CANCEL);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
