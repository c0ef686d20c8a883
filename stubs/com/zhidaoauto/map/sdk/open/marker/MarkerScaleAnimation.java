/*
 * Stand-in for the vendor map SDK, which is not available here: scales a marker from one factor to another.
 */
package com.zhidaoauto.map.sdk.open.marker;

/**
 * Only the end scale is kept: the stand-in draws nothing, so it applies the end state when the
 * animation ends.
 */
public class MarkerScaleAnimation extends Animation {

    private final float to;

    public MarkerScaleAnimation(float from, float to) {
        this.to = to;
    }

    @Override
    void applyEnd(MarkerOptions marker) {
        marker.scale = to;
    }
}
