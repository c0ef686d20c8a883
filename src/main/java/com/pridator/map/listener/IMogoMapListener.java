package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.map.MogoLatLng;

/**
 * What the app hears from the map.
 */
public interface IMogoMapListener {
    void onMapLoaded();

    void onMapClick(MogoLatLng latLng);

    /**
     * Reports the camera: target, zoom, tilt and bearing, as the example prints them.
     */
    void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing);

    void onTouch(MotionEvent motionEvent);
}
