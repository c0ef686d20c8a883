/*
 * Lazily created singleton implementing IInterceptor, with double-checked locking on a volatile
 * field. Every check returns false, so nothing is skipped; AMapWrapper.addMarkers relies on the
 * centring check. release clears the static instance, so the next getInstance builds a fresh one,
 * and init stores a Context that the checks do not read.
 */
package com.pridator.map.impl.custom;

import android.content.Context;

public class InterceptorHandler implements IInterceptor {

    private static volatile InterceptorHandler sInstance;

    private Context mContext;

    private InterceptorHandler() {

    }

    public static InterceptorHandler getInstance() {
        if (sInstance == null) {
            synchronized (InterceptorHandler.class) {
                if (sInstance == null)
                    sInstance = new InterceptorHandler();
            }
        }
        return sInstance;
    }

    public synchronized void release() {
        sInstance = null;
    }

    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean ignoreAddMarkersMoveToCenterParameters(Context context) {

        return false;
    }

    @Override
    public boolean ignorePoiClicked(Context context) {

        return false;
    }

    @Override
    public boolean ignoreMapClicked(Context context) {

        return false;
    }

    @Override
    public boolean ignoreDrawRouteOverlay(Context context) {

        return false;
    }
}
