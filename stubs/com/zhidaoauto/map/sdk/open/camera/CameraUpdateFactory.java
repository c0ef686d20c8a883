/*
 * Stand-in for the vendor map SDK, which is not available here: makes camera moves.
 */
package com.zhidaoauto.map.sdk.open.camera;

public final class CameraUpdateFactory {

    public static final CameraUpdateFactory INSTANCE = new CameraUpdateFactory();

    private CameraUpdateFactory() {
    }

    /**
     * Shows the bounds, as large as they fit, in the view less the padding (pixels).
     */
    public CameraUpdate newLatLngBounds(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return new CameraUpdate(bounds, left, right, top, bottom);
    }
}
