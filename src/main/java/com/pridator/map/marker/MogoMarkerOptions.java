/*
 * Mutable settings for one marker that double as an Observable. Every setter stores its value,
 * marks the object changed, notifies all observers and returns this, so setters chain. An observer
 * is told on each setter call, even one that stores the value already held, and receives a null
 * argument. It must therefore re-read whatever fields it cares about from the options object.
 * Defaults are u 0.5, v 1, visible true and alpha 1; other numbers start at zero, other flags
 * false and references null.
 */
package com.pridator.map.marker;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.Observable;

/**
 * What a marker shows and where. Observers (the markers made from these options) hear every change.
 */
public class MogoMarkerOptions extends Observable {
    private ArrayList<Bitmap> icons;
    private Bitmap icon;
    private View iconView;
    private double latitude;
    private double longitude;
    /**
     * The default u = 0.5 and v = 1 pair matches the anchorU and anchorV pair taken by
     * IMogoMarker.setAnchor.
     */
    private float u = 0.5f;
    private float v = 1f;
    private float rotate;
    private boolean flat;
    private boolean visible = true;
    /**
     * Off by default, like the other booleans except visible.
     */
    private boolean inifoWindowEnable;
    private float alpha = 1f;
    private boolean gps;
    private int offsetX;
    private int offsetY;
    private int zIndex;
    private String title;
    private String snippet;
    private Object object;
    private boolean autoManager;
    private String owner;

    public ArrayList<Bitmap> getIcons() {
        return icons;
    }

    /**
     * The list itself is kept, not a copy, so changing its contents later sends no notification;
     * only calling a setter does.
     */
    public MogoMarkerOptions setIcons(ArrayList<Bitmap> icons) {
        this.icons = icons;
        return changed();
    }

    public Bitmap getIcon() {
        return icon;
    }

    public MogoMarkerOptions setIcon(Bitmap icon) {
        this.icon = icon;
        return changed();
    }

    public View getIconView() {
        return iconView;
    }

    public MogoMarkerOptions setIconView(View iconView) {
        this.iconView = iconView;
        return changed();
    }

    public double getLatitude() {
        return latitude;
    }

    public MogoMarkerOptions setLatitude(double latitude) {
        this.latitude = latitude;
        return changed();
    }

    public double getLongitude() {
        return longitude;
    }

    public MogoMarkerOptions setLongitude(double longitude) {
        this.longitude = longitude;
        return changed();
    }

    public float getU() {
        return u;
    }

    public MogoMarkerOptions setU(float u) {
        this.u = u;
        return changed();
    }

    public float getV() {
        return v;
    }

    public MogoMarkerOptions setV(float v) {
        this.v = v;
        return changed();
    }

    public float getRotate() {
        return rotate;
    }

    public MogoMarkerOptions setRotate(float rotate) {
        this.rotate = rotate;
        return changed();
    }

    public boolean isFlat() {
        return flat;
    }

    public MogoMarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public MogoMarkerOptions setVisible(boolean visible) {
        this.visible = visible;
        return changed();
    }

    public boolean isInifoWindowEnable() {
        return inifoWindowEnable;
    }

    public MogoMarkerOptions setInifoWindowEnable(boolean inifoWindowEnable) {
        this.inifoWindowEnable = inifoWindowEnable;
        return changed();
    }

    public float getAlpha() {
        return alpha;
    }

    public MogoMarkerOptions setAlpha(float alpha) {
        this.alpha = alpha;
        return changed();
    }

    public boolean isGps() {
        return gps;
    }

    public MogoMarkerOptions setGps(boolean gps) {
        this.gps = gps;
        return changed();
    }

    public int getOffsetX() {
        return offsetX;
    }

    public MogoMarkerOptions setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return changed();
    }

    public int getOffsetY() {
        return offsetY;
    }

    public MogoMarkerOptions setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return changed();
    }

    public int getzIndex() {
        return zIndex;
    }

    public MogoMarkerOptions setZIndex(int zIndex) {
        this.zIndex = zIndex;
        return changed();
    }

    public String getTitle() {
        return title;
    }

    public MogoMarkerOptions setTitle(String title) {
        this.title = title;
        return changed();
    }

    public String getSnippet() {
        return snippet;
    }

    public MogoMarkerOptions setSnippet(String snippet) {
        this.snippet = snippet;
        return changed();
    }

    public Object getObject() {
        return object;
    }

    /**
     * Any object can be carried here; IMogoMarker has its own setObject and getObject pair.
     */
    public MogoMarkerOptions setObject(Object object) {
        this.object = object;
        return changed();
    }

    public boolean isAutoManager() {
        return autoManager;
    }

    public MogoMarkerOptions setAutoManager(boolean autoManager) {
        this.autoManager = autoManager;
        return changed();
    }

    public String getOwner() {
        return owner;
    }

    public MogoMarkerOptions setOwner(String owner) {
        this.owner = owner;
        return changed();
    }

    /**
     * setChanged must come first: Observable only calls observers while the changed flag is set,
     * and notifyObservers clears it afterwards. A fresh options object has no observers. In the
     * example, setLatitude, setLongitude and setTitle therefore notify no one, because the chain
     * runs before addMarker receives the object.
     */
    private MogoMarkerOptions changed() {
        setChanged();
        notifyObservers();
        return this;
    }
}
