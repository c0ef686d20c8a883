/*
 * Holds one page of POI items. The list is null until setPois is called and is stored as given.
 */
package com.pridator.map.search.poisearch;

import com.pridator.map.search.geo.MogoPoiItem;
import java.util.List;

/**
 * One page of a POI search.
 */
public class MogoPoiResult {
    private List<MogoPoiItem> pois;

    public List<MogoPoiItem> getPois() {
        return pois;
    }

    public void setPois(List<MogoPoiItem> pois) {
        this.pois = pois;
    }
}
