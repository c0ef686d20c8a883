/*
 * A single, lazily created registry maps SDK marker ids to their wrappers. AMapMarkerWrapper fills
 * it from its constructor, and the rest of the code reads it back through the returned map.
 */
package com.pridator.map.impl.custom.marker;

import com.pridator.map.marker.IMogoMarker;

import java.util.HashMap;
import java.util.Map;

public class MarkerWrapperClickHelper {

    private Map<String, IMogoMarker> mogoMarkerMap = new HashMap<>();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile MarkerWrapperClickHelper markerWrapperClickHelper;

    public void setMogoMarkerMap(String id, IMogoMarker iMogoMarker) {
        // A repeated id replaces the earlier wrapper, since HashMap.put overwrites.
        mogoMarkerMap.put(id, iMogoMarker);
    }

    /**
     * Returns the live map itself, so changes made by callers are seen by every user of the
     * singleton.
     */
    public Map<String, IMogoMarker> getMogoMarkerMap() {
        return mogoMarkerMap;
    }

    public static MarkerWrapperClickHelper getInstance() {
        if (markerWrapperClickHelper == null) {
            synchronized (MarkerWrapperClickHelper.class) {
                if (markerWrapperClickHelper == null) {
                    markerWrapperClickHelper = new MarkerWrapperClickHelper();
                }
            }
        }
        return markerWrapperClickHelper;
    }
}
