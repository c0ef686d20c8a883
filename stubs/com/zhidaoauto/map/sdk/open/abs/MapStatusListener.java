/*
 * Stand-in for the vendor map SDK, which is not available here: map status events, registered per status type.
 */
package com.zhidaoauto.map.sdk.open.abs;

import org.jetbrains.annotations.Nullable;

public interface MapStatusListener {
    void onRoadLoaded(@Nullable String road);

    void onMapStatusChanged(int type, int status);
}
