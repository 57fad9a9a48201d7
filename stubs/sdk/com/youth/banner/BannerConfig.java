// Stand-in for the com.youth.banner SDK (banner constants), written from this app's calls.
package com.youth.banner;

/**
 * The values the app passes to Banner: style 1 draws a row of dots, gravity 6 centres them.
 */
public class BannerConfig {
    /** setBannerStyle: one dot per image, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity: dots centred along the bottom edge. */
    public static final int CENTER = 6;
}
