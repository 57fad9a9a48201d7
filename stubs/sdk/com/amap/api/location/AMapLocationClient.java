// Stand-in for the AMap location SDK (AMapLocationClient), written from this app's calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reports what the platform's LocationManager already knows: the newest last known fix of any
 * provider, with the city the platform's Geocoder names for it. Reports go to the listener on the
 * main thread, right after startLocation and then every interval unless the option asks for one
 * report only, until stopLocation.
 */
public class AMapLocationClient {

    private static final int ERROR_NO_FIX = 1;
    private static final int ERROR_NO_CITY = 2;
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            listener.onLocationChanged(locate());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(reportTask);
        started = true;
        handler.post(reportTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(reportTask);
    }

    /**
     * Unlike the real AMap SDK, which takes its own fix from network and satellite positioning and
     * names the city through its own service, this stub takes no new fix at all: it reports the
     * newest last known location of the platform providers, with the city from the platform
     * Geocoder.
     */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getAllProviders()) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(0, 0, null, ERROR_NO_PERMISSION, "缺少定位权限");
        }
        if (best == null) {
            return new AMapLocation(0, 0, null, ERROR_NO_FIX, "没有可用的定位信息");
        }
        String city = cityOf(best);
        if (TextUtils.isEmpty(city)) {
            return new AMapLocation(best.getLatitude(), best.getLongitude(), null, ERROR_NO_CITY, "无法确定所在城市");
        }
        return new AMapLocation(best.getLatitude(), best.getLongitude(), city, 0, "success");
    }

    private String cityOf(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            return TextUtils.isEmpty(address.getLocality()) ? address.getSubAdminArea() : address.getLocality();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
