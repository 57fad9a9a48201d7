// Stand-in for the AMap location SDK (AMapLocationClientOption), written from this app's calls.
package com.amap.api.location;

/**
 * How the client reports: once, or again every interval (milliseconds) until stopped.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Uses the newest fix of any provider. */
        Hight_Accuracy
    }

    private long interval = 2000;
    private boolean onceLocation;

    /**
     * Hight_Accuracy, the only mode, is how the client always works.
     */
    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    long getInterval() {
        return interval;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
