/*
 * Stand-in for the vendor map SDK, which is not available here: scales a marker from one factor to another.
 */
package com.zhidaoauto.map.sdk.open.marker;

public class MarkerScaleAnimation extends Animation {

    private final float from;
    private final float to;

    public MarkerScaleAnimation(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    void applyEnd(MarkerOptions marker) {
        marker.scale = to;
    }
}
