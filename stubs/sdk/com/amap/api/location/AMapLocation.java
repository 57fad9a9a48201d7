// Stand-in for the AMap location SDK (AMapLocation), written from this app's calls.
package com.amap.api.location;

/**
 * One location report. Error code 0 means a fix with a known city; otherwise getErrorInfo says
 * what was missing, and the coordinates are those of the fix if there was one (else 0).
 */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, String city, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The city name as the platform's geocoder gives it (for example "北京市"); null when unknown.
     */
    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
