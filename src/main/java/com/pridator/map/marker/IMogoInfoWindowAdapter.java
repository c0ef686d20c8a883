/*
 * Supplies the View shown as the info window of the given marker.
 */
package com.pridator.map.marker;

import android.view.View;

public interface IMogoInfoWindowAdapter {
    View getInfoWindow(IMogoMarker marker);
}
