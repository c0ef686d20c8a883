/*
 * Fans map events out to listeners kept in one process-wide instance. Each on* method calls every
 * registered listener in registration order, passing the same arguments. The CopyOnWriteArrayList
 * means each dispatch iterates a snapshot, so a listener registered during a dispatch is first
 * called on the next event.
 */
package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.map.MogoLatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the map's events to every registered listener.
 */
public class MogoMapListenerHandler {

    private static volatile MogoMapListenerHandler sInstance;

    private final List<IMogoMapListener> mListeners = new CopyOnWriteArrayList<>();

    private MogoMapListenerHandler() {
    }

    public static MogoMapListenerHandler getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that take the unlocked fast path.
        if (sInstance == null) {
            synchronized (MogoMapListenerHandler.class) {
                if (sInstance == null) {
                    sInstance = new MogoMapListenerHandler();
                }
            }
        }
        return sInstance;
    }

    public void registerMapListener(IMogoMapListener listener) {
        // Null and an already registered listener (by equals) are ignored, so registering the same
        // listener twice still gives one call per event.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void onMapLoaded() {
        for (IMogoMapListener listener : mListeners) {
            listener.onMapLoaded();
        }
    }

    public void onMapClick(MogoLatLng latLng) {
        for (IMogoMapListener listener : mListeners) {
            listener.onMapClick(latLng);
        }
    }

    public void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing) {
        for (IMogoMapListener listener : mListeners) {
            listener.onMapChanged(target, zoom, tilt, bearing);
        }
    }

    public void onTouch(MotionEvent motionEvent) {
        for (IMogoMapListener listener : mListeners) {
            listener.onTouch(motionEvent);
        }
    }
}
