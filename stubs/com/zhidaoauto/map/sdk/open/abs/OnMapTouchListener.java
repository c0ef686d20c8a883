/*
 * Stand-in for the vendor map SDK, which is not available here: every touch event on the map view.
 */
package com.zhidaoauto.map.sdk.open.abs;

import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

public interface OnMapTouchListener {
    boolean onTouch(@Nullable MotionEvent motionEvent);
}
