// Stand-in for the AMap location SDK (not served by any registry): a fix, or an error.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    int errorCode = LOCATION_SUCCESS;
    String errorInfo;
    double latitude;
    double longitude;
    String city;
    String district;

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    /**
     * Always empty in this stub, while the SDK gives the area-of-interest name of the location.
     */
    public String getAoiName() { return ""; }
}
