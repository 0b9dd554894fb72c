// Stand-in for the AMap location SDK (not served by any registry): options; the stand-in always
// gives one fix per start.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setNeedAddress(boolean need) {
    }
}
