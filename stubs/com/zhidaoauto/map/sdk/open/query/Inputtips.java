/*
 * Stand-in for the vendor map SDK, which is not available here: input tips over the POI table.
 */
package com.zhidaoauto.map.sdk.open.query;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    /**
     * Posts the rows whose name holds the keyword (in the city with city limit), nearest first
     * from the query's location when it has one, with code 0; no keyword answers an empty list
     * and a non-zero code.
     */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        int code = query == null || TextUtils.isEmpty(query.getKeyword()) ? SearchTable.FAILED : 0;
        if (code == 0) {
            List<SearchTable.Row> rows = new ArrayList<>();
            for (SearchTable.Row row : SearchTable.ROWS) {
                if (SearchTable.holds(row.name, query.getKeyword())
                        && (!query.getCityLimit() || SearchTable.inCity(row, query.getCity()))) {
                    rows.add(row);
                }
            }
            if (query.getLocation() != null) {
                SearchTable.nearestFirst(rows, query.getLocation());
            }
            for (SearchTable.Row row : rows) {
                tips.add(new Tip(row));
            }
        }
        SearchTable.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, code);
            }
        });
    }
}
