// Stand-in for the Alipay SDK (PayTask), written from this app's calls.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Alipay is not reachable here, so no payment is ever made: pay answers at once that the user
 * cancelled (result status 6001), in Alipay's result format
 * resultStatus={...};memo={...};result={...}.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Called off the main thread by the app, as with the real SDK.
     */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
