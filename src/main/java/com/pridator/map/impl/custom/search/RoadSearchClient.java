/*
 * Holds the road-path listener set through setRoadPathSearchListener, and checkPoint, a helper
 * that validates a coordinate and logs the reason when it rejects one.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.map.MogoLatLng;
import com.pridator.map.search.drive.IMogoRoadSearch;
import com.pridator.map.search.drive.IMogoRoadSearchListener;
import com.pridator.map.search.drive.MogoRoadSearchQuery;
import com.pridator.utils.logger.Logger;

public class RoadSearchClient implements IMogoRoadSearch {

    private static final String TAG = "DriveSearchClient";

    private IMogoRoadSearchListener mListener;


    @Override
    public void searchRoadPath(Context context, MogoRoadSearchQuery query) {

    }

    /**
     * Returns false for a null point and for any point whose lat or lon is zero or negative,
     * logging the label passed in fromTo. For example, lat 39.9 with lon 116.4 passes, while lat 0
     * fails.
     */
    private boolean checkPoint(MogoLatLng point, String fromTo) {
        if (point == null) {
            Logger.e(TAG, fromTo + " is null");
            return false;
        }
        if (point.lat <= 0 || point.lon <= 0) {
            Logger.e(TAG, fromTo + " is not a valid ");
            return false;
        }

        return true;
    }

    @Override
    public void setRoadPathSearchListener(IMogoRoadSearchListener listener) {
        this.mListener = listener;
    }
}
