/*
 * A mutable bean for one suggestion for a typed keyword: text fields for its name, address and
 * codes, plus an optional MogoLatLng position. Each field is read and written directly through a
 * getter and setter, with no checks.
 */
package com.pridator.map.search.inputtips;

import com.pridator.map.MogoLatLng;

/**
 * A suggestion for a typed keyword.
 */
public class MogoTip {
    /**
     * Strings that were never set read as null.
     */
    private String adCode;
    private String address;
    private String district;
    private String name;
    private String poiID;
    /**
     * May be null when no position was set. The object passed to setPoint is stored as is, without
     * a copy.
     */
    private MogoLatLng point;
    private String typeCode;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public MogoLatLng getPoint() {
        return point;
    }

    public void setPoint(MogoLatLng point) {
        this.point = point;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
