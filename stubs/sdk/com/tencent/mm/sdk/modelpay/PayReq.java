// Stand-in for the WeChat SDK (PayReq), written from this app's calls.
package com.tencent.mm.sdk.modelpay;

/**
 * A WeChat payment request, filled from the order's payment parameters.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
