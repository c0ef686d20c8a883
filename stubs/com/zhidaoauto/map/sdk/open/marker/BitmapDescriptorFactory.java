/*
 * Stand-in for the vendor map SDK, which is not available here: makes marker icons from bitmaps and views.
 */
package com.zhidaoauto.map.sdk.open.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {

    public static final BitmapDescriptorFactory INSTANCE = new BitmapDescriptorFactory();

    private BitmapDescriptorFactory() {
    }

    /**
     * Measures and lays out the view at its wanted size and draws it into a bitmap (at least 1x1).
     */
    public Bitmap convertViewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public BitmapDescriptor fromView(View view) {
        return fromBitmap(convertViewToBitmap(view));
    }
}
