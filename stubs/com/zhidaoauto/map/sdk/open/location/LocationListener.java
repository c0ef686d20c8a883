/*
 * Stand-in for the vendor map SDK, which is not available here: receives the location fixes of a LocationClient.
 */
package com.zhidaoauto.map.sdk.open.location;

import org.jetbrains.annotations.NotNull;

public interface LocationListener {
    void onLocationChanged(@NotNull MogoLocation location);
}
