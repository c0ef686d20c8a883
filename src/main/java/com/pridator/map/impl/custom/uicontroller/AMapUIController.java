/*
 * A process-wide singleton that forwards each of its IMogoMapUIController methods to a delegate
 * supplied through initClient. Every method checks the delegate first. With none set, void calls
 * do nothing and queries return a fallback (MapControlResult.ERROR, 0, false or null) instead of
 * failing. getInstance creates the instance lazily with double-checked locking on a volatile
 * field. release drops that instance, so the next getInstance builds a new one with no delegate
 * and initClient must be called again.
 */
package com.pridator.map.impl.custom.uicontroller;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.map.MogoLatLng;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;

import java.util.List;

public class AMapUIController implements IMogoMapUIController {

    private static final String TAG = "AMapUIController";
    /**
     * volatile ensures a thread reading this outside the synchronized block sees a fully
     * constructed instance.
     */
    private static volatile AMapUIController sInstance;


    /**
     * The controller that actually drives the map. It is null until initClient runs, and null
     * again if null is passed.
     */
    private IMogoMapUIController mClient;

    private AMapUIController() {
    }

    public static AMapUIController getInstance() {
        // The first check skips locking once the instance exists. The second check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (AMapUIController.class) {
                if (sInstance == null) {
                    sInstance = new AMapUIController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any earlier delegate. Passing null returns every method to its fallback result.
     */
    public void initClient(IMogoMapUIController client) {
        this.mClient = client;
    }

    /**
     * Only the static reference is cleared; this object keeps its delegate, so code still holding
     * it keeps forwarding calls.
     */
    public synchronized void release() {
        sInstance = null;
    }

    @Override
    public void setTrafficEnabled(boolean enable) {
        if (mClient != null) {
            mClient.setTrafficEnabled(enable);
        }
    }

    @Override
    public MapControlResult changeZoom(boolean zoomIn) {
        if (mClient != null) {
            return mClient.changeZoom(zoomIn);
        }
        // With no delegate, ERROR tells the caller the zoom was not changed.
        return MapControlResult.ERROR;
    }

    @Override
    public MapControlResult changeZoom(float zoomLevel) {
        if (mClient != null) {
            return mClient.changeZoom(zoomLevel);
        }
        return MapControlResult.ERROR;
    }

    @Override
    public void changeMapMode(EnumMapUI enumMapUI) {
        if (mClient != null) {
            mClient.changeMapMode(enumMapUI);
        }
    }

    @Override
    public void moveToCenter(MogoLatLng newCenter, boolean lockCar) {
        if (mClient != null) {
            mClient.moveToCenter(newCenter, lockCar);
        }
    }


    @Override
    public void showMyLocation(boolean isShow) {
        if (mClient != null) {
            mClient.showMyLocation(isShow);
        }
    }

    @Override
    public void showMyLocation(View myLocationView) {
        if (mClient != null) {
            mClient.showMyLocation(myLocationView);
        }
    }


    @Override
    public void recoverLockMode() {
        if (mClient != null) {
            mClient.recoverLockMode();
        }
    }

    @Override
    public void loseLockMode() {
        if (mClient != null) {
            mClient.loseLockMode();
        }
    }

    @Override
    public void setLockZoom(int zoomLevel) {
        if (mClient != null) {
            mClient.setLockZoom(zoomLevel);
        }
    }

    @Override
    public void displayOverview(Rect rect) {
        if (mClient != null) {
            mClient.displayOverview(rect);
        }

    }

    @Override
    public float getScalePerPixel() {
        if (mClient != null) {
            return mClient.getScalePerPixel();
        }
        // 0 is the no-delegate fallback, which callers cannot tell apart from a real reading of 0
        // unless they know a delegate was set.
        return 0;
    }

    @Override
    public float getZoomLevel() {
        if (mClient != null) {
            return mClient.getZoomLevel();
        }
        return 0;
    }

    @Override
    public MogoLatLng getCameraNorthEastPosition() {
        if (mClient != null) {
            return mClient.getCameraNorthEastPosition();
        }
        // Null means no delegate, and callers must check it before using the coordinate. The other
        // position and screen-point getters below follow the same rule.
        return null;
    }

    @Override
    public MogoLatLng getCameraSouthWestPosition() {
        if (mClient != null) {
            return mClient.getCameraSouthWestPosition();
        }
        return null;
    }

    @Override
    public MogoLatLng getWindowCenterLocation() {
        if (mClient != null) {
            return mClient.getWindowCenterLocation();
        }
        return null;
    }

    @Override
    public void setPointToCenter(double x, double y) {
        if (mClient != null) {
            mClient.setPointToCenter(x, y);
        }
    }

    @Override
    public Point getLocationPointInScreen(MogoLatLng location) {
        if (mClient != null) {
            return mClient.getLocationPointInScreen(location);
        }
        return null;
    }

    @Override
    public MogoLatLng getLocationMogoLatLngInScreen(Point point) {
        if (mClient != null) {
            return mClient.getLocationMogoLatLngInScreen(point);
        }
        return null;
    }


    @Override
    public void startJumpAnimation(IMogoMarker marker, float distance, Interpolator interpolator,
                                   long duration) {
        if (mClient != null) {
            mClient.startJumpAnimation(marker, distance, interpolator, duration);
        }
    }

    @Override
    public void setRenderFps(int fps) {
        if (mClient != null) {
            mClient.setRenderFps(fps);
        }
    }

    @Override
    public void showBounds(String name, MogoLatLng centerPoint, List<MogoLatLng> listPoints, Rect paddings,
                           boolean lock) {
        if (mClient != null) {
            mClient.showBounds(name, centerPoint, listPoints, paddings, lock);
        }
    }

    @Override
    public void forceRender() {
        if (mClient != null) {
            mClient.forceRender();
        }
    }

    @Override
    public float calculateLineDistance(MogoLatLng start, MogoLatLng end) throws Exception {
        if (mClient != null) {
            return mClient.calculateLineDistance(start, end);
        }
        return 0;
    }

    @Override
    public EnumMapUI getCurrentUiMode() {
        if (mClient != null) {
            return mClient.getCurrentUiMode();
        }
        // Null here means there is no delegate, not a particular UI mode.
        return null;
    }

    @Override
    public void changeMyLocation(Location location) {
        if (mClient != null) {
            mClient.changeMyLocation(location);
        }
    }

    @Override
    public boolean isCarLocked() {
        if (mClient != null) {
            return mClient.isCarLocked();
        }
        // Reports the car as unlocked when no delegate exists.
        return false;
    }

    @Override
    public void setCarCursorOption(CarCursorOption option) {
        if (mClient != null) {
            mClient.setCarCursorOption(option);
        }
    }


    @Override
    public MapCameraPosition getMapCameraPosition() {
        if (mClient != null) {
            return mClient.getMapCameraPosition();
        }
        return null;
    }

    @Override
    public void changeBearing(float bearing) {
        if (mClient != null) {
            mClient.changeBearing(bearing);
        }
    }
}
