/*
 * Builds the map view for the IMogoMapView abstraction. It first initialises the map SDK singleton
 * with fixed display parameters, then creates a MapAutoView on the given context. It returns that
 * view inside an AMapViewWrapper, so callers never deal with the SDK view type directly.
 */
package com.pridator.map.impl.custom;

import android.content.Context;

import com.pridator.map.IMogoMapView;
import com.pridator.map.IMogoMapViewCreator;
import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.MapParams;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;

public class AMapBaseMapView implements IMogoMapViewCreator {
    private static final String TAG = "AMapBaseMapView";
    /**
     * Holds the view from the latest create call; each call replaces it with a freshly built view.
     */
    private MapAutoView mapAutoView;

    @Override
    public IMogoMapView create(Context context) {
        // Initialise the map SDK before creating the view
        MapAutoApi.INSTANCE.init(
                context,
                MapParams.Companion.init()
                        .setDebugMode(false)
                        .setCoordinateType(2)
                        .setPerspectiveMode(1)
                        .setZoom(16)
                        .setPointToCenter(0.5f, 0.5f)
                        .setStyleMode(1)
        );
        // The view is created only after init has run, so it starts with the parameters set above.
        mapAutoView = new MapAutoView(context);
        return new AMapViewWrapper(mapAutoView);
    }
}
