/*
 * Stand-in for the vendor map SDK, which is not available here: the state of one map.
 */
package com.zhidaoauto.map.sdk.open.view;

import android.graphics.Point;
import android.location.Location;

import com.zhidaoauto.map.sdk.open.MapParams;
import com.zhidaoauto.map.sdk.open.abs.OnCameraChangeListener;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraUpdate;
import com.zhidaoauto.map.sdk.open.location.MogoLocation;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MultiPointOverlay;
import com.zhidaoauto.map.sdk.open.marker.MultiPointOverlayOptions;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of one MapAutoView. Projection is Web Mercator with 256 px tiles (world 256 * 2^zoom px),
 * the camera centre at the point-to-center fractions of the view, no rotation. Every camera change
 * calls the view's OnCameraChangeListener.onCameraChangeFinish at once.
 */
public class MapAutoViewHelper {

    private static final double TILE_SIZE = 256;

    private final MapAutoView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();

    private LonLatPoint center = new LonLatPoint(116.397, 39.909);
    private float zoom;
    private float tilt;
    private float bearing;
    private float pointToCenterX;
    private float pointToCenterY;

    private int mapStyle;
    private boolean autoSwitchStyle;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean directionShown = true;
    private boolean locationShown = true;
    private boolean rotateGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean logoEnable = true;
    private boolean myLocationEnabled;
    private boolean lockMode;
    private boolean useExtraGPSData;
    private int renderFps;
    private boolean touchPoiEnable = true;
    private boolean traffic;
    private boolean buildingsShown = true;
    private boolean mapTextShown = true;

    MapAutoViewHelper(MapAutoView view, MapParams params) {
        this.view = view;
        zoom = params.getZoom();
        tilt = tiltOf(params.getPerspectiveMode());
        mapStyle = params.getStyleMode();
        pointToCenterX = params.getPointToCenterX();
        pointToCenterY = params.getPointToCenterY();
        // In lock mode the camera follows every fix.
        view.getLocationClient().registerListener(location -> {
            if (lockMode) {
                setCenter(new LonLatPoint(location.getLon(), location.getLat()));
            }
        });
    }

    private static float tiltOf(int perspective) {
        return perspective == 2 ? 45f : 0f;
    }

    private void cameraChanged() {
        view.invalidate();
        OnCameraChangeListener listener = view.getMOnCameraChangeListener();
        if (listener != null) {
            listener.onCameraChangeFinish(getCameraPosition());
        }
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        cameraChanged();
    }

    public float getZoom() {
        return zoom;
    }

    /** 1 is flat (tilt 0), 2 tilted (tilt 45). */
    public void setMapViewPerspective(int perspective) {
        tilt = tiltOf(perspective);
        cameraChanged();
    }

    public void setMapViewRotation(float bearing) {
        this.bearing = bearing;
        cameraChanged();
    }

    public void animateCamera(LonLatPoint target) {
        setCenter(target);
    }

    public void setCenter(LonLatPoint target) {
        center = target;
        cameraChanged();
    }

    public LonLatPoint getCenter() {
        return center;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(center, zoom, tilt, bearing);
    }

    /** Where the camera centre sits on the view, as fractions of its width and height. */
    public void setPointToCenter(float x, float y) {
        pointToCenterX = x;
        pointToCenterY = y;
        view.invalidate();
    }

    public float getPointToCenterX() {
        return pointToCenterX;
    }

    public float getPointToCenterY() {
        return pointToCenterY;
    }

    /**
     * Centres the bounds in the view less the padding, at the largest zoom at which they fit there
     * (the zoom stays when no finite one exists, e.g. for a single point).
     */
    public void moveCamera(CameraUpdate update) {
        LonLatPoint southwest = update.getBounds().getSouthwest();
        LonLatPoint northeast = update.getBounds().getNortheast();
        double left = mercatorX(southwest.getLongitude());
        double right = mercatorX(northeast.getLongitude());
        double top = mercatorY(northeast.getLatitude());
        double bottom = mercatorY(southwest.getLatitude());
        double width = view.getWidth() - update.getPaddingLeft() - update.getPaddingRight();
        double height = view.getHeight() - update.getPaddingTop() - update.getPaddingBottom();
        double fit = Math.min(log2(width / ((right - left) * TILE_SIZE)),
                log2(height / ((bottom - top) * TILE_SIZE)));
        if (Double.isFinite(fit)) {
            zoom = (float) fit;
        }
        double world = worldSize();
        double areaCenterX = update.getPaddingLeft() + width / 2;
        double areaCenterY = update.getPaddingTop() + height / 2;
        center = fromMercator((left + right) / 2 + (view.getWidth() * pointToCenterX - areaCenterX) / world,
                (top + bottom) / 2 + (view.getHeight() * pointToCenterY - areaCenterY) / world);
        cameraChanged();
    }

