/*
 * Stand-in for the vendor map SDK, which is not available here: camera moves of the map.
 */
package com.zhidaoauto.map.sdk.open.abs;

import com.zhidaoauto.map.sdk.open.camera.CameraPosition;

import org.jetbrains.annotations.Nullable;

public interface OnCameraChangeListener {
    void onCameraChange(int x, int y);

    void onCameraChangeFinish(@Nullable CameraPosition cameraPosition);
}
