// Stand-in for the UMeng social SDK (platform names), written from this app's calls.
package com.umeng.socialize.bean;

/**
 * The social platforms the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
