/*
 * Stand-in for the vendor map SDK, which is not available here: what a POI search asks for.
 */
package com.zhidaoauto.map.sdk.open.query;

/**
 * A keyword search (name holds the keyword) or a category search (type code equals the
 * category), with city limit, distance sort, origin and page.
 */
public class Query {

    private final String keyword;
    private final String city;
    private final String category;
    private boolean cityLimit;
    private boolean distanceSort;
    private LonLatPoint location;
    private int pageNum;
    private int pageSize;

    public Query(String keyword, String city, String category) {
        this.keyword = keyword;
        this.city = city;
        this.category = category;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public String getCategory() {
        return category;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public boolean getDistanceSort() {
        return distanceSort;
    }

    public void setDistanceSort(boolean distanceSort) {
        this.distanceSort = distanceSort;
    }

    public LonLatPoint getLocation() {
        return location;
    }

    public void setLocation(LonLatPoint location) {
        this.location = location;
    }

    /** 1-based; 0 counts as the first page. */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /** 0 means 20. */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
