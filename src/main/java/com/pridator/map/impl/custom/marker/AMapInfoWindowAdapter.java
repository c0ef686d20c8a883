/*
 * Hands the map SDK's info-window request to the wrapper stored in the SDK marker's object slot,
 * which AMapMarkerWrapper fills in. The wrapper's own IMogoInfoWindowAdapter then builds the view.
 */
package com.pridator.map.impl.custom.marker;

import android.view.View;

import com.pridator.map.marker.IMogoInfoWindowAdapter;
import com.pridator.map.marker.IMogoMarker;
import com.zhidaoauto.map.sdk.open.abs.marker.InfoWindowAdapter;
import com.zhidaoauto.map.sdk.open.marker.Marker;

import org.jetbrains.annotations.Nullable;

public final class AMapInfoWindowAdapter implements InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        // The object slot can hold something other than a wrapper, or be cleared by the wrapper's
        // destroy; in both cases null is returned.
        if (marker.getMObject() instanceof IMogoMarker) {
            IMogoMarker mogoMarker = (IMogoMarker) marker.getMObject();
            IMogoInfoWindowAdapter delegate = mogoMarker.getInfoWindowAdapter();
            // The delegate receives the wrapper, not the SDK marker, so custom adapters only deal
            // with IMogoMarker.
            return null != delegate ? delegate.getInfoWindow(mogoMarker) : null;
        }
        return null;
    }

    @Nullable
    @Override
    public View getInfoContents(@Nullable Marker marker) {
        return null;
    }
}
