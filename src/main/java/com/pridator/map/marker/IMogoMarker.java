/*
 * Declares the handle to one marker. It covers removal and destruction with an isDestroyed query,
 * appearance and placement setters that parallel the fields of MogoMarkerOptions, and an info
 * window with show, hide and showing state. It also holds a click listener, a free-form attached
 * object and an owner string, and starts scale, scale-with-alpha, jump and smooth-movement
 * animations. The example relies on setObject and getObject handing back the same value.
 */
package com.pridator.map.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.animation.Interpolator;

import com.pridator.map.MogoLatLng;
import com.pridator.map.marker.anim.OnMarkerAnimationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A marker on the map.
 */
public interface IMogoMarker {
    void destroy();

    void remove();

    void hideInfoWindow();

    void setAlpha(float alpha);

    void setAnchor(float anchorU, float anchorV);

    void setDraggable(boolean draggable);

    void setIcon(Bitmap icon);

    void setIcons(ArrayList<Bitmap> icons);

    void setInfoWindowEnable(boolean enabled);

    void setMarkerOptions(MogoMarkerOptions opt);

    void setObject(Object object);

    Object getObject();

    void setPeriod(int period);

    /**
     * Latitude comes first, as in MogoLatLng's constructor.
     */
    void setPosition(double lat, double lng);

    MogoLatLng getPosition();

    void setRotateAngle(float rotate);

    void setSnippet(String snippet);

    void setTitle(String title);

    void setToTop();

    void setVisible(boolean visible);

    void setZIndex(int zIndex);

    void showInfoWindow();

    boolean isInfoWindowShowing();

    /**
     * The listener's boolean result is the handled flag described on IMogoMarkerClickListener.
     */
    void setOnMarkerClickListener(IMogoMarkerClickListener listener);

    IMogoMarkerClickListener getOnMarkerClickListener();

    IMogoInfoWindowAdapter getInfoWindowAdapter();

    void setMarkerIconView(IMogoMarkerIconViewCreator creator);

    boolean isDestroyed();

    void setOwner(String owner);

    String getOwner();

    /**
     * Places the marker by a screen pixel point rather than by latitude and longitude.
     */
    void setPositionByPixels(Point position);

    void startScaleAnimation(float fromX, float toX, float fromY, float toY, int duration, Interpolator interpolator);

    /**
     * This overload also takes an OnMarkerAnimationListener for start and end of the animation.
     */
    void startScaleAnimation(float fromX, float toX, float fromY, float toY, int duration, Interpolator interpolator,
                             OnMarkerAnimationListener listener);

    void startScaleAnimationWithAlpha(float fromX, float toX, float fromY, float toY, float alphaFrom, float alphaTo,
                                      int duration, Interpolator interpolator, OnMarkerAnimationListener listener);

    void startJumpAnimation(float height, long duration, Interpolator interpolator, OnMarkerAnimationListener listener);

    void setClickable(boolean clickable);

    void startSmooth(List<MogoLatLng> points, int duration);
}
