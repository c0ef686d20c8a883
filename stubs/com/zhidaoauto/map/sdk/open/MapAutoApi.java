/*
 * Stand-in for the vendor map SDK, which is not available here: the entry point; keeps params and adapter.
 */
package com.zhidaoauto.map.sdk.open;

import android.content.Context;

import com.zhidaoauto.map.sdk.open.abs.marker.InfoWindowAdapter;

public final class MapAutoApi {

    public static final MapAutoApi INSTANCE = new MapAutoApi();

    private MapParams params;
    private InfoWindowAdapter infoWindowAdapter;

    private MapAutoApi() {
    }

    public void init(Context context, MapParams params) {
        this.params = params;
    }

    /**
     * The params of the last init, or null before any.
     */
    public MapParams getParams() {
        return params;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }
}
