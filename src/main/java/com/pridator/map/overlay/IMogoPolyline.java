/*
 * Handle to one line on the map. It can be removed or destroyed, have its points replaced, and
 * read or set geodesic, dotted, width, colour, z-index, visibility and transparency, or take a
 * whole MogoPolylineOptions through setOption.
 */
package com.pridator.map.overlay;

import com.pridator.map.MogoLatLng;

import java.util.List;

/**
 * A line on the map.
 */
public interface IMogoPolyline {
    void destroy();

    void remove();

    String getId();

    void setPoints(List<MogoLatLng> points);

    List<MogoLatLng> getPoints();

    boolean isDestroyed();

    void setGeodesic(boolean geodesic);

    boolean isGeodesic();

    void setDottedLine(boolean dotted);

    boolean isDottedLine();

    void setWidth(float width);

    float getWidth();

    void setColor(int color);

    int getColor();

    /**
     * The z-index is a float here, while IMogoMarker.setZIndex takes an int.
     */
    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    void setTransparency(float transparency);

    void setOption(MogoPolylineOptions option);
}
