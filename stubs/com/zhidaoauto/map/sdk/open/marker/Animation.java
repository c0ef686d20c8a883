/*
 * Stand-in for the vendor map SDK, which is not available here: a marker animation: its duration and listener.
 */
package com.zhidaoauto.map.sdk.open.marker;

import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;

public abstract class Animation {

    private long duration;
    private MarkerAnimationListener animationListener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAnimationListener(MarkerAnimationListener listener) {
        animationListener = listener;
    }

    public MarkerAnimationListener getAnimationListener() {
        return animationListener;
    }

    /**
     * Puts the marker in the state the animation ends with.
     */
    abstract void applyEnd(MarkerOptions marker);
}
