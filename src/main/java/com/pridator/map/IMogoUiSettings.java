/*
 * Boolean setters for on-map controls (scale, zoom, compass, location button, indoor switch, logo)
 * and for each touch gesture, plus setAllGesturesEnabled taking the gestures as a group.
 */
package com.pridator.map;

/**
 * Controls and gestures of the map.
 */
public interface IMogoUiSettings {
    void setScaleControlsEnabled(boolean enabled);

    void setZoomControlsEnabled(boolean enabled);

    void setCompassEnabled(boolean enabled);

    void setMyLocationButtonEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    void setZoomGesturesEnabled(boolean enabled);

    void setTiltGesturesEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    void setAllGesturesEnabled(boolean enabled);

    void setIndoorSwitchEnabled(boolean enabled);

    void setLogoEnable(boolean enabled);
}
