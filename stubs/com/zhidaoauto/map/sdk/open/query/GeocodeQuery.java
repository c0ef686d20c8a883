/*
 * Stand-in for the vendor map SDK, which is not available here: what a geocode search asks for.
 */
package com.zhidaoauto.map.sdk.open.query;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
