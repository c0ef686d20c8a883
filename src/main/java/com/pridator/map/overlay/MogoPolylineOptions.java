/*
 * Plain settings for a line, passed to IMogoMap.addPolyline or IMogoPolyline.setOption. Each
 * setter stores its value and returns this so calls chain; unlike MogoMarkerOptions, nothing is
 * notified. Unset numbers stay 0, the flags false and the lists null.
 */
package com.pridator.map.overlay;

import com.pridator.map.MogoLatLng;

import java.util.List;

/**
 * The points and look of a line.
 */
public class MogoPolylineOptions {
    private List<MogoLatLng> points;
    private float width;
    private int color;
    private boolean dottedLine;
    private boolean gradient;
    /**
     * The colour list is stored beside the gradient flag and the single colour; nothing here links
     * or checks them.
     */
    private List<Integer> colorValues;

    public List<MogoLatLng> getPoints() {
        return points;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to it show through getPoints.
     */
    public MogoPolylineOptions setPoints(List<MogoLatLng> points) {
        this.points = points;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public MogoPolylineOptions setWidth(float width) {
        this.width = width;
        return this;
    }

    public int getColor() {
        return color;
    }

    public MogoPolylineOptions setColor(int color) {
        this.color = color;
        return this;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public MogoPolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public boolean isGradient() {
        return gradient;
    }

    public MogoPolylineOptions setGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public MogoPolylineOptions setColorValues(List<Integer> colorValues) {
        this.colorValues = colorValues;
        return this;
    }
}
