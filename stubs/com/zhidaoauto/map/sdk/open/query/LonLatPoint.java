/*
 * Stand-in for the vendor map SDK, which is not available here: a point, longitude first.
 */
package com.zhidaoauto.map.sdk.open.query;

public class LonLatPoint {

    private final double longitude;
    private final double latitude;

    public LonLatPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
