/*
 * Adapts one SDK Marker to the IMogoMarker interface by forwarding each setter to it. The SDK
 * marker keeps a back-reference to the wrapper in its object slot, which AMapInfoWindowAdapter
 * reads. The wrapper is also registered with MarkerWrapperClickHelper under the SDK marker id. It
 * observes its MogoMarkerOptions and re-applies them in full whenever they notify a change.
 * destroy() detaches all of this and nulls the SDK marker, so every later call becomes a no-op.
 */
package com.pridator.map.impl.custom.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.marker.IMogoInfoWindowAdapter;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.IMogoMarkerIconViewCreator;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.anim.OnMarkerAnimationListener;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;
import com.zhidaoauto.map.sdk.open.marker.Animation;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MarkerScaleAnimation;
import com.zhidaoauto.map.sdk.open.marker.MarkerTranslateAnimation;
import com.zhidaoauto.map.sdk.open.marker.OnMarkClickListener;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Once destroyed, a wrapper is not revived; a new wrapper is needed for a new SDK marker.
 */
public class AMapMarkerWrapper implements IMogoMarker, Observer {

    private final String TAG = AMapMarkerWrapper.class.getName();

    // 是否已销毁
    private boolean mIsDestroy = false;
    // marker 创建时的初始属性
    private MogoMarkerOptions mMogoMarkerOptions;
    /**
     * The SDK marker this wrapper forwards to. It is null after destroy() or when constructed with
     * null, hence the null check in nearly every method.
     */
    private Marker mMarker;
    // marker 存放的对象
    private Object mObject;
    // marker 标识
    private String mOwner;
    // marker 的点击监听
    private IMogoMarkerClickListener mMogoMarkerClickListener;
    /**
     * Not pushed to the SDK; AMapInfoWindowAdapter reads it back through getInfoWindowAdapter()
     * when the map asks for a window.
     */
    private IMogoInfoWindowAdapter mMogoInfoWindowAdapter;

    /**
     * mogoMarkerOptions must be non-null, since it is dereferenced unconditionally. A null marker
     * still yields a wrapper whose forwarding calls do nothing.
     */
    public AMapMarkerWrapper(Marker marker, MogoMarkerOptions mogoMarkerOptions) {
        mMarker = marker;
        if (mMarker != null) {
            mMarker.setMObject(this);
            if (marker != null) {
                //这里不能用mogoMarkerOptions对象，因此mogoMarkerOptions会变的
                //setMarkerOptions事件后点击事件对应的是哪个mogoMarkerOptions, 点击事件对应第一个
                //mark对应的mogoMarkerOptions
                MarkerWrapperClickHelper.getInstance().setMogoMarkerMap(marker.getId(), this);
            }
        }
        // The wrapper's object starts as the options' object; setMarkerOptions later overwrites it
        // from whichever options are applied.
        setObject(mogoMarkerOptions.getObject());
        mMogoMarkerOptions = mogoMarkerOptions;
        // From here on, any notifyObservers on these options triggers update() and a full
        // setMarkerOptions on the SDK marker.
        mMogoMarkerOptions.addObserver(this);
    }

    /**
     * Runs on each options change notification and ignores arg, re-applying the whole options
     * object rather than just the changed field.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (isDestroyed()) {
            return;
        }
        setMarkerOptions(mMogoMarkerOptions);
    }

    /**
     * Calling it again is harmless, because each step is guarded by a null check.
     */
    @Override
    public void destroy() {
        if (null != mMogoMarkerOptions) {
            // deleteObservers drops every observer of these options, not just this wrapper, so
            // other wrappers sharing the same options stop receiving updates too.
            mMogoMarkerOptions.deleteObservers();
            mMogoMarkerOptions = null;
        }
        if (null != mMarker) {
            mMarker.remove();
            // Clearing the back-reference makes AMapInfoWindowAdapter return null for this marker
            // from now on.
            mMarker.setMObject(null);
            mMarker = null;
        }
        mMogoInfoWindowAdapter = null;
        mMogoMarkerClickListener = null;
        mObject = null;
        mIsDestroy = true;
    }

    @Override
    public void remove() {
        destroy();
    }

