/*
 * Declares the operations on one map: adding markers under a tag, singly or as a list with a
 * centring flag, adding polylines, clearing overlays, switching layers such as traffic, buildings,
 * indoor maps and text, and reading or changing zoom. Gesture and control switches live on the
 * object from getUiSettings, and screen-point conversion on the one from getUIController.
 */
package com.pridator.map;

import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.map.uicontroller.IMogoMapUIController;

import java.util.ArrayList;

/**
 * The map: markers, lines, layers and zoom.
 */
public interface IMogoMap {
    IMogoUiSettings getUiSettings();

    IMogoMapUIController getUIController();

    IMogoMarker addMarker(String tag, MogoMarkerOptions options);

    ArrayList<IMogoMarker> addMarkers(String tag, ArrayList<MogoMarkerOptions> options, boolean moveToCenter);

    void clear();

    void clear(boolean isKeepMyLocationOverlay);

    void setPointToCenter(int x, int y);

    void setTouchPoiEnable(boolean enable);

    void setTrafficEnable(boolean enable);

    void showBuildings(boolean show);

    void showIndoorMap(boolean show);

    void showMapText(boolean show);

    void stopAnimation();

    float getScalePerPixel();

    void changeZoom(float level);

    float getZoomLevel();

    IMogoPolyline addPolyline(MogoPolylineOptions polylineOptions);
}
