/*
 * One of three constructors picks the shape and fills only that shape's fields. The other fields
 * keep their defaults of null, 0 or false. Readers must check getShape before reading the fields
 * that shape uses.
 */
package com.pridator.map.search.poisearch;

import com.pridator.map.MogoLatLng;

import java.util.List;

/**
 * Where a search looks: a circle, a polygon or a rectangle, told apart by {@link #getShape()}.
 */
public class MogoSearchBound {
    private final String shape;
    private MogoLatLng centerPoint;
    /**
     * Only the circle constructor sets this, so it is 0 for polygons and rectangles.
     */
    private int radiusInMeters;
    private boolean distanceSort;
    /**
     * Set only by the polygon constructor, and kept as the caller's list without a copy.
     */
    private List<MogoLatLng> polyGonList;
    private MogoLatLng lowerLeft;
    private MogoLatLng upperRight;

    public MogoSearchBound(MogoLatLng centerPoint, int radiusInMeters, boolean distanceSort) {
        // The circle is tagged "Bound", not "Circle", so code that switches on getShape must
        // compare against this exact string.
        this.shape = "Bound";
        this.centerPoint = centerPoint;
        this.radiusInMeters = radiusInMeters;
        this.distanceSort = distanceSort;
    }

    public MogoSearchBound(List<MogoLatLng> polyGonList) {
        this.shape = "Polygon";
        this.polyGonList = polyGonList;
    }

    public MogoSearchBound(MogoLatLng lowerLeft, MogoLatLng upperRight) {
        this.shape = "Rectangle";
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }

    public String getShape() {
        return shape;
    }

    public MogoLatLng getCenterPoint() {
        return centerPoint;
    }

    public int getRadiusInMeters() {
        return radiusInMeters;
    }

    public boolean isDistanceSort() {
        return distanceSort;
    }

    public List<MogoLatLng> getPolyGonList() {
        return polyGonList;
    }

    public MogoLatLng getLowerLeft() {
        return lowerLeft;
    }

    public MogoLatLng getUpperRight() {
        return upperRight;
    }
}
