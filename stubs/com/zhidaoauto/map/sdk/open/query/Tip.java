/*
 * Stand-in for the vendor map SDK, which is not available here: one input tip.
 */
package com.zhidaoauto.map.sdk.open.query;

/** A row of the POI table offered as a completion. */
public class Tip {

    private final SearchTable.Row row;

    Tip(SearchTable.Row row) {
        this.row = row;
    }

    public String getAdcode() {
        return row.adcode;
    }

    public String getAddress() {
        return row.address;
    }

    public String getDistrict() {
        return row.district;
    }

    public String getName() {
        return row.name;
    }

    public String getPoiID() {
        return row.id;
    }

    public LonLatPoint getLatPoint() {
        return row.point;
    }

    public String getTypeCode() {
        return row.typeCode;
    }
}
