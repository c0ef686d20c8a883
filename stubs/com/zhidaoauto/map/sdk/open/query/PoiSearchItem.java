/*
 * Stand-in for the vendor map SDK, which is not available here: one entry of a POI search result.
 */
package com.zhidaoauto.map.sdk.open.query;

public class PoiSearchItem {

    private final PoiItem poi;

    PoiSearchItem(PoiItem poi) {
        this.poi = poi;
    }

    public PoiItem getPoi() {
        return poi;
    }
}
