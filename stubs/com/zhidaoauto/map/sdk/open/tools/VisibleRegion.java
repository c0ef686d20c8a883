/*
 * Stand-in for the vendor map SDK, which is not available here: the corners of the map the view shows.
 */
package com.zhidaoauto.map.sdk.open.tools;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

public class VisibleRegion {

    private final LonLatPoint leftBottomPoint;
    private final LonLatPoint rightTopPoint;

    VisibleRegion(LonLatPoint leftBottomPoint, LonLatPoint rightTopPoint) {
        this.leftBottomPoint = leftBottomPoint;
        this.rightTopPoint = rightTopPoint;
    }

    public LonLatPoint getLeftBottomPoint() {
        return leftBottomPoint;
    }

    public LonLatPoint getRightTopPoint() {
        return rightTopPoint;
    }
}
