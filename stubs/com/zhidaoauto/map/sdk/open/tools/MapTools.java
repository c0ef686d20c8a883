/*
 * Stand-in for the vendor map SDK, which is not available here: screen projection for the last map view created.
 */
package com.zhidaoauto.map.sdk.open.tools;

import android.graphics.Point;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

public final class MapTools {

    public static final MapTools INSTANCE = new MapTools();

    private MapAutoView mapView;

    private MapTools() {
    }

    /**
     * Called by each MapAutoView as it is built: the tools then project for that view.
     */
    public void setMapView(MapAutoView mapView) {
        this.mapView = mapView;
    }

    public Point toScreenLocation(LonLatPoint point) {
        return mapView.getMapAutoViewHelper().toScreenLocation(point);
    }

    public LonLatPoint fromScreenLocation(Point point) {
        return mapView.getMapAutoViewHelper().fromScreenLocation(point);
    }

    public VisibleRegion getVisibleRegion() {
        MapAutoViewHelper map = mapView.getMapAutoViewHelper();
        return new VisibleRegion(map.fromScreenLocation(new Point(0, mapView.getHeight())),
                map.fromScreenLocation(new Point(mapView.getWidth(), 0)));
    }
}
