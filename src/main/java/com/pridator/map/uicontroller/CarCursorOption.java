/*
 * Instances come only from Builder or clone, because the constructor is private. Builder writes
 * straight into one instance and build returns that same object, so later Builder calls still
 * change an option already built. The two resource ids are plain ints that read 0 when unset. The
 * bitmap is the only field that clone and destroy manage.
 */
package com.pridator.map.uicontroller;

import android.graphics.Bitmap;

/**
 * The car cursor: a drawable resource or a bitmap, and the cursor used while navigating.
 */
public class CarCursorOption implements Cloneable {
    private int carCursorRes;
    private int naviCursorRes;
    private Bitmap carCursorBmp;

    private CarCursorOption() {
    }

    public int getCarCursorRes() {
        return carCursorRes;
    }

    public int getNaviCursorRes() {
        return naviCursorRes;
    }

    public Bitmap getCarCursorBmp() {
        return carCursorBmp;
    }

    /**
     * The copy owns its own bitmap, so destroying either leaves the other usable.
     */
    @Override
    public CarCursorOption clone() {
        try {
            CarCursorOption copy = (CarCursorOption) super.clone();
            // A bitmap that is already recycled is not copied, so the clone keeps that same
            // recycled reference.
            if (carCursorBmp != null && !carCursorBmp.isRecycled()) {
                copy.carCursorBmp = carCursorBmp.copy(carCursorBmp.getConfig(), false);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen, since the class implements Cloneable. Wrapping it keeps a
            // checked exception out of clone's signature.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Recycles the bitmap.
     */
    public void destroy() {
        if (carCursorBmp != null && !carCursorBmp.isRecycled()) {
            carCursorBmp.recycle();
        }
        // Nulled even when the bitmap was already recycled, so getCarCursorBmp returns null after
        // destroy.
        carCursorBmp = null;
    }

    public static class Builder {
        private final CarCursorOption option = new CarCursorOption();

        public Builder carCursorRes(int res) {
            option.carCursorRes = res;
            return this;
        }

        public Builder naviCursorRes(int res) {
            option.naviCursorRes = res;
            return this;
        }

        public Builder carCursorBmp(Bitmap bitmap) {
            option.carCursorBmp = bitmap;
            return this;
        }

        public CarCursorOption build() {
            return option;
        }
    }
}
