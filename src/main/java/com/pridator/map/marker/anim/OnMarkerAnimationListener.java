/*
 * Callbacks for the start and end of a marker animation started through IMogoMarker.
 */
package com.pridator.map.marker.anim;

public interface OnMarkerAnimationListener {
    void onAnimStart();

    void onAnimEnd();
}
