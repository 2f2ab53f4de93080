/* Stub: stands in for AMapLocation of the AMap location SDK (com.amap.api.location): one fix. */
package com.amap.api.location;

/**
 * Unlike the SDK's class, this does not extend android.location.Location; it holds only these
 * fields, which the constructor sets once.
 */
public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;
    private final String district;
    private final String street;

    AMapLocation(int errorCode, double latitude, double longitude, String address, String city,
                 String district, String street) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    /** 0 for a fix; 12 when location is off (no setting). */
    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
