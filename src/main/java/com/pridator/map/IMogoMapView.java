package com.pridator.map;

import android.os.Bundle;
import android.view.View;

/**
 * A map view with its lifecycle, as the app drives it.
 */
public interface IMogoMapView {
    View getMapView();

    IMogoMap getMap();

    /**
     * The example calls onCreate before using the map and onDestroy last.
     */
    void onCreate(Bundle bundle);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    void onLowMemory();

    void moveToCenter(MogoLatLng mogoLatLng);

    void initMyLocation();
}
