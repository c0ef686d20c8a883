/*
 * Yes/no checks, each taking a Context, for skipping marker centring, POI clicks, map clicks or
 * route overlays.
 */
package com.pridator.map.impl.custom;

import android.content.Context;

public interface IInterceptor {
    boolean ignoreAddMarkersMoveToCenterParameters(Context context);

    boolean ignorePoiClicked(Context context);

    boolean ignoreMapClicked(Context context);

    boolean ignoreDrawRouteOverlay(Context context);
}
