/*
 * Stand-in for the vendor map SDK, which is not available here: what an input tips request asks for.
 */
package com.zhidaoauto.map.sdk.open.query;

public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;
    private LonLatPoint location;
    private String type;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public LonLatPoint getLocation() {
        return location;
    }

    public void setLocation(LonLatPoint location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
