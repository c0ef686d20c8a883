/*
 * Stand-in for the vendor map SDK, which is not available here: the SDK's location fix, taken from a platform Location.
 */
package com.zhidaoauto.map.sdk.open.location;

import android.location.Location;

public class MogoLocation {

    private final double lat;
    private final double lon;
    private final double altitude;
    private final float speed;
    private final String provider;

    public MogoLocation(Location location) {
        lat = location.getLatitude();
        lon = location.getLongitude();
        altitude = location.getAltitude();
        speed = location.getSpeed();
        provider = location.getProvider();
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public String getProvider() {
        return provider;
    }
}
