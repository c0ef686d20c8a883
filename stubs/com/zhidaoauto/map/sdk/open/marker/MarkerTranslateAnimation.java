/*
 * Stand-in for the vendor map SDK, which is not available here: moves a marker to a target position.
 */
package com.zhidaoauto.map.sdk.open.marker;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public class MarkerTranslateAnimation extends Animation {

    private final LonLatPoint target;

    public MarkerTranslateAnimation(LonLatPoint target) {
        this.target = target;
    }

    public LonLatPoint getTarget() {
        return target;
    }

    @Override
    void applyEnd(MarkerOptions marker) {
        marker.position = target;
    }
}