    @Override
    public void hideInfoWindow() {
        if (null != mMarker) {
            mMarker.hideInfoWindow();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        if (null != mMarker) {
            mMarker.setAlpha(alpha);
        }
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        if (null != mMarker) {
            mMarker.setAnchor(anchorU, anchorV);
        }
    }

    @Override
    public void setDraggable(boolean draggable) {
        if (null != mMarker) {
            mMarker.setDraggable(draggable);
        }
    }

    /**
     * A recycled bitmap can no longer be drawn, so it is ignored together with null, and the
     * current icon is kept.
     */
    @Override
    public void setIcon(Bitmap icon) {
        if (null == icon || icon.isRecycled()) {
            return;
        }
        if (null != mMarker) {
            mMarker.setIcon(icon);
        }
    }

    @Override
    public void setIcons(ArrayList<Bitmap> icons) {
        if (null == icons || icons.isEmpty()) {
            return;
        }
        // TODO: 暂时无法实现
    }

    /**
     * Unlike an enable flag, this shows or hides the window immediately.
     */
    @Override
    public void setInfoWindowEnable(boolean enabled) {
        if (null != mMarker) {
            if (enabled) {
                mMarker.showInfoWindow();
            } else {
                mMarker.hideInfoWindow();
            }
        }
    }

    @Override
    public void setMarkerOptions(MogoMarkerOptions opt) {
        // If conversion yields null, the marker is left as it was and the wrapper's object is not
        // changed.
        MarkerOptions ops = ObjectUtils.fromMogo(opt);
        if (null == ops) {
            return;
        }
        if (null != mMarker) {
            mMarker.setMarkerOptions(ops);
            //前面赋值外面设置的Object对象，然后设置的MarkerOption内部Object对象，所以这里需要重新设置setObject的Object对象
            setObject(opt.getObject());
        }
    }

    @Override
    public void setObject(Object object) {
        mObject = object;
    }

    @Override
    public Object getObject() {
        return mObject;
    }

    @Override
    public void setPeriod(int period) {
        if (null != mMarker) {
            mMarker.setPeriod(period);
        }
    }

    /**
     * LonLatPoint takes longitude first, so setPosition(39.9, 116.4) becomes LonLatPoint(116.4,
     * 39.9).
     */
    @Override
    public void setPosition(double lat, double lng) {
        if (null != mMarker) {
            mMarker.setPosition(new LonLatPoint(lng, lat));
        }
    }

    /**
     * Returns null once destroyed, because mMarker is then null.
     */
    @Override
    public MogoLatLng getPosition() {
        if (null != mMarker) {
            LonLatPoint latLng = mMarker.getPosition();
            return ObjectUtils.fromAMap(latLng);
        }
        return null;
    }

    @Override
    public void setRotateAngle(float rotate) {
        if (null != mMarker) {
            mMarker.setRotateAngle(rotate);
        }
    }

    @Override
    public void setSnippet(String snippet) {
        if (null != mMarker) {
            mMarker.setSnippet(snippet);
        }
    }

    @Override
    public void setTitle(String title) {
        if (null != mMarker) {
            mMarker.setTitle(title);
        }
    }

    @Override
    public void setToTop() {
        if (null != mMarker) {
            mMarker.setToTop();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (null != mMarker) {
            mMarker.setVisible(visible);
        }
    }

    @Override
    public void setZIndex(int zIndex) {
        if (null != mMarker) {
            mMarker.setZIndex(zIndex);
        }
    }

    @Override
    public void showInfoWindow() {
        if (null != mMarker) {
            mMarker.showInfoWindow();
        }
    }

    @Override
    public boolean isInfoWindowShowing() {
        return null != mMarker && mMarker.isInfoWindowShown();
    }

    /**
     * The listener is stored even when there is no SDK marker, so getOnMarkerClickListener still
     * returns it.
     */
    @Override
    public void setOnMarkerClickListener(IMogoMarkerClickListener listener) {
        mMogoMarkerClickListener = listener;
        if (null != mMarker) {
            // The SDK callback reads the field at click time, so replacing or nulling the listener
            // later takes effect without re-registering; destroy() nulls it, which silences
            // clicks.
            mMarker.setOnMarkClickListener(new OnMarkClickListener() {
                @Override
                public void onMarkClick(@NotNull Marker marker) {
                    if (null != mMogoMarkerClickListener) {
                        mMogoMarkerClickListener.onMarkerClicked(AMapMarkerWrapper.this);
                    }
                }
            });
        }
    }

    @Override
    public IMogoMarkerClickListener getOnMarkerClickListener() {
        return mMogoMarkerClickListener;
    }

    /**
     * Only stored here; it takes effect the next time the map requests this marker's info window.
     */
    public void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter) {
        mMogoInfoWindowAdapter = adapter;
    }

    @Override
    public IMogoInfoWindowAdapter getInfoWindowAdapter() {
        return mMogoInfoWindowAdapter;
    }

    /**
     * The creator gets this wrapper so it can build the view from getObject() or other state. A
     * null view leaves the current icon unchanged.
     */
    @Override
    public void setMarkerIconView(IMogoMarkerIconViewCreator creator) {
        if (null != creator) {
            View view = creator.createView(this);
            if (null != view && null != this.mMarker) {
                this.mMarker.setIcon(view);
            }
        }
    }

    @Override
    public boolean isDestroyed() {
        return mIsDestroy;
    }

    @Override
    public void setOwner(String owner) {
        this.mOwner = owner;
    }

    /**
     * An owner set explicitly wins; otherwise the owner falls back to the options. After destroy()
     * only an explicitly set owner can still be returned.
     */
    @Override
    public String getOwner() {
        if (null != mOwner) {
            return mOwner;
        }
        if (null != mMogoMarkerOptions) {
            return mMogoMarkerOptions.getOwner();
        }
        return null;
    }

    /**
     * The screen point is converted to map coordinates by MapTools at call time, so the result
     * depends on the map's current camera.
     */
    @Override
    public void setPositionByPixels(Point position) {
        if (null != mMarker) {
            mMarker.setPosition(MapTools.INSTANCE.fromScreenLocation(position));
        }
    }

    @Override
    public void startScaleAnimation(float fromX, float toX, float fromY, float toY, int duration, Interpolator interpolator) {
        if (isDestroyed()) {
            return;
        }
        startScaleAnimation(fromX, toX, fromY, toY, duration, interpolator, null);
    }

    /**
     * The duration is multiplied by 1000 before it reaches the SDK, so 2 becomes 2000; a destroyed
     * wrapper starts nothing.
     */
    @Override
    public void startScaleAnimation(float fromX, float toX, float fromY, float toY, int duration, Interpolator interpolator, OnMarkerAnimationListener listener) {
        if (isDestroyed()) {
            return;
        }
        MarkerScaleAnimation animationScale = new MarkerScaleAnimation(fromX, toX);
        animationScale.setDuration(duration * 1000);
        // Both callbacks re-check isDestroyed, so a listener is not notified if the wrapper is
        // destroyed while the animation is still running.
        animationScale.setAnimationListener(new MarkerAnimationListener() {
            @Override
            public void onAnimationEnd(@NotNull Animation animation) {
                if (isDestroyed()) {
                    return;
                }
                if (null != listener) {
                    listener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationRepeat(@NotNull Animation animation) {

            }

            @Override
            public void onAnimationStart(@NotNull Animation animation) {
                if (isDestroyed()) {
                    return;
                }
                if (null != listener) {
                    listener.onAnimStart();
                }
            }
        });
        // The animation object is built even without a marker, but it is only attached and started
        // when one exists.
        if (null != mMarker) {
            mMarker.setMarkerScaleAnimation(animationScale);
            mMarker.startAnimation();
        }
    }

    @Override
    public void startScaleAnimationWithAlpha(float fromX, float toX, float fromY, float toY, float alphaFrom, float alphaTo, int duration, Interpolator interpolator, OnMarkerAnimationListener listener) {
    }

    /**
     * Returns silently if height is not positive, interpolator is null or duration is negative. A
     * translate animation to the current position is then started with duration multiplied by
     * 1000.
     */
    @Override
    public void startJumpAnimation(float height, long duration, Interpolator interpolator, OnMarkerAnimationListener listener) {
        if (isDestroyed()) {
            return;
        }
        if (height <= 0) {
            return;
        }
        if (interpolator == null) {
            return;
        }
        if (duration < 0) {
            return;
        }
        // Any exception from building or starting the animation, including a missing position, is
        // logged and swallowed rather than passed to the caller.
        try {
            // The target of the translate animation is the marker's current position, read back
            // through getPosition().
            LonLatPoint latLng = ObjectUtils.fromMogo(getPosition());
            MarkerTranslateAnimation animation = new MarkerTranslateAnimation(latLng);
            animation.setAnimationListener(new MarkerAnimationListener() {
                @Override
                public void onAnimationEnd(@NotNull Animation animation) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (null != listener) {
                        listener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(@NotNull Animation animation) {
                }

                @Override
                public void onAnimationStart(@NotNull Animation animation) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (null != listener) {
                        listener.onAnimStart();
                    }
                }
            });
            animation.setDuration(duration * 1000);
            mMarker.setTranslateAnimation(animation);
            mMarker.startAnimation();
        } catch (Exception e) {
            Logger.e(TAG, e, "error.");
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        if (null != mMarker) {
            mMarker.setClickable(clickable);
        }
    }

    /**
     * Exposes the raw SDK marker; null after destroy().
     */
    public Marker getMarker() {
        return mMarker;
    }

    /**
     * Null after destroy(), so callers must not assume the creation options are still available.
     */
    public MogoMarkerOptions getMogoMarkerOptions() {
        return mMogoMarkerOptions;
    }

    /**
     * Points that convert to null are dropped; for example, three input points with one
     * unconvertible leave two. If none remain, nothing starts.
     */
    @Override
    public void startSmooth(List<MogoLatLng> points, int duration) {
        if (isDestroyed()) {
            return;
        }
        if (mMarker == null) {
            return;
        }
        if (null == points || points.isEmpty()) {
            return;
        }
        List<LonLatPoint> newPoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            LonLatPoint latLng = ObjectUtils.fromMogo(points.get(i));
            if (null != latLng) {
                newPoints.add(latLng);
            }
        }
        if (newPoints.isEmpty()) {
            return;
        }
        // The duration is scaled by 1000, as in the other animations, so 5 is passed as 5000.
        mMarker.startSmooth(newPoints, duration * 1000);
    }
}
