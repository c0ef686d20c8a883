/*
 * Stand-in for the vendor map SDK, which is not available here: a tap on the map away from any marker.
 */
package com.zhidaoauto.map.sdk.open.abs;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import org.jetbrains.annotations.Nullable;

public interface OnMapClickListener {
    void onMapClick(@Nullable LonLatPoint lonLatPoint);
}
