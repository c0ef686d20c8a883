/*
 * Stand-in for the vendor map SDK, which is not available here: geocoding over the POI table.
 */
package com.zhidaoauto.map.sdk.open.query;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The rows whose name or address holds the text, only in the query's city when it has one. */
    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) {
        String text = query.getLocationName();
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (SearchTable.Row row : SearchTable.ROWS) {
            if ((SearchTable.holds(row.name, text) || SearchTable.holds(row.address, text))
                    && SearchTable.inCity(row, query.getCity())) {
                addresses.add(new GeocodeAddress(row));
            }
        }
        return addresses;
    }

    /**
     * The nearest row's area and the rows within the radius, nearest first; throws
     * IllegalStateException when no row is within it.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LonLatPoint point = query.getPoint();
        List<SearchTable.Row> rows = new ArrayList<>();
        for (SearchTable.Row row : SearchTable.ROWS) {
            if (SearchTable.distance(point, row.point) <= query.getRadius()) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            throw new IllegalStateException("Nothing within " + query.getRadius() + " m");
        }
        List<PoiItem> pois = new ArrayList<>();
        for (SearchTable.Row row : SearchTable.nearestFirst(rows, point)) {
            pois.add(new PoiItem(row, point));
        }
        return new RegeocodeAddress(rows.get(0), pois);
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        SearchTable.post(() -> new RegeocodeResult(getFromLocation(query)), (result, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        SearchTable.post(() -> new GeocodeResult(getFromLocationName(query)), (result, code) -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, code);
            }
        });
    }
}
