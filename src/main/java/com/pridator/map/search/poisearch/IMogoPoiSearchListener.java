package com.pridator.map.search.poisearch;

import com.pridator.map.search.geo.MogoPoiItem;

/**
 * Receives either a page of results or a single item, each with an int error code.
 */
public interface IMogoPoiSearchListener {
    void onPoiSearched(MogoPoiResult result, int errorCode);

    void onPoiItemSearched(MogoPoiItem item, int errorCode);
}
