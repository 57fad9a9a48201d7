package com.welnora.external.androidquery.util;

/**
 * Android-Query's utilities under this package; isDebug and the rest come from
 * com.androidquery.util.AQUtility.
 */
public class AQUtility extends com.androidquery.util.AQUtility {
}
