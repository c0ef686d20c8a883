/*
 * Stand-in for the vendor map SDK, which is not available here: the map view; turns taps into clicks.
 */
package com.zhidaoauto.map.sdk.open.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.MapParams;
import com.zhidaoauto.map.sdk.open.abs.MapStatusListener;
import com.zhidaoauto.map.sdk.open.abs.OnCameraChangeListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapClickListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapLoadedListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapTouchListener;
import com.zhidaoauto.map.sdk.open.location.LocationClient;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.OnMarkClickListener;
import com.zhidaoauto.map.sdk.open.tools.MapTools;

public class MapAutoView extends View {

    /**
     * How far (pixels) from a marker a tap still clicks it.
     */
    private static final int TOUCH_SLOP = 20;

    private final LocationClient locationClient;
    private final MapAutoViewHelper mapAutoViewHelper;
    private OnMarkClickListener onMarkClickListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener mOnCameraChangeListener;

    /**
     * Starts from MapAutoApi's params (defaults before init); MapTools then projects for this view.
     */
    public MapAutoView(Context context) {
        super(context);
        MapParams params = MapAutoApi.INSTANCE.getParams();
        locationClient = new LocationClient(context);
        mapAutoViewHelper = new MapAutoViewHelper(this, params != null ? params : MapParams.Companion.init());
        MapTools.INSTANCE.setMapView(this);
    }

    public MapAutoViewHelper getMapAutoViewHelper() {
        return mapAutoViewHelper;
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    public void setOnMarkClickListener(OnMarkClickListener listener) {
        onMarkClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Subscribes the listener to one status type; this stand-in loads no roads and has no status
     * events, so it never calls it.
     */
    public void registerListener(MapStatusListener listener, int type) {
    }

    public void setMOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public OnCameraChangeListener getMOnCameraChangeListener() {
        return mOnCameraChangeListener;
    }

    /**
     * The map loads; OnMapLoadedListener is called from the main looper.
     */
    public void onCreate(Bundle bundle) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onMapLoadedListener != null) {
                onMapLoadedListener.onMapLoaded();
            }
        });
    }

    public void onDestroy() {
        if (locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * The stand-in keeps no state across instances.
     */
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Every event goes to the touch listener. On ACTION_UP the top visible, clickable marker near
     * the tap is clicked (its own listener first, else the view's); elsewhere the map is clicked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        MarkerOptions hit = null;
        double hitDistance = 0;
        for (MarkerOptions marker : mapAutoViewHelper.getMarkers()) {
            if (!marker.isVisible() || !marker.isClickable() || marker.getPosition() == null) {
                continue;
            }
            Point point = mapAutoViewHelper.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(point.x - event.getX(), point.y - event.getY());
            if (distance <= TOUCH_SLOP && (hit == null || marker.getZIndex() > hit.getZIndex()
                    || marker.getZIndex() == hit.getZIndex() && distance < hitDistance)) {
                hit = marker;
                hitDistance = distance;
            }
        }
        if (hit != null) {
            OnMarkClickListener listener = hit.getOnMarkClickListener() != null
                    ? hit.getOnMarkClickListener() : onMarkClickListener;
            if (listener != null) {
                listener.onMarkClick(new Marker(hit));
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(mapAutoViewHelper.fromScreenLocation(
                    new Point(Math.round(event.getX()), Math.round(event.getY()))));
        }
        return true;
    }
}
