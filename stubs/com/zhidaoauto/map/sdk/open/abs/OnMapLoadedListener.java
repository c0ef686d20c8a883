/*
 * Stand-in for the vendor map SDK, which is not available here: called once the map has loaded.
 */
package com.zhidaoauto.map.sdk.open.abs;

public interface OnMapLoadedListener {
    void onMapLoaded();
}
