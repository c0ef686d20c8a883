/*
 * Stand-in for the vendor map SDK, which is not available here: a place found by a geocode search.
 */
package com.zhidaoauto.map.sdk.open.query;

/** A row of the POI table; what the table lacks is null. */
public class GeocodeAddress {

    private final SearchTable.Row row;

    GeocodeAddress(SearchTable.Row row) {
        this.row = row;
    }

    public String getAdcode() {
        return row.adcode;
    }

    public String getBuilding() {
        return null;
    }

    public String getCity() {
        return row.city;
    }

    public String getDistrict() {
        return row.district;
    }

    public String getFormatAddress() {
        return row.formatAddress();
    }

    public LonLatPoint getLonlat() {
        return row.point;
    }

    public String getLevel() {
        return null;
    }

    public String getNeighborhood() {
        return null;
    }

    public String getProvince() {
        return row.province;
    }

    public String getTownship() {
        return null;
    }
}
