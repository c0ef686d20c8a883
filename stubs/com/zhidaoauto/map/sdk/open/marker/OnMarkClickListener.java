/*
 * Stand-in for the vendor map SDK, which is not available here: a tap on a marker.
 */
package com.zhidaoauto.map.sdk.open.marker;

import org.jetbrains.annotations.NotNull;

public interface OnMarkClickListener {
    void onMarkClick(@NotNull Marker marker);
}
