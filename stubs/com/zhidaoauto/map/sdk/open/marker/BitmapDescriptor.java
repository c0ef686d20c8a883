/*
 * Stand-in for the vendor map SDK, which is not available here: a marker icon.
 */
package com.zhidaoauto.map.sdk.open.marker;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
