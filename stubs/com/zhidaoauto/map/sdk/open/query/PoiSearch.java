/*
 * Stand-in for the vendor map SDK, which is not available here: POI search over the POI table.
 */
package com.zhidaoauto.map.sdk.open.query;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the rows whose name holds the query's keyword or whose type code is its category, in its
 * city (with city limit), within the bound; nearest first when asked; one page of them.
 */
public class PoiSearch {

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiSearchResult searchPOI() {
        String category = query.getCategory();
        List<SearchTable.Row> rows = new ArrayList<>();
        for (SearchTable.Row row : SearchTable.ROWS) {
            if ((SearchTable.holds(row.name, query.getKeyword())
                    || category != null && !category.isEmpty() && category.equals(row.typeCode))
                    && (!query.getCityLimit() || SearchTable.inCity(row, query.getCity()))
                    && (bound == null || bound.contains(row.point))) {
                rows.add(row);
            }
        }
        LonLatPoint origin = origin();
        if (origin != null && (query.getDistanceSort() || bound != null && bound.isDistanceSort())) {
            SearchTable.nearestFirst(rows, origin);
        }
        int size = query.getPageSize() > 0 ? query.getPageSize() : 20;
        int from = Math.min(rows.size(), (Math.max(query.getPageNum(), 1) - 1) * size);
        List<PoiSearchItem> items = new ArrayList<>();
        for (SearchTable.Row row : rows.subList(from, Math.min(rows.size(), from + size))) {
            items.add(new PoiSearchItem(new PoiItem(row, origin)));
        }
        return new PoiSearchResult(items);
    }

    public void searchPOIAsyn() {
        SearchTable.post(this::searchPOI, (result, code) -> {
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    /** The row with this id; an unknown id throws IllegalArgumentException. */
    public PoiItem searchPOIId(String id) {
        for (SearchTable.Row row : SearchTable.ROWS) {
            if (row.id.equals(id)) {
                return new PoiItem(row, origin());
            }
        }
        throw new IllegalArgumentException("No POI with id " + id);
    }

    public void searchPOIIdAsyn(String id) {
        SearchTable.post(() -> searchPOIId(id), (item, code) -> {
            if (listener != null) {
                listener.onPoiItemSearched(item, code);
            }
        });
    }

    /** Where distances are measured from: the circle's centre, else the query's location. */
    private LonLatPoint origin() {
        if (bound != null && bound.getCenter() != null) {
            return bound.getCenter();
        }
        return query == null ? null : query.getLocation();
    }
}
