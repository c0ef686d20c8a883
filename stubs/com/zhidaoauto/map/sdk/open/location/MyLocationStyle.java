/*
 * Stand-in for the vendor map SDK, which is not available here: how the my-location cursor is drawn.
 */
package com.zhidaoauto.map.sdk.open.location;

import android.graphics.Bitmap;

public class MyLocationStyle {

    private int iconRes;
    private Bitmap iconBitmap;
    private int locationType;
    private long interval = 1000L;

    /**
     * The cursor icon from a resource; it replaces a bitmap icon.
     */
    public MyLocationStyle myLocationIcon(int resId) {
        iconRes = resId;
        iconBitmap = null;
        return this;
    }

    /**
     * The cursor icon from a bitmap; it replaces a resource icon.
     */
    public MyLocationStyle myLocationIcon(Bitmap bitmap) {
        iconBitmap = bitmap;
        iconRes = 0;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public int getLocationType() {
        return locationType;
    }

    public long getInterval() {
        return interval;
    }
}
