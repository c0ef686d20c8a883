/*
 * Offers POI search in two forms. In the blocking form, searchPOI and searchPOIId return the
 * result or throw MogoMapException. The Asyn variants pair with the two callbacks of
 * IMogoPoiSearchListener.
 */
package com.pridator.map.search.poisearch;

import com.pridator.map.exception.MogoMapException;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;

/**
 * Search for points of interest by keyword or category, within a bound.
 */
public interface IMogoPoiSearch {
    void setPoiSearchListener(IMogoPoiSearchListener listener);

    void searchPOIAsyn();

    MogoPoiResult searchPOI() throws MogoMapException;

    void setQuery(MogoPoiSearchQuery query);

    MogoPoiItem searchPOIId(String poiId) throws MogoMapException;

    void searchPOIIdAsyn(String poiId);

    /**
     * Takes a MogoSearchBound, which may be a circle, a polygon or a rectangle.
     */
    void setBound(MogoSearchBound bound);

    void destroy();
}
