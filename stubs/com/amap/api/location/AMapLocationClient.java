// Stand-in for the AMap location SDK (a device; not served by any registry): startLocation
// delivers on the main looper the fix set in the system property "amap.location"
// ("lat,lon,city,district"), or, when it is unset, an error location.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable deliver = () -> listener.onLocationChanged(locate());

    /**
     * The client builds with no privacy consent recorded, which the SDK refuses by throwing; both
     * privacy calls below are ignored.
     */
    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean show, boolean contains) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, unlike the SDK, which applies the options to later locations.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation();
        String fix = System.getProperty("amap.location");
        if (fix == null) {
            location.errorCode = 1;
            location.errorInfo = "no location: system property amap.location is not set";
        } else {
            String[] parts = fix.split(",");
            location.latitude = Double.parseDouble(parts[0]);
            location.longitude = Double.parseDouble(parts[1]);
            location.city = parts[2];
            location.district = parts[3];
        }
        return location;
    }
}
