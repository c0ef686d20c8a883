/*
 * Stand-in for the vendor map SDK, which is not available here: supplies the view of a marker's info window.
 */
package com.zhidaoauto.map.sdk.open.abs.marker;

import android.view.View;

import com.zhidaoauto.map.sdk.open.marker.Marker;

import org.jetbrains.annotations.Nullable;

public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    @Nullable
    View getInfoContents(@Nullable Marker marker);
}
