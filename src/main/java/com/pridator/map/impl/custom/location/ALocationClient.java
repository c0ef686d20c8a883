/*
 * Wraps the SDK LocationClient behind IMogoLocationClient. The constructor registers an internal
 * SDK listener and seeds the cached location from the SDK's last known fix, or with an empty
 * MogoLocation when there is none. Each valid fix from the SDK is converted, cached, and then
 * passed as a clone to every registered listener, while holding the listener set's lock. destroy
 * is final: it drops the listeners, unregisters from the SDK client and destroys it. After that,
 * every public call and callback only logs a warning, and getLastKnowLocation returns null.
 */
package com.pridator.map.impl.custom.location;

import android.content.Context;
import android.os.Trace;

import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.location.MogoLocation;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.location.LocationClient;
import com.zhidaoauto.map.sdk.open.location.LocationListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class ALocationClient implements IMogoLocationClient {

    private static final String TAG = "LocationClient";

    private LocationClient mClient;
    /**
     * Add, remove and dispatch all synchronize on this set itself; 10 is only its initial
     * capacity.
     */
    private Set<IMogoLocationListener> mListeners = new HashSet<>(10);

    /**
     * Not null before destroy, because the constructor falls back to an empty MogoLocation.
     */
    private MogoLocation mLastLocation;

    private LocationListener mListener = new InternalLocationListener();

    /**
     * Checked first by every public method and by the SDK callback; nothing resets it once it is
     * true.
     */
    private boolean mIsDestroyed = false;

    public ALocationClient(Context context) {
        mClient = new LocationClient(context);
        mClient.registerListener(mListener);
        mLastLocation = ObjectUtils.fromLocation(mClient.getLastKnownMogoLocation());
        if (mLastLocation == null) {
            mLastLocation = new MogoLocation();
        }
    }

    @Override
    public void start() {
        // Delegates with a 2000 ms interval.
        start(2000);
    }

    @Override
    public void start(long interval) {
        if (mIsDestroyed) {destroyWarning();return;}
        if (mClient != null)
            mClient.start();
    }

    @Override
    public void stop() {
        if (mIsDestroyed) {destroyWarning();return;}
        // stop is only forwarded while the SDK client reports that it has started.
        if (mClient != null && mClient.isStarted())
            mClient.stop();
    }

    @Override
    public void addLocationListener(IMogoLocationListener listener) {
        if (mIsDestroyed) {destroyWarning();return;}
        if (listener != null) {
            synchronized (mListeners) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void removeLocationListener(IMogoLocationListener listener) {
        if (mIsDestroyed) {destroyWarning();return;}
        if (listener != null) {
            synchronized (mListeners) {
                mListeners.remove(listener);
            }
        }
    }

    @Override
    public MogoLocation getLastKnowLocation() {
        if (mIsDestroyed) {destroyWarning();return null;} //正常情况下，不应该发生
        return mLastLocation;
    }

    @Override
    public synchronized void destroy() {
        // The flag is set before teardown, so calls and callbacks that check it afterwards return
        // early instead of reaching the cleared fields.
        mIsDestroyed = true;
        if (mListeners != null) {
            mListeners.clear();
        }
        mListeners = null;
        if (mClient != null) {
            // The internal listener is unregistered before the SDK client is destroyed.
            mClient.unRegisterListener(mListener);
            mClient.destory();
        }

        mClient = null;
        mLastLocation = null;
    }

    private class InternalLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(@NotNull com.zhidaoauto.map.sdk.open.location.MogoLocation location) {
            if(mIsDestroyed) {
                destroyWarning();
                return;
            }
            // A fix whose latitude or longitude is exactly 0.0 is dropped without touching the
            // cache; for example, lat 31.2 with lon 0.0 is ignored.
            if (location == null || location.getLat() == 0.0 || location.getLon() == 0.0)
                return;
            // The trace section named timer.onLocationChanged spans both the conversion and the
            // dispatch.
            Trace.beginSection("timer." + "onLocationChanged");
            mLastLocation = ObjectUtils.fromLocation(location);
            // The lock is held while the listeners run, so an add or remove from another thread
            // waits until dispatch ends.
            synchronized (mListeners) {
                Iterator<IMogoLocationListener> listenerIterator = mListeners.iterator();
                while (listenerIterator.hasNext()) {
                    // Each listener gets its own clone() rather than the cached object itself.
                    listenerIterator.next().onLocationChanged(mLastLocation.clone());
                }
            }
            Trace.endSection();
        }
    }

    /**
     * Only logs; callers return right after calling it.
     */
    private void destroyWarning() {
        Logger.w(TAG, "location client has destroyed.");
    }
}
