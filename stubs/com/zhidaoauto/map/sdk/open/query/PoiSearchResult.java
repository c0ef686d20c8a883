/*
 * Stand-in for the vendor map SDK, which is not available here: one page of POI search results.
 */
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

public class PoiSearchResult {

    private final List<PoiSearchItem> items;

    PoiSearchResult(List<PoiSearchItem> items) {
        this.items = items;
    }

    public List<PoiSearchItem> getItems() {
        return items;
    }
}