    /** Metres per pixel at the centre latitude. */
    public float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(center.getLatitude())) / Math.pow(2, zoom));
    }

    public Point toScreenLocation(LonLatPoint point) {
        double world = worldSize();
        double x = view.getWidth() * pointToCenterX
                + (mercatorX(point.getLongitude()) - mercatorX(center.getLongitude())) * world;
        double y = view.getHeight() * pointToCenterY
                + (mercatorY(point.getLatitude()) - mercatorY(center.getLatitude())) * world;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LonLatPoint fromScreenLocation(Point point) {
        double world = worldSize();
        return fromMercator(mercatorX(center.getLongitude()) + (point.x - view.getWidth() * pointToCenterX) / world,
                mercatorY(center.getLatitude()) + (point.y - view.getHeight() * pointToCenterY) / world);
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** Mercator x in [0, 1], west to east. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Mercator y in [0, 1], north to south. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LonLatPoint fromMercator(double x, double y) {
        return new LonLatPoint(x * 360 - 180, Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))));
    }

    public void setAutoSwitchStyle(boolean autoSwitch) {
        autoSwitchStyle = autoSwitch;
    }

    public boolean isAutoSwitchStyle() {
        return autoSwitchStyle;
    }

    public void setMapStyle(int style) {
        mapStyle = style;
        view.invalidate();
    }

    public int getMapStyle() {
        return mapStyle;
    }

    public void setTouchPoiEnable(boolean enable) {
        touchPoiEnable = enable;
    }

    public boolean isTouchPoiEnable() {
        return touchPoiEnable;
    }

    public void setTraffic(boolean traffic) {
        this.traffic = traffic;
        view.invalidate();
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    public void showBuildings(boolean show) {
        buildingsShown = show;
        view.invalidate();
    }

    public boolean isBuildingsShown() {
        return buildingsShown;
    }

    public void showMapText(boolean show) {
        mapTextShown = show;
        view.invalidate();
    }

    public boolean isMapTextShown() {
        return mapTextShown;
    }

    public void setRenderFps(int fps) {
        renderFps = fps;
    }

    public void runOnDrawFrame() {
        view.invalidate();
    }

    public void showDirection() {
        directionShown = true;
    }

    public void hiddenDirection() {
        directionShown = false;
    }

    public boolean isDirectionShown() {
        return directionShown;
    }

    public void showLocation() {
        locationShown = true;
    }

    public void hiddenLocation() {
        locationShown = false;
    }

    public boolean isLocationShown() {
        return locationShown;
    }

    public void setLogoEnable(boolean enable) {
        logoEnable = enable;
    }

    public boolean isLogoEnable() {
        return logoEnable;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        scrollGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** True starts the view's LocationClient, false stops it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            view.getLocationClient().start();
        } else {
            view.getLocationClient().stop();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setLockMode(boolean lock) {
        lockMode = lock;
    }

    public boolean getLockMode() {
        return lockMode;
    }

    public void setIsUseExtraGPSData(boolean use) {
        useExtraGPSData = use;
    }

    public boolean getIsUseExtraGPSData() {
        return useExtraGPSData;
    }

    /**
     * While extra GPS data is on, the fix goes to the view's location listeners; otherwise it is
     * ignored.
     */
    public void setExtraGPSData(int type, Location location) {
        if (useExtraGPSData) {
            view.getLocationClient().dispatchLocation(new MogoLocation(location));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        options.setMap(this);
        markers.add(options);
        view.invalidate();
        return new Marker(options);
    }

    /**
     * Puts each option on the map; those without an icon get the overlay's icon resource.
     */
    public MultiPointOverlay addMarkers(MultiPointOverlayOptions overlay) {
        for (MarkerOptions options : overlay.getData()) {
            if (options.getIcon() == null) {
                options.setIconRes(overlay.getMarkerIcon());
            }
            addMarker(options);
        }
        return new MultiPointOverlay(overlay);
    }

    public Polyline drawLine(PolylineOptions options) {
        Polyline line = new Polyline(options, this);
        lines.add(line);
        view.invalidate();
        return line;
    }

    public void clearPanel() {
        markers.clear();
        lines.clear();
        view.invalidate();
    }

    /** The markers on the map (the live list). */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    /** The lines on the map (the live list). */
    public List<Polyline> getLines() {
        return lines;
    }
}
