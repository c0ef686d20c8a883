/*
 * Stand-in for the vendor map SDK, which is not available here: one POI found by a search.
 */
package com.zhidaoauto.map.sdk.open.query;

/** A row of the POI table; what the table lacks is null. */
public class PoiItem {

    private final SearchTable.Row row;
    private final int distance;

    /** origin: where the search measures from, or null (distance -1). */
    PoiItem(SearchTable.Row row, LonLatPoint origin) {
        this.row = row;
        this.distance = origin == null ? -1 : Math.round(SearchTable.distance(origin, row.point));
    }

    public String getAdCode() {
        return row.adcode;
    }

    public String getAdName() {
        return row.district;
    }

    public String getBusinessArea() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getCityName() {
        return row.city;
    }

    public String getDirection() {
        return null;
    }

    /** Metres from the search's origin, -1 when it has none. */
    public int getDistance() {
        return distance;
    }

    public String getEmail() {
        return null;
    }

    public LonLatPoint getEnter() {
        return null;
    }

    public LonLatPoint getExit() {
        return null;
    }

    public String getParkingType() {
        return null;
    }

    public String getPoiId() {
        return row.id;
    }

    public LonLatPoint getLonLatPoint() {
        return row.point;
    }

    public String getPostcode() {
        return null;
    }

    public String getProvinceCode() {
        return null;
    }

    public String getProvinceName() {
        return row.province;
    }

    public String getShopID() {
        return null;
    }

    /** The address. */
    public String getSnippet() {
        return row.address;
    }

    public String getTel() {
        return row.tel;
    }

    public String getTypeCode() {
        return row.typeCode;
    }

    /** The name. */
    public String getTitle() {
        return row.name;
    }

    public String getTypeDes() {
        return null;
    }

    public String getWebsite() {
        return null;
    }
}
