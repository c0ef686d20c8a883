/*
 * Stand-in for the vendor map SDK, which is not available here: a handle on a marker (state in its options).
 */
package com.zhidaoauto.map.sdk.open.marker;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.abs.marker.InfoWindowAdapter;
import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public String getId() {
        return options.id;
    }

    public Object getMObject() {
        return options.mObject;
    }

    public void setMObject(Object object) {
        options.mObject = object;
    }

    /**
     * Takes the marker off its map.
     */
    public void remove() {
        if (options.map != null) {
            options.map.getMarkers().remove(options);
            options.map = null;
        }
    }

    /**
     * Asks MapAutoApi's adapter for the window (or, failing that, its contents) and keeps it.
     */
    public void showInfoWindow() {
        InfoWindowAdapter adapter = MapAutoApi.INSTANCE.getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(this);
            if (view == null) {
                view = adapter.getInfoContents(this);
            }
        }
        options.infoWindow = view;
        options.infoWindowShown = true;
    }

    public void hideInfoWindow() {
        options.infoWindow = null;
        options.infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return options.infoWindowShown;
    }

    public void setAlpha(float alpha) {
        options.alpha = alpha;
    }

    public void setAnchor(float u, float v) {
        options.anchor(u, v);
    }

    public void setDraggable(boolean draggable) {
        options.draggable = draggable;
    }

    public void setIcon(Bitmap icon) {
        options.icon = new BitmapDescriptor(icon);
    }

    public void setIcon(View view) {
        options.icon = BitmapDescriptorFactory.INSTANCE.fromView(view);
    }

    /**
     * Takes the display state of other; id, map, click listener and object stay.
     */
    public void setMarkerOptions(MarkerOptions other) {
        options.copyDisplayState(other);
    }

    public void setPeriod(int period) {
        options.period = period;
    }

    public void setPosition(LonLatPoint position) {
        options.position = position;
    }

    public LonLatPoint getPosition() {
        return options.position;
    }

    public void setRotateAngle(float rotateAngle) {
        options.rotateAngle = rotateAngle;
    }

    public void setSnippet(String snippet) {
        options.snippet = snippet;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public String getTitle() {
        return options.title;
    }

    /**
     * Raises the marker above every other marker on its map.
     */
    public void setToTop() {
        if (options.map != null) {
            for (MarkerOptions other : options.map.getMarkers()) {
                if (other != options && other.zIndex >= options.zIndex) {
                    options.zIndex = other.zIndex + 1;
                }
            }
        }
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
    }

    public boolean isVisible() {
        return options.visible;
    }

    public void setZIndex(int zIndex) {
        options.zIndex = zIndex;
    }

    public void setOnMarkClickListener(OnMarkClickListener listener) {
        options.clickListener = listener;
    }

    public void setClickable(boolean clickable) {
        options.clickable = clickable;
    }

    public float getScale() {
        return options.scale;
    }

    public void setMarkerScaleAnimation(MarkerScaleAnimation animation) {
        options.animation = animation;
    }

    public void setTranslateAnimation(MarkerTranslateAnimation animation) {
        options.animation = animation;
    }

    /**
     * Starts the animation set last: onAnimationStart now; after its duration, on the main looper,
     * the end state and onAnimationEnd.
     */
    public void startAnimation() {
        final Animation animation = options.animation;
        if (animation == null) {
            return;
        }
        final MarkerAnimationListener listener = animation.getAnimationListener();
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            animation.applyEnd(options);
            if (listener != null) {
                listener.onAnimationEnd(animation);
            }
        }, animation.getDuration());
    }

    /**
     * Moves the marker along the points; after durationMs it stands at the last one.
     */
    public void startSmooth(List<LonLatPoint> points, int durationMs) {
        final LonLatPoint last = points.get(points.size() - 1);
        new Handler(Looper.getMainLooper()).postDelayed(() -> options.position = last, durationMs);
    }
}
