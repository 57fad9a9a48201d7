// Stand-in for the WeChat SDK (IWXAPI), written from this app's calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Sends the request to WeChat; the answer later reaches the app's WXPayEntryActivity.
     */
    boolean sendReq(PayReq req);
}
