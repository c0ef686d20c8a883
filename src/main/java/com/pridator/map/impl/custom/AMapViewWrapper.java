/*
 * Adapts a MapAutoView from the zhidaoauto map SDK to the app's IMogoMapView and
 * IMogoMapUIController interfaces, and also acts as the listener for the SDK's own map events. The
 * constructor registers this object for those events and builds an AMapWrapper that getMap
 * returns; onCreate forwards to the view and then applies the initial map settings. UI requests
 * reach the SDK through the view's MapAutoViewHelper, mostly behind checkAMapView. SDK callbacks
 * are converted with ObjectUtils and passed on to MogoMapListenerHandler, NaviClient or
 * AMapMarkerClickHandler. Zoom, cursor option, UI mode and lock flag are kept as mutable fields
 * shared across these calls.
 */
package com.pridator.map.impl.custom;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.commons.debug.DebugConfig;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.navi.NaviClient;
import com.pridator.map.impl.custom.utils.MogoMapUtils;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.abs.MapStatusListener;
import com.zhidaoauto.map.sdk.open.abs.OnCameraChangeListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapClickListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapLoadedListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapTouchListener;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraUpdateFactory;
import com.zhidaoauto.map.sdk.open.camera.LatLngBounds;
import com.zhidaoauto.map.sdk.open.location.LocationListener;
import com.zhidaoauto.map.sdk.open.location.MogoLocation;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptorFactory;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.OnMarkClickListener;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自研SDK 地图View的Wrapper
 */
