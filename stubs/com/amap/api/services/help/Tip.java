// Stand-in for the AMap search SDK (not served by any registry): one place of the tips list.
package com.amap.api.services.help;

public class Tip {
    private String name;
    private String district;
    private String adcode;
    private String address;
    private String poiId;
    private String typeCode;
    private double latitude;
    private double longitude;

    public String getName() { return name; }

    public String getDistrict() { return district; }

    public String getAdcode() { return adcode; }

    public String getAddress() { return address; }

    public String getPoiID() { return poiId; }

    public String getTypeCode() { return typeCode; }

    /**
     * Returns this nested Point type, where the SDK's Tip returns its LatLonPoint class.
     */
    public Point getPoint() { return new Point(latitude, longitude); }

    public static class Point {
        private final double latitude;
        private final double longitude;

        Point(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() { return latitude; }

        public double getLongitude() { return longitude; }
    }
}
