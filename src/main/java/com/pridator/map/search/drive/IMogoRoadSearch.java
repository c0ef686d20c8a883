/*
 * Declares a driving route search taking a context and query, plus a setter for its result
 * listener.
 */
package com.pridator.map.search.drive;

import android.content.Context;

/**
 * Driving route search.
 */
public interface IMogoRoadSearch {
    void searchRoadPath(Context context, MogoRoadSearchQuery query);

    void setRoadPathSearchListener(IMogoRoadSearchListener listener);
}
