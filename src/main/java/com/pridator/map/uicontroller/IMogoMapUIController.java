/*
 * Declares the view controls of one map: camera movement and car locking, zoom with a
 * MapControlResult outcome, style and orientation through EnumMapUI, and conversion between screen
 * points and MogoLatLng. The car cursor is set through a CarCursorOption. Lock mode changed by
 * recoverLockMode and loseLockMode is read back by isCarLocked.
 */
package com.pridator.map.uicontroller;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.map.MogoLatLng;
import com.pridator.map.marker.IMogoMarker;

import java.util.List;

/**
 * Camera, zoom, style and car cursor controls of a map.
 */
public interface IMogoMapUIController {
    void setTrafficEnabled(boolean enable);

    /**
     * Steps the zoom one level in or out. The result says whether the zoom moved, sat at its
     * limit, or failed.
     */
    MapControlResult changeZoom(boolean zoomIn);

    MapControlResult changeZoom(float zoomLevel);

    void changeMapMode(EnumMapUI enumMapUI);

    void moveToCenter(MogoLatLng newCenter, boolean lockCar);

    void showMyLocation(boolean isShow);

    void showMyLocation(View myLocationView);

    void recoverLockMode();

    void loseLockMode();

    void setLockZoom(int zoomLevel);

    void displayOverview(Rect rect);

    float getScalePerPixel();

    float getZoomLevel();

    MogoLatLng getCameraNorthEastPosition();

    MogoLatLng getCameraSouthWestPosition();

    MogoLatLng getWindowCenterLocation();

    /**
     * Takes fractions of the view, not pixels. For example, 0.5 and 0.75 put the target at half
     * the width and three quarters of the height.
     */
    void setPointToCenter(double x, double y);

    Point getLocationPointInScreen(MogoLatLng location);

    MogoLatLng getLocationMogoLatLngInScreen(Point point);

    void startJumpAnimation(IMogoMarker marker, float distance, Interpolator interpolator, long duration);

    void setRenderFps(int fps);

    void showBounds(String name, MogoLatLng centerPoint, List<MogoLatLng> listPoints, Rect paddings, boolean lock);

    void forceRender();

    /**
     * Declares a checked Exception, so callers must handle failures such as a null end point.
     */
    float calculateLineDistance(MogoLatLng start, MogoLatLng end) throws Exception;

    EnumMapUI getCurrentUiMode();

    void changeMyLocation(Location location);

    boolean isCarLocked();

    void setCarCursorOption(CarCursorOption option);

    MapCameraPosition getMapCameraPosition();

    void changeBearing(float bearing);
}
