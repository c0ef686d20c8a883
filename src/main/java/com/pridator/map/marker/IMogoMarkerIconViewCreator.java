/*
 * Builds the View used as a marker's icon; passed to IMogoMarker.setMarkerIconView.
 */
package com.pridator.map.marker;

import android.view.View;

public interface IMogoMarkerIconViewCreator {
    View createView(IMogoMarker marker);
}
