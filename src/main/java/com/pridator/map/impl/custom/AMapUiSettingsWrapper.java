/*
 * Adapts IMogoUiSettings calls onto a MapAutoViewHelper. Each setter checks that a helper was
 * supplied and does nothing otherwise; when one was supplied, it forwards to a matching helper
 * call. Gesture switches pass the flag straight through, while the compass and location button
 * turn the flag into separate show and hide calls. The logo switch goes through reflection, and
 * any failure there is printed and swallowed.
 */
package com.pridator.map.impl.custom;

import com.pridator.map.IMogoUiSettings;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.lang.reflect.Method;

public class AMapUiSettingsWrapper implements IMogoUiSettings {

    /**
     * May be null, in which case every setter skips its work and the wrapper has no effect.
     */
    private MapAutoViewHelper mUiSettings;

    public AMapUiSettingsWrapper(MapAutoViewHelper mUiSettings) {
        this.mUiSettings = mUiSettings;
    }

    @Override
    public void setScaleControlsEnabled(boolean enabled) {
        if (null != mUiSettings) {
        }
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        if (null != mUiSettings) {
            mUiSettings.setZoomGesturesEnabled(enabled);
        }
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        if (null != mUiSettings) {
            // The helper has no boolean switch for the compass, so true maps to showDirection and
            // false to hiddenDirection.
            if (enabled) {
                mUiSettings.showDirection();
            } else {
                mUiSettings.hiddenDirection();
            }
        }
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        if (null != mUiSettings) {
            // Same split as the compass: true calls showLocation, false calls hiddenLocation.
            if (enabled) {
                mUiSettings.showLocation();
            } else {
                mUiSettings.hiddenLocation();
            }
        }
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        if (null != mUiSettings) {
            mUiSettings.setScrollGesturesEnabled(enabled);
        }
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        if (null != mUiSettings) {
            mUiSettings.setZoomGesturesEnabled(enabled);
        }
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        if (null != mUiSettings) {
            mUiSettings.setTiltGesturesEnabled(enabled);
        }
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        if (null != mUiSettings) {
            mUiSettings.setRotateGesturesEnabled(enabled);
        }
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        if (null != mUiSettings) {
            // Sent as a single helper call; the individual gesture setters of this class are not
            // invoked.
            mUiSettings.setAllGesturesEnabled(enabled);
        }
    }

    @Override
    public void setIndoorSwitchEnabled(boolean enabled) {
        if (null != mUiSettings) {
        }

    }

    @Override
    public void setLogoEnable(boolean enabled) {
        if (null != mUiSettings) {
            // Invoked reflectively since the helper does not expose it directly
            try {
                // getMethod finds only public methods, including inherited ones. If no
                // setLogoEnable(boolean) exists, the NoSuchMethodException is caught below and
                // nothing is applied.
                Method method = mUiSettings.getClass().getMethod("setLogoEnable", boolean.class);
                method.setAccessible(true);
                method.invoke(mUiSettings, enabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
