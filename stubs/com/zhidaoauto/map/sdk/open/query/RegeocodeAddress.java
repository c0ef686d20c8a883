/*
 * Stand-in for the vendor map SDK, which is not available here: the area around a point and its POIs.
 */
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/** The area of the nearest row and the rows within the radius; what the table lacks is null. */
public class RegeocodeAddress {

    private final SearchTable.Row nearest;
    private final List<PoiItem> pois;

    RegeocodeAddress(SearchTable.Row nearest, List<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    public String getAdCode() {
        return nearest.adcode;
    }

    public String getBuilding() {
        return null;
    }

    public String getCity() {
        return nearest.city;
    }

    public String getCityCode() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getDistrict() {
        return nearest.district;
    }

    public String getFormatAddress() {
        return nearest.formatAddress();
    }

    public String getNeighborhood() {
        return null;
    }

    /** Nearest first, distances from the queried point. */
    public List<PoiItem> getPoiList() {
        return pois;
    }

    public String getProvince() {
        return nearest.province;
    }

    public String getTowncode() {
        return null;
    }

    public String getTownship() {
        return null;
    }
}
