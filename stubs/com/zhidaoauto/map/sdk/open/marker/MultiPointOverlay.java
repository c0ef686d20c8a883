/*
 * Stand-in for the vendor map SDK, which is not available here: a batch of markers on the map.
 */
package com.zhidaoauto.map.sdk.open.marker;

public class MultiPointOverlay {

    private final MultiPointOverlayOptions options;

    public MultiPointOverlay(MultiPointOverlayOptions options) {
        this.options = options;
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }
}
