/*
 * Stand-in for the vendor map SDK, which is not available here: a box from its south-west to its north-east corner.
 */
package com.zhidaoauto.map.sdk.open.camera;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public class LatLngBounds {

    private final LonLatPoint southwest;
    private final LonLatPoint northeast;

    public LatLngBounds(LonLatPoint southwest, LonLatPoint northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LonLatPoint getSouthwest() {
        return southwest;
    }

    public LonLatPoint getNortheast() {
        return northeast;
    }
}