public class AMapViewWrapper implements IMogoMapView,
        IMogoMapUIController, LocationListener, OnMapLoadedListener, MapStatusListener, OnCameraChangeListener,
        OnMapClickListener, OnMapTouchListener, OnMarkClickListener {
    private static final String TAG = "AMapViewWrapper";

    /**
     * The wrapped SDK view; nearly every operation reaches the map through its
     * getMapAutoViewHelper() result.
     */
    private final MapAutoView mMapView;
    /**
     * Written by recoverLockMode and loseLockMode; isCarLocked does not read this field and asks
     * the SDK helper instead.
     */
    private boolean mIsCarLocked = false;

    /**
     * Used twice: as the start zoom in initMapView, where (int) 16F gives 16, and as the working
     * target in changeZoom(boolean), which overwrites it from the live zoom on each call.
     */
    private float mDefaultZoomLevel = 16F;

    /**
     * Changed only by setUIMode; changeMapMode leaves it as it is, so getCurrentUiMode reports the
     * last setUIMode value.
     */
    private EnumMapUI mCurrentUIMode;
    /**
     * Shared default cursor; setCarCursorOption compares against it by identity and never destroys
     * it.
     */
    private final CarCursorOption DEFAULT_OPTION = new CarCursorOption.Builder().carCursorRes(R.drawable.map_api_ic_current_location2).naviCursorRes(R.drawable.ic_amap_navi_cursor).build();
    /**
     * Holds either DEFAULT_OPTION or a clone owned by this class, which setCarCursorOption
     * destroys when it is replaced.
     */
    private CarCursorOption mCarCursorOption = DEFAULT_OPTION;
    private AMapMarkerClickHandler mMarkerClickHandler;
    private int mLockZoom = 16;

    /**
     * startTime is taken first so onCameraChangeFinish can log time elapsed since construction.
     * mapView must not be null, because initListeners dereferences it at once; map settings are
     * applied later, in onCreate.
     */
    public AMapViewWrapper(MapAutoView mapView) {
        startTime = System.currentTimeMillis();
        Logger.i(TAG, "autoop--" + "AMapViewWrapper" + ": init");
        this.mMapView = mapView;
        initListeners();
        mIMap = new AMapWrapper(mapView.getMapAutoViewHelper(), mapView, this);
    }

    /**
     * Called only from onCreate, after the SDK view's own onCreate. Style 1 matches the Type_Night
     * case of changeMapMode, so the map starts in that style with auto switching off. Perspective
     * 1 matches CarUp_2D in setUIMode, which then also records the mode.
     */
    private void initMapView() {
        if (mMapView == null) {
            return;
        }
        MapAutoViewHelper aMap = mMapView.getMapAutoViewHelper();
        if (aMap != null) {
            aMap.setAutoSwitchStyle(false);
            aMap.setMyLocationStyle(aMap.getMyLocationStyle().myLocationIcon(DEFAULT_OPTION.getCarCursorRes()));
            aMap.hiddenDirection();
            aMap.setMapStyle(1);
            aMap.setZoom((int) mDefaultZoomLevel);
            aMap.setMapViewPerspective(1);
        }
        setUIMode(EnumMapUI.CarUp_2D);
    }

    /**
     * The marker click handler is created here, so onMarkClick depends on the constructor having
     * run this.
     */
    private void initListeners() {
        mMapView.setOnMarkClickListener(this);
        mMarkerClickHandler = new AMapMarkerClickHandler();
        mMapView.setOnMapLoadedListener(this);
        mMapView.setOnMapTouchListener(this);
        mMapView.setOnMapClickListener(this);
        // Location updates arrive in onLocationChanged and are forwarded to NaviClient.
        mMapView.getLocationClient().registerListener(this);
        // Registers this object as a status listener three times, under three different type
        // codes; onMapStatusChanged only logs what arrives.
        mMapView.registerListener(this, 4);
        mMapView.registerListener(this, 2);
        mMapView.registerListener(this, 8);
        mMapView.setMOnCameraChangeListener(this);
    }

    /**
     * Built in the constructor; zoom reads, scale queries and changeZoom(float) are delegated to
     * it.
     */
    private IMogoMap mIMap;
    private long startTime;

    @Override
    public View getMapView() {
        return mMapView;
    }

    @Override
    public IMogoMap getMap() {
        return mIMap;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (mMapView != null) {
            mMapView.onCreate(bundle);
            Logger.d(TAG, "map onCreate");
            initMapView();
        }
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            Logger.d(TAG, "map onResume");
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            Logger.d(TAG, "map onPause");
        }
    }

    @Override
    public void onDestroy() {
       if(mMapView != null) {
           mMapView.onDestroy();
           Logger.d(TAG, "map onDestroy");
       }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (mMapView != null) {
            mMapView.onSaveInstanceState(bundle);
            Logger.d(TAG, "map onSaveInstanceState");
        }
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * Used to obtain the NaviClient singleton and by InterceptorHandler; needs a non-null
     * mMapView.
     */
    private Context getContext() {
        return mMapView.getContext();
    }//--------------------------IMogoMapUIController---------------------------------------------------

    @Override
    public void setTrafficEnabled(boolean visible) {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().setTraffic(visible);
        }
    }

    @NotNull
    @Override
    public MapControlResult changeZoom(boolean zoomIn) {
        if (checkAMapView()) {
            // Adds a half step to the live zoom. Zoom in from 15: 15.5, then 16.5, so the map
            // moves up 1.5. Zoom out from 15: 15.5, then 14.5, a move of 0.5. Zoom in from 18.7:
            // 19.2, then 20.2, clamped to 19.
            mDefaultZoomLevel = getMap().getZoomLevel() + 0.5f;
            if (zoomIn) {
                // Requests at or beyond the clamp limits return TARGET without moving the camera.
                // At a map zoom of 19 or above, zoom-in stops; at 8 or below, zoom-out stops.
                if (mDefaultZoomLevel >= 19.5f) {
                    return MapControlResult.TARGET;
                }
            } else {
                if (mDefaultZoomLevel <= 8.5f) {
                    return MapControlResult.TARGET;
                }
            }
            if (zoomIn) {
                mDefaultZoomLevel = mDefaultZoomLevel + 1;
                if (mDefaultZoomLevel > 19) {
                    mDefaultZoomLevel = 19f;
                }
            } else {
                mDefaultZoomLevel = mDefaultZoomLevel - 1;
                if (mDefaultZoomLevel < 8) {
                    mDefaultZoomLevel = 8f;
                }
            }
            // Passes the clamped target to the float overload; mDefaultZoomLevel keeps that target
            // until the next call.
            changeZoom(mDefaultZoomLevel);
        }
        return MapControlResult.SUCCESS;
    }

    @Override
    public MapControlResult changeZoom(float zoom) {
        Logger.d(TAG, "changeZoom %s", zoom);
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }

        getMap().changeZoom(zoom);

        return MapControlResult.SUCCESS;
    }

    @Override
    public void changeMapMode(EnumMapUI uiStyle) {
        if (uiStyle == null) {
            return;
        }
        if (checkAMapView()) {
            switch (uiStyle) {
                case CarUp_2D:
                    break;
                case NorthUP_2D:
                    break;
                case CarUp_3D:
                    break;
                //地图样式切换
                case Type_Light:
                    mMapView.getMapAutoViewHelper().setAutoSwitchStyle(false);
                    mMapView.getMapAutoViewHelper().setMapStyle(0);
                    break;
                case Type_Night:
                    mMapView.getMapAutoViewHelper().setAutoSwitchStyle(false);
                    mMapView.getMapAutoViewHelper().setMapStyle(1);
                    break;
                case Type_AUTO_LIGHT_Night:
                    mMapView.getMapAutoViewHelper().setAutoSwitchStyle(true);
                    break;
            }
        }
    }

    @Override
    public void moveToCenter(MogoLatLng mogoLatLng) {
        moveToCenter(mogoLatLng, false);
    }

    /**
     * Records the mode even when the helper is null. NorthUP_2D only disables rotate gestures and
     * leaves the perspective as it was; values without a case are recorded but change nothing.
     */
    private void setUIMode(EnumMapUI uiStyle) {
        mCurrentUIMode = uiStyle;
        if (mMapView.getMapAutoViewHelper() != null) {
            switch (uiStyle) {
                case CarUp_2D:
                    mMapView.getMapAutoViewHelper().setMapViewPerspective(1);
                    break;
                case CarUp_3D:
                    mMapView.getMapAutoViewHelper().setMapViewPerspective(2);
                    break;
                case NorthUP_2D:
                    mMapView.getMapAutoViewHelper().setRotateGesturesEnabled(false);
                    break;
            }
        }
    }

    private boolean checkAMapView() {
        if (mMapView == null || mMapView.getMapAutoViewHelper() == null) {
            Logger.e(TAG, "自研mapView实例为空，请检查");
            return false;
        }
        return true;
    }

    @Override
    public void moveToCenter(MogoLatLng latlng, boolean simulat) {
        Logger.d(TAG, "move to center %s", latlng);
        if (latlng == null || latlng.lat == 0 || latlng.lng == 0) {
            Logger.e(TAG, "latlng = null or is illegal");
            return;
        }
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        loseLockMode();
        LonLatPoint lonLatPoint = new LonLatPoint(latlng.lon, latlng.lat);
        mMapView.getMapAutoViewHelper().animateCamera(lonLatPoint);
    }

    @Override
    public void showMyLocation(boolean visible) {
        Logger.d(TAG, "showMyLocation1 %s", visible);
        if (visible) {
            if (NaviClient.getInstance(getContext()).isNaviing()) {
                return;
            }
        }
        if (checkAMapView()) {
            MyLocationStyle locationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            if (visible) {
                locationStyle.myLocationIcon(mCarCursorOption.getCarCursorRes());
            }
            mMapView.getMapAutoViewHelper().setMyLocationStyle(locationStyle);
        }
    }

    @Override
    public void showMyLocation(View view) {
        Logger.d(TAG, "showMyLocation %s", "view");
        if (NaviClient.getInstance(getContext()).isNaviing()) {
            return;
        }
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        if (checkAMapView()) {
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.INSTANCE.convertViewToBitmap(view));
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }

    @Override
    public void initMyLocation() {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().setMyLocationEnabled(true);
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            // Location updates every 1000 ms, one second.
            myLocationStyle.setLocationType(3);
            // 定位间隔
            myLocationStyle.interval(1000L);
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }

    @Override
    public void recoverLockMode() {
        if (checkAMapView()) {
            Logger.d(TAG, "锁车");
            mMapView.getMapAutoViewHelper().setLockMode(true);
            mIsCarLocked = true;
        }
    }

    @Override
    public void loseLockMode() {
        if (DebugConfig.isDebug()) {
            Logger.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        Logger.d(TAG, "解锁锁车");
        mMapView.getMapAutoViewHelper().setLockMode(false);
        mIsCarLocked = false;
    }

    @Override
    public void setLockZoom(int zoom) {
        mLockZoom = zoom;
    }

    @Override
    public void displayOverview(Rect rect) {
    }

    @Override
    public float getScalePerPixel() {
        return getMap().getScalePerPixel();
    }

    @Override
    public float getZoomLevel() {
        return getMap().getZoomLevel();
    }

    @Override
    public MogoLatLng getCameraNorthEastPosition() {
        return ObjectUtils.fromAMap(MapTools.INSTANCE.getVisibleRegion().getRightTopPoint());
    }

    @Override
    public MogoLatLng getCameraSouthWestPosition() {
        try {
            return ObjectUtils.fromAMap(MapTools.INSTANCE.getVisibleRegion().getLeftBottomPoint());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MogoLatLng getWindowCenterLocation() {
        try {
            return ObjectUtils.fromAMap(mMapView.getMapAutoViewHelper().getCenter());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setPointToCenter(double mapCenterX, double mapCenterY) {
        if (checkAMapView()) {
            Logger.d(TAG, "setPointToCenter(%s, %s)", mapCenterX, mapCenterY);
            mMapView.getMapAutoViewHelper().setPointToCenter((float) mapCenterX, (float) mapCenterY);
        }
    }

    @Override
    public Point getLocationPointInScreen(MogoLatLng mogoLatLng) {
        if (checkAMapView()) {
            try {
                return MapTools.INSTANCE.toScreenLocation(ObjectUtils.fromMogo(mogoLatLng));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public MogoLatLng getLocationMogoLatLngInScreen(Point screenPoint) {
        if (checkAMapView()) {
            try {
                return ObjectUtils.fromAMap(MapTools.INSTANCE.fromScreenLocation(screenPoint));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void startJumpAnimation(IMogoMarker marker, float targetHeight, Interpolator interpolator, long duration) {
        if (marker == null || targetHeight <= 0 || interpolator == null || duration < 0) {
            return;
        }
        marker.startJumpAnimation(targetHeight, duration, interpolator, null);
    }

    @Override
    public void setRenderFps(int fps) {
        if (checkAMapView() && mMapView.getMapAutoViewHelper() != null) {
            mMapView.getMapAutoViewHelper().setRenderFps(fps);
            Logger.d(TAG, "设置刷新帧率 fps = %s", fps);
        }
    }

    @Override
    public void showBounds(String tag, MogoLatLng carPosition, List<MogoLatLng> lonLats, Rect padding, final boolean lock) {
        if (!checkAMapView()) return;
        Logger.i(TAG, "showBounds:%s -%s-%s- %b ", tag, carPosition.toString(), padding.toShortString(), lock);
        try {
            if (DebugConfig.isDebug()) {
                Logger.d(TAG, Log.getStackTraceString(new Throwable()));
            }
            LatLngBounds bounds = MogoMapUtils.getLatLngBounds(carPosition, lonLats, lock);
            if (!lock) {
                loseLockMode();
            }
            mMapView.getMapAutoViewHelper().setCenter(ObjectUtils.fromMogo(carPosition));
            mMapView.getMapAutoViewHelper().moveCamera(CameraUpdateFactory.INSTANCE.newLatLngBounds(bounds, padding.left, padding.right, padding.top, padding.bottom));
        } catch (Exception e) {
            Logger.e(TAG, e, "%s error.", tag);
        }
    }

    @Override
    public void forceRender() {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().runOnDrawFrame();
        }
    }

    @Override
    public float calculateLineDistance(MogoLatLng startLatlng, MogoLatLng endLatlng) throws Exception {
        if (startLatlng == null || endLatlng == null) {
            throw new Exception("计算距离的点不能为 null");
        }
        return MogoMapUtils.calculateLineDistance(ObjectUtils.fromMogo(startLatlng), ObjectUtils.fromMogo(endLatlng));
    }

    @Override
    public EnumMapUI getCurrentUiMode() {
        return mCurrentUIMode;
    }

    @Override
    public void changeMyLocation(Location location) {

    }

    @Override
    public synchronized boolean isCarLocked() {
        return mMapView.getMapAutoViewHelper().getLockMode();
    }

    @Override
    public void setCarCursorOption(CarCursorOption option) {
        if (mCarCursorOption != null && mCarCursorOption != DEFAULT_OPTION) {
            mCarCursorOption.destroy();
        }

        if (option != null) {
            try {
                mCarCursorOption = option.clone();
            } catch (Exception e) {
                mCarCursorOption = DEFAULT_OPTION;
            }
        } else {
            mCarCursorOption = DEFAULT_OPTION;
        }

        if (!checkAMapView()) return;
        if (mMapView.getMapAutoViewHelper() == null) return;

        MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
        // A recycled bitmap cannot be drawn, so the resource id is used whenever the bitmap is
        // absent or recycled.
        if (mCarCursorOption.getCarCursorBmp() != null && !mCarCursorOption.getCarCursorBmp().isRecycled()) {
            myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorBmp());
        } else if (mCarCursorOption.getCarCursorRes() != 0) {
            myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorRes());
        } else {
            myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorRes());
        }
        mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
    }

    @Override
    public MapCameraPosition getMapCameraPosition() {
        if (checkAMapView()) {
            CameraPosition cameraPosition = mMapView.getMapAutoViewHelper().getCameraPosition();
            return ObjectUtils.fromAMap(cameraPosition);
        }
        return null;
    }

    @Override
    public void changeBearing(float bearing) {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().setMapViewRotation(bearing);
        }
    }

    @Override
    public void onLocationChanged(@NotNull MogoLocation mogoLocation) {
        Location location = new Location(mogoLocation.getProvider());
        location.setAltitude(mogoLocation.getAltitude());

        location.setLatitude(mogoLocation.getLat());
        location.setLongitude(mogoLocation.getLon());
        location.setSpeed(mogoLocation.getSpeed());
        NaviClient.getInstance(getContext()).syncCarLocation(location);

    }

    @Override
    public void onMapClick(@Nullable LonLatPoint lonLatPoint) {
        if (InterceptorHandler.getInstance().ignoreMapClicked(getContext())) {
            return;
        }
        MogoMapListenerHandler.getInstance().onMapClick(ObjectUtils.fromAMap(lonLatPoint));
    }

    @Override
    public void onMapLoaded() {
        Logger.i(TAG, "autoop--" + "onMapLoaded" + ": ");
        MogoMapListenerHandler.getInstance().onMapLoaded();
        //初始化相机位置
        CameraPosition cameraPosition = mMapView.getMapAutoViewHelper().getCameraPosition();
        if (cameraPosition != null) {
            Trace.beginSection("timer.onCameraChangeFinish");
            MogoMapListenerHandler.getInstance().onMapChanged(ObjectUtils.fromAMap(cameraPosition.getTarget()), cameraPosition.getZoom(),
                    cameraPosition.getTilt(), cameraPosition.getBearing());
            Trace.endSection();
        }
    }

    @Override
    public boolean onTouch(@Nullable MotionEvent motionEvent) {
        MogoMapListenerHandler.getInstance().onTouch(motionEvent);
        return false;
    }

    @Override
    public void onMarkClick(@NotNull Marker marker) {
        mMarkerClickHandler.handleMarkerClicked(marker);
    }

    @Override
    public void onRoadLoaded(@Nullable String s) {

    }

    @Override
    public void onMapStatusChanged(int type, int status) {
        Logger.i(TAG, "mapop--" + "onMapStatusChanged" + "-: " + type + "," + status);
    }

    @Override
    public void onCameraChange(int x, int y) {
        Logger.i(TAG, "mapop--" + "onCameraChange" + "-: " + x + "," + y);
    }

    @Override
    public void onCameraChangeFinish(@Nullable CameraPosition cameraPosition) {
        Logger.i(TAG, "mapop--" + "onCameraChangeFinish" + "-: " + cameraPosition + "cost:" + (System.currentTimeMillis() - startTime));
        if (cameraPosition != null) {
            Trace.beginSection("timer.onCameraChangeFinish");
            MogoMapListenerHandler.getInstance().onMapChanged(ObjectUtils.fromAMap(cameraPosition.getTarget()), cameraPosition.getZoom(),
                    cameraPosition.getTilt(), cameraPosition.getBearing());
            Trace.endSection();
        }
    }
}
