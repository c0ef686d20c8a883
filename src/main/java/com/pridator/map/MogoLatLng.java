package com.pridator.map;

/**
 * A point, latitude first. The longitude is read under both {@code lng} and {@code lon}, so both
 * hold the same value.
 */
public class MogoLatLng {
    public double lat;
    public double lng;
    /**
     * Only the constructor keeps lon equal to lng; assign both together.
     */
    public double lon;

    public MogoLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        this.lon = lng;
    }
}
