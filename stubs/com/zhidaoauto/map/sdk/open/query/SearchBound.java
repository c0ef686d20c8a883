/*
 * Stand-in for the vendor map SDK, which is not available here: the area a POI search is held to.
 */
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/** A circle ("Bound"), a polygon ("Polygon") or a lower-left/upper-right rectangle ("Rectangle"). */
public class SearchBound {

    private final String shape;
    private LonLatPoint center;
    private int range;
    private boolean distanceSort;
    private List<LonLatPoint> polygon;
    private LonLatPoint lowerLeft;
    private LonLatPoint upperRight;

    public SearchBound(LonLatPoint center, int radiusMetres, boolean distanceSort) {
        shape = "Bound";
        this.center = center;
        this.range = radiusMetres;
        this.distanceSort = distanceSort;
    }

    public SearchBound(List<LonLatPoint> polygon) {
        shape = "Polygon";
        this.polygon = polygon;
    }

    public SearchBound(LonLatPoint lowerLeft, LonLatPoint upperRight) {
        shape = "Rectangle";
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }

    public String getShape() {
        return shape;
    }

    public LonLatPoint getCenter() {
        return center;
    }

    public int getRange() {
        return range;
    }

    public boolean isDistanceSort() {
        return distanceSort;
    }

    public List<LonLatPoint> getPolyGonList() {
        return polygon;
    }

    public LonLatPoint getLowerLeft() {
        return lowerLeft;
    }

    public LonLatPoint getUpperRight() {
        return upperRight;
    }

    /** Whether p lies in the area: within the circle's radius, inside the rectangle or polygon. */
    boolean contains(LonLatPoint p) {
        double x = p.getLongitude();
        double y = p.getLatitude();
        switch (shape) {
            case "Bound":
                return SearchTable.distance(center, p) <= range;
            case "Rectangle":
                return x >= lowerLeft.getLongitude() && x <= upperRight.getLongitude()
                        && y >= lowerLeft.getLatitude() && y <= upperRight.getLatitude();
            default:
                // Ray casting: count the edges crossed by a ray from p towards growing longitude.
                boolean inside = false;
                for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
                    LonLatPoint a = polygon.get(i);
                    LonLatPoint b = polygon.get(j);
                    if ((a.getLatitude() > y) != (b.getLatitude() > y)
                            && x < a.getLongitude() + (b.getLongitude() - a.getLongitude())
                            * (y - a.getLatitude()) / (b.getLatitude() - a.getLatitude())) {
                        inside = !inside;
                    }
                }
                return inside;
        }
    }
}
