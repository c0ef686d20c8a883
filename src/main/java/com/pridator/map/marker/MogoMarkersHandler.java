package com.pridator.map.marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps markers under the tag they were added with, and the click listeners registered for each tag.
 */
public class MogoMarkersHandler {

    private static volatile MogoMarkersHandler sInstance;

    /**
     * A marker may sit under several tags; a click then reaches the listeners of each.
     */
    private final Map<String, List<IMogoMarker>> mMarkers = new HashMap<>();
    private final Map<String, List<IMogoMarkerClickListener>> mListeners = new HashMap<>();

    private MogoMarkersHandler() {
    }

    public static MogoMarkersHandler getInstance() {
        if (sInstance == null) {
            synchronized (MogoMarkersHandler.class) {
                if (sInstance == null) {
                    sInstance = new MogoMarkersHandler();
                }
            }
        }
        return sInstance;
    }

    public synchronized void add(String tag, IMogoMarker marker) {
        mMarkers.computeIfAbsent(tag, k -> new ArrayList<>()).add(marker);
    }

    public synchronized void add(String tag, List<IMogoMarker> markers) {
        mMarkers.computeIfAbsent(tag, k -> new ArrayList<>()).addAll(markers);
    }

    public synchronized void registerMarkerClickListener(String tag, IMogoMarkerClickListener listener) {
        // A listener may be registered for a tag before any marker is added under it.
        mListeners.computeIfAbsent(tag, k -> new ArrayList<>()).add(listener);
    }

    /**
     * Calls every listener of the tag the marker was added with.
     *
     * @return true when one of them handled the click; false for a marker under no tag
     */
    public boolean onMarkerClicked(IMogoMarker marker) {
        // Listeners are collected under the lock and called outside it. A listener may then add
        // markers or listeners without deadlock, and without changing the list being walked.
        List<IMogoMarkerClickListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, List<IMogoMarker>> entry : mMarkers.entrySet()) {
                // contains() matches markers by equals.
                if (entry.getValue().contains(marker) && mListeners.containsKey(entry.getKey())) {
                    listeners.addAll(mListeners.get(entry.getKey()));
                }
            }
        }
        boolean handled = false;
        for (IMogoMarkerClickListener listener : listeners) {
            // Uses |= rather than ||, so every listener runs even after one has handled the click.
            handled |= listener.onMarkerClicked(marker);
        }
        return handled;
    }
}
