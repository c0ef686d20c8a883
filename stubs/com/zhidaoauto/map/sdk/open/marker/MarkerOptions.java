/*
 * Stand-in for the vendor map SDK, which is not available here: the whole state of one marker.
 */
package com.zhidaoauto.map.sdk.open.marker;

import android.view.View;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

public class MarkerOptions {

    private static int sLastId;

    final String id = "Marker" + (++sLastId);
    MapAutoViewHelper map;
    OnMarkClickListener clickListener;
    Object mObject;
    boolean infoWindowShown;
    View infoWindow;
    float scale = 1f;
    boolean clickable = true;
    int period;
    boolean draggable;
    int iconRes;
    Animation animation;

    LonLatPoint position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    float rotateAngle;
    boolean flat;
    boolean visible = true;
    boolean infoWindowEnable = true;
    float alpha = 1f;
    boolean gps;
    int infoWindowOffsetX;
    int infoWindowOffsetY;
    int zIndex;
    String title;
    String snippet;

    public MarkerOptions position(LonLatPoint position) {
        this.position = position;
        return this;
    }

    public MarkerOptions markerIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions rotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions setGps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public MarkerOptions setInfoWindowOffset(int x, int y) {
        infoWindowOffsetX = x;
        infoWindowOffsetY = y;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * Called by the map as it puts the marker on itself.
     */
    public void setMap(MapAutoViewHelper map) {
        this.map = map;
    }

    /**
     * The icon resource drawn when the marker has no icon bitmap.
     */
    public void setIconRes(int resId) {
        iconRes = resId;
    }

    /**
     * Takes the display state of other; id, map, click listener and object stay.
     */
    void copyDisplayState(MarkerOptions other) {
        position = other.position;
        icon = other.icon;
        anchorU = other.anchorU;
        anchorV = other.anchorV;
        rotateAngle = other.rotateAngle;
        flat = other.flat;
        visible = other.visible;
        infoWindowEnable = other.infoWindowEnable;
        alpha = other.alpha;
        gps = other.gps;
        infoWindowOffsetX = other.infoWindowOffsetX;
        infoWindowOffsetY = other.infoWindowOffsetY;
        zIndex = other.zIndex;
        title = other.title;
        snippet = other.snippet;
    }

    public OnMarkClickListener getOnMarkClickListener() {
        return clickListener;
    }

    public View getInfoWindow() {
        return infoWindow;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getIconRes() {
        return iconRes;
    }

    public LonLatPoint getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getZIndex() {
        return zIndex;
    }
}
