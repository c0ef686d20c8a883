package com.pridator.map;

import android.content.Context;

/**
 * Creates the map view the app shows.
 */
public interface IMogoMapViewCreator {
    /**
     * The example passes the Application, then lays out getMapView().
     */
    IMogoMapView create(Context context);
}
