/*
 * Stand-in for the vendor map SDK, which is not available here: what a reverse geocode asks for.
 */
package com.zhidaoauto.map.sdk.open.query;

public class RegeocodeQuery {

    private final LonLatPoint point;
    private final float radius;

    public RegeocodeQuery(LonLatPoint point, float radiusMetres) {
        this.point = point;
        this.radius = radiusMetres;
    }

    public LonLatPoint getPoint() {
        return point;
    }

    /** In metres. */
    public float getRadius() {
        return radius;
    }
}
