/*
 * Stand-in for the vendor map SDK, which is not available here: platform GPS fixes for listeners.
 */
package com.zhidaoauto.map.sdk.open.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final LocationManager locationManager;
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private final android.location.LocationListener gpsListener =
            location -> dispatchLocation(new MogoLocation(location));
    private boolean started;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Asks the platform for GPS fixes, delivered on the main looper.
     */
    public void start() {
        if (!started) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gpsListener,
                    Looper.getMainLooper());
            started = true;
        }
    }

    public void stop() {
        locationManager.removeUpdates(gpsListener);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void destory() {
        stop();
        listeners.clear();
    }

    /**
     * The platform's last GPS fix, or null when it has none.
     */
    public MogoLocation getLastKnownMogoLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? null : new MogoLocation(location);
    }

    /**
     * Hands a fix to every listener (platform fixes and external GPS data come through here).
     */
    public void dispatchLocation(MogoLocation location) {
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
