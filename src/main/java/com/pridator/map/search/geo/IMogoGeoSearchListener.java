/*
 * One callback per geocoding direction: point to address, and name to places.
 */
package com.pridator.map.search.geo;

public interface IMogoGeoSearchListener {
    void onRegeocodeSearched(MogoRegeocodeResult result);

    void onGeocodeSearched(MogoGeocodeResult result);
}
