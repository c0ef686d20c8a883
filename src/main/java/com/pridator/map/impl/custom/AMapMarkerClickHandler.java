/*
 * Routes a click on an SDK marker to the matching IMogoMarker by looking up the marker id in the
 * map kept by MarkerWrapperClickHelper. The marker's own click listener is called first, then
 * MogoMarkersHandler notifies its listeners and supplies the result.
 */
package com.pridator.map.impl.custom;

import com.pridator.map.impl.custom.marker.MarkerWrapperClickHelper;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.marker.Marker;

import java.util.Map;

public class AMapMarkerClickHandler {

    /**
     * Returns false for a null marker or an id that is not registered, so unknown markers count as
     * unhandled. For a registered marker, the result comes from MogoMarkersHandler, not from the
     * marker's own listener.
     */
    public boolean handleMarkerClicked(Marker aMapMarker) {
        if (aMapMarker == null) {
            return false;
        }
        Map<String, IMogoMarker> markerMap = MarkerWrapperClickHelper.getInstance().getMogoMarkerMap();
        if (markerMap.containsKey(aMapMarker.getId())) {
            IMogoMarker mogoMarker = markerMap.get(aMapMarker.getId());
            // 回调Marker的对应的listener
            IMogoMarkerClickListener listener = mogoMarker.getOnMarkerClickListener();
            Logger.d("AMapMarkerWrapper", "marker 点击回调：%s -> %s", mogoMarker, aMapMarker);
            if (listener != null) {
                listener.onMarkerClicked(mogoMarker);
            }

            // 回调MogoMarkerHandler的所有listener
            return MogoMarkersHandler.getInstance().onMarkerClicked(mogoMarker);
        } else {
            return false;
        }

    }
}
