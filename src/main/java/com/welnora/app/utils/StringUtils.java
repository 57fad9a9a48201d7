/*
 * Turns a local storage path into a file-scheme URI string for image loading.
 */
package com.welnora.app.utils;

public class StringUtils {

    private static final String imgageLoadIMGPrefix="file://";

    /**
     * 兼容android 加载图片协议
     * @param url
     * @return
     */
    public static String sdcardUrlToImageLoader(String url){
        return imgageLoadIMGPrefix+url;
    }

}
