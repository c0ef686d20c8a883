/*
 * Declares geocoding in both directions: an address from a point, and places from a name. The
 * blocking forms return results or throw MogoMapException. The Asyn forms return nothing, and the
 * listener interface has one callback for each direction.
 */
package com.pridator.map.search.geo;

import com.pridator.map.exception.MogoMapException;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;

import java.util.List;

/**
 * Geocoding: places for a name, and the address of a point.
 */
public interface IMogoGeoSearch {
    void setGeoSearchListener(IMogoGeoSearchListener listener);

    MogoRegeocodeAddress getFromLocation(MogoRegeocodeQuery query) throws MogoMapException;

    List<MogoGeocodeAddress> getFromLocationName(MogoGeocodeQuery query) throws MogoMapException;

    void getFromLocationAsyn(MogoRegeocodeQuery query);

    void getFromLocationNameAsyn(MogoGeocodeQuery query);

    void destroy();
}
