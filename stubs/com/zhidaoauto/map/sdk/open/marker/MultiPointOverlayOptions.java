/*
 * Stand-in for the vendor map SDK, which is not available here: a batch of markers to put on the map at once.
 */
package com.zhidaoauto.map.sdk.open.marker;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlayOptions {

    private List<MarkerOptions> data = new ArrayList<>();
    private int markerIcon;

    public void setData(List<MarkerOptions> data) {
        this.data = data;
    }

    public List<MarkerOptions> getData() {
        return data;
    }

    /**
     * The icon resource given to the markers of the batch that have no icon of their own.
     */
    public void setMarkerIcon(int resId) {
        markerIcon = resId;
    }

    public int getMarkerIcon() {
        return markerIcon;
    }
}
