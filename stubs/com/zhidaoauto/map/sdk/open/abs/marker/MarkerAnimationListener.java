/*
 * Stand-in for the vendor map SDK, which is not available here: the life of a marker animation.
 */
package com.zhidaoauto.map.sdk.open.abs.marker;

import com.zhidaoauto.map.sdk.open.marker.Animation;

import org.jetbrains.annotations.NotNull;

public interface MarkerAnimationListener {
    void onAnimationStart(@NotNull Animation animation);

    void onAnimationEnd(@NotNull Animation animation);

    void onAnimationRepeat(@NotNull Animation animation);
}
