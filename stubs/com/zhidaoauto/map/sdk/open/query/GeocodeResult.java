/*
 * Stand-in for the vendor map SDK, which is not available here: the places of an async geocode search.
 */
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
