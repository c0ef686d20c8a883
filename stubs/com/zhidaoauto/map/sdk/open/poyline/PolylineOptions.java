/*
 * Stand-in for the vendor map SDK, which is not available here: the state of one line.
 */
package com.zhidaoauto.map.sdk.open.poyline;

import android.graphics.Color;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {

    private List<LonLatPoint> lonLatPoints = new ArrayList<>();
    private float lineWidth = 10f;
    private int color = Color.BLACK;
    private boolean dottedLine;
    private boolean gradient;
    private List<Integer> colorValues;
    private boolean visible = true;
    private float zIndex;
    private boolean geodesic;
    private float transparency = 1f;

    public PolylineOptions setLonLatPoints(List<LonLatPoint> points) {
        lonLatPoints = points;
        return this;
    }

    public PolylineOptions setLineWidth(float width) {
        lineWidth = width;
        return this;
    }

    public PolylineOptions setColor(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions useGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public PolylineOptions colorValues(List<Integer> colorValues) {
        this.colorValues = colorValues;
        return this;
    }

    public PolylineOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /**
     * From 0 (clear) to 1 (opaque).
     */
    public PolylineOptions setTransparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public List<LonLatPoint> getLonLatPoints() {
        return lonLatPoints;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getColor() {
        return color;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isGeodesic() {
        return geodesic;
    }
}
