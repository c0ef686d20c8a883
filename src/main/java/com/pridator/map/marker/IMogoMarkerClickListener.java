package com.pridator.map.marker;

/**
 * Several listeners may serve one tag; MogoMarkersHandler ORs their results.
 */
public interface IMogoMarkerClickListener {
    /**
     * @return true when the click was handled
     */
    boolean onMarkerClicked(IMogoMarker marker);
}
