/*
 * Stand-in for the vendor map SDK, which is not available here: a handle on a line drawn on the map.
 */
package com.zhidaoauto.map.sdk.open.poyline;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.List;

public class Polyline {

    private static int sLastId;

    private final String id = "Polyline" + (++sLastId);
    private MapAutoViewHelper map;
    private PolylineOptions options;

    /**
     * Built by the map's drawLine, which then holds the line.
     */
    public Polyline(PolylineOptions options, MapAutoViewHelper map) {
        this.options = options;
        this.map = map;
    }

    public String getId() {
        return id;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    /**
     * Takes the line off its map.
     */
    public void remove() {
        if (map != null) {
            map.getLines().remove(this);
            map = null;
        }
    }

    public void setPoints(List<LonLatPoint> points) {
        options.setLonLatPoints(points);
    }

    public List<LonLatPoint> getPoints() {
        return options.getLonLatPoints();
    }

    public void setGeodesic(boolean geodesic) {
        options.setGeodesic(geodesic);
    }

    public boolean isGeodesic() {
        return options.isGeodesic();
    }

    public void setDottedLine(boolean dottedLine) {
        options.setDottedLine(dottedLine);
    }

    public boolean isDottedLine() {
        return options.isDottedLine();
    }

    public void setWidth(float width) {
        options.setLineWidth(width);
    }

    public float getWidth() {
        return options.getLineWidth();
    }

    public void setColor(int color) {
        options.setColor(color);
    }

    public int getColor() {
        return options.getColor();
    }

    public void setZIndex(float zIndex) {
        options.setZIndex(zIndex);
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void setVisible(boolean visible) {
        options.setVisible(visible);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setTransparency(float transparency) {
        options.setTransparency(transparency);
    }

    /**
     * The line takes all of the given options.
     */
    public void setOption(PolylineOptions options) {
        this.options = options;
    }
}
