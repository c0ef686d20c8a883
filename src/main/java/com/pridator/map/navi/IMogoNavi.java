/*
 * Declares navigation. It starts guidance toward a destination, with optional way points and
 * MogoNaviConfig across four naviTo overloads. It covers route recalculation, start and stop with
 * an isNaviing query, and listing, drawing, bounding and clearing calculated routes. It also
 * reports the car position as MogoLatLng or Location, plus aimless mode, overview display and
 * externally supplied GPS data.
 */
package com.pridator.map.navi;

import android.graphics.Rect;
import android.location.Location;

import com.pridator.map.MogoLatLng;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;

import java.util.List;

/**
 * Navigation: routes, guidance state and the car's position.
 */
public interface IMogoNavi {
    void naviTo(MogoLatLng endPoint);

    void naviTo(MogoLatLng endPoint, MogoNaviConfig config);

    void naviTo(MogoLatLng endPoint, List<MogoLatLng> wayPoints);

    void naviTo(MogoLatLng endPoint, List<MogoLatLng> wayPoints, MogoNaviConfig config);

    boolean setBroadcastMode(int mode);

    void reCalculateRoute(MogoNaviConfig config);

    void stopNavi();

    void startNavi(boolean isRealNavi);

    boolean isNaviing();

    List<MogoCalculatePath> getCalculatedStrategies();

    List<MogoLatLng> getCalculatedPathPos();

    OnCalculatePathItemClickInteraction getItemClickInteraction();

    void setLineClickInteraction(OnCalculatePathItemClickInteraction lineClickInteraction);

    void clearCalculatePaths();

    void setCalculatePathDisplayBounds(Rect bounds);

    MogoNaviConfig getNaviConfig();

    List<MogoLatLng> getNaviPathCoordinates();

    MogoLatLng getCarLocation();

    Location getCarLocation2();

    void registerCarLocationChangedListener(IMogoCarLocationChangedListener2 listener);

    /**
     * Takes the map SDK's own Polyline type rather than IMogoPolyline.
     */
    void handleClickedPolyline(Polyline polyline);

    void startAimlessMode();

    void stopAimlessMode();

    void setAimlessModeStatus(boolean open);

    void displayOverview(Rect rect);

    void setUseExtraGPSData(boolean use);

    /**
     * Longitude comes before latitude here, the reverse of MogoLatLng's constructor, so arguments
     * must not be swapped.
     */
    void setExtraGPSData(double lon, double lat, float speed, float accuracy, float bearing, long timestamp);
}
