/*
 * Adapts the map SDK's view helper to the IMogoMap interface, so callers use Mogo option and
 * marker types rather than SDK ones. Before each map operation, checkAMap fetches the helper again
 * from the map view and stores it in both the instance field and the static field, which getAMap
 * returns. Marker and polyline options are converted by ObjectUtils, drawn through the helper, and
 * wrapped together with the caller's original options. Markers are registered with
 * MogoMarkersHandler under the caller's tag. The constructor sets the SDK-wide info window adapter
 * and hands the UI controller to the AMapUIController singleton.
 */
package com.pridator.map.impl.custom;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoUiSettings;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.marker.AMapInfoWindowAdapter;
import com.pridator.map.impl.custom.marker.AMapMarkerWrapper;
import com.pridator.map.impl.custom.overlay.AMapPolylineWrapper;
import com.pridator.map.impl.custom.uicontroller.AMapUIController;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MultiPointOverlayOptions;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AMapWrapper implements IMogoMap {

    private MapAutoViewHelper mAMap;
    // 用于给少部分公用的静态对象赋值
    private static MapAutoViewHelper sAMap;
    private IMogoMapUIController mUIController;

    private MapAutoView mMapView;
    private static final String TAG = "AMapWrapper";

    private IMogoUiSettings mUiSettings;

    public AMapWrapper(MapAutoViewHelper aMap, MapAutoView mapView, IMogoMapUIController uiController) {
        Logger.i(TAG, "autoop--AMapWrapper: init" + this);
        mAMap = aMap;
        sAMap = aMap;
        mMapView = mapView;
        mUIController = uiController;
        // The adapter is set on the shared MapAutoApi.INSTANCE, not on this map view.
        MapAutoApi.INSTANCE.setInfoWindowAdapter(new AMapInfoWindowAdapter());
        AMapUIController.getInstance().initClient(mUIController);
    }

    /**
     * Returns the helper most recently stored by any wrapper's constructor or checkAMap; this can
     * be null after a failed check.
     */
    public static MapAutoViewHelper getAMap() {
        return sAMap;
    }

    @Override
    public IMogoUiSettings getUiSettings() {
        if (!checkAMap()) return null;
        if (mUiSettings == null){
            mUiSettings = new AMapUiSettingsWrapper(mAMap);
        }
        return mUiSettings;
    }

    @Override
    public IMogoMapUIController getUIController() {
        return mUIController;
    }

    @Override
    public IMogoMarker addMarker(String tag, MogoMarkerOptions options) {
        Logger.i(TAG, "autoop-addMarker: " + tag + ",MogoMarkerOptions:" + options + ",AMap:"+ (mAMap != null ) + ",this:" + this);

        // Returns null when the view has no helper, or when ObjectUtils cannot convert the
        // options.
        if (!checkAMap())
            return null;
        MarkerOptions markerOptions = ObjectUtils.fromMogo(options);
        if (markerOptions == null) {
            Logger.e(TAG, "marker参数为空");
            return null;
        }
        IMogoMarker mogoMarker = new AMapMarkerWrapper(mAMap.addMarker(markerOptions), options);
        // Only options with isAutoManager set are registered under tag; other markers are just
        // returned.
        if (options.isAutoManager()) {
            MogoMarkersHandler.getInstance().add(tag, mogoMarker);
        }
        return mogoMarker;
    }

    @Override
    public ArrayList<IMogoMarker> addMarkers(String tag, ArrayList<MogoMarkerOptions> options, boolean moveToCenter) {
        // Returns null when there is no helper, when the list is null or empty, or when no option
        // converts.
        if (!checkAMap()) return null;
        if (options == null || options.isEmpty()) return null;
        // The interceptor can force moveToCenter off; InterceptorHandler's version returns false,
        // so the caller's value stands.
        moveToCenter = InterceptorHandler.getInstance().ignoreAddMarkersMoveToCenterParameters(getContext()) ? false : moveToCenter;
        ArrayList<Marker> markers;
        ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
        ArrayList<MogoMarkerOptions> keptOptions = new ArrayList<>();
        ArrayList<IMogoMarker> mogoMarkers = new ArrayList<>();
        // Null options, and options that ObjectUtils cannot convert, are dropped, so markerOptions
        // can be shorter than options; keptOptions keeps the options that stay, in the same order.
        for (MogoMarkerOptions option : options) {
            if (option == null)
                continue;
            MarkerOptions mo = ObjectUtils.fromMogo(option);
            if (mo == null)
                continue;
            markerOptions.add(mo);
            keptOptions.add(option);
        }
        if (markerOptions.isEmpty())
            return null;

        // The whole batch is drawn as one multi-point overlay with the blue marker icon; the
        // options are then read back from the returned overlay and wrapped as Marker objects.
        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
        multiPointOverlayOptions.setData(markerOptions);
        multiPointOverlayOptions.setMarkerIcon(R.drawable.marker_blue);
        List<MarkerOptions> data = mAMap.addMarkers(multiPointOverlayOptions).getOptions().getData();
        markers = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            markers.add(new Marker(data.get(i)));
        }
        if (markers == null || markers.isEmpty()) {
            return null;
        }
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            if (marker == null)
                continue;
            // Markers are paired by index with the kept options, which data follows.
            mogoMarkers.add(new AMapMarkerWrapper(marker, keptOptions.get(i)));
        }
        // Unlike addMarker, a batch is registered under tag whether or not its options ask for
        // auto management.
        MogoMarkersHandler.getInstance().add(tag, mogoMarkers);
        // Moving to the centre shows the whole batch: the camera fits the bounds of its markers.
        if (moveToCenter) {
            List<MogoLatLng> points = new ArrayList<>();
            for (IMogoMarker mogoMarker : mogoMarkers) {
                points.add(mogoMarker.getPosition());
            }
            // The first marker's position is passed as the first point and an empty Rect as the
            // padding; for three markers, the bounds span all three positions.
            mUIController.showBounds(tag, points.get(0), points, new Rect(), false);
        }
        return mogoMarkers;
    }

    @Override
    public void clear() {
        // Clears the map panel through the current helper, and does nothing when there is none.
        if (checkAMap())
            mAMap.clearPanel();
    }

    @Override
    public void clear(boolean isKeepMyLocationOverlay) {
        if (checkAMap())
            mAMap.clearPanel();
    }

    @Override
    public void setPointToCenter(int x, int y) {
        if (checkAMap()) {
            // The screen pixel (x, y) is turned into a longitude/latitude by the global MapTools,
            // and that point becomes the map centre.
            LonLatPoint lonLatPoint = MapTools.INSTANCE.fromScreenLocation(new Point(x, y));
            mAMap.setCenter(lonLatPoint);
        }
    }

    @Override
    public void setTouchPoiEnable(boolean enable) {
        if (checkAMap())
            mAMap.setTouchPoiEnable(enable);
    }

    @Override
    public void setTrafficEnable(boolean enable) {
        if (checkAMap())
            mAMap.setTraffic(enable);
    }


    @Override
    public void showBuildings(boolean show) {
        if (checkAMap())
            mAMap.showBuildings(show);
    }

    @Override
    public void showIndoorMap(boolean show) {
        if (checkAMap()) {
        }
    }

    @Override
    public void showMapText(boolean show) {
        if (checkAMap()) {
            mAMap.showMapText(show);
        }
    }

    @Override
    public void stopAnimation() {
        if (checkAMap()) {
        }
    }

    @Override
    public float getScalePerPixel() {
        // Returns 0 when the view has no helper.
        if (checkAMap())
            return mAMap.getScalePerPixel();
        return 0;
    }

    @Override
    public void changeZoom(float level) {
        Logger.d(TAG, "changeZoom %s", level);
        // The SDK takes an integer zoom, so the fraction is dropped: 14.7 becomes 14.
        if (checkAMap())
            mAMap.setZoom((int)level);
    }

    @Override
    public float getZoomLevel() {
        // Returns 0 both when there is no helper and when getZoom throws, so a 0 result can mean
        // either case.
        if (checkAMap()) {
            try {
                return mAMap.getZoom();
            } catch (Exception e){
                return 0;
            }
        }
        return 0;
    }

    @Override
    public IMogoPolyline addPolyline(MogoPolylineOptions polylineOptions) {
        // Returns null when there is no helper or the options don't convert; otherwise the line is
        // drawn at once and wrapped with the caller's options.
        if (checkAMap()) {
            PolylineOptions aMapOptions = ObjectUtils.fromMogo(polylineOptions);
            Logger.d(TAG, "addPolyline %s", aMapOptions);
            if (aMapOptions == null) return null;
            Polyline polyline = mAMap.drawLine(aMapOptions);
            return new AMapPolylineWrapper(polyline, polylineOptions);
        }
        return null;
    }

    /**
     * Fetches the helper again on every call, so a helper replaced inside the view is picked up. A
     * null result is also written to sAMap before this returns false.
     */
    private boolean checkAMap() {
        mAMap = mMapView.getMapAutoViewHelper();
        sAMap = mAMap;
        if (mAMap == null) {
            Logger.e(TAG, "自研map实例为空，请检查");
            return false;
        }
        return true;
    }

    /**
     * Supplies the Context that the interceptor checks are given.
     */
    private Context getContext() {
        return mMapView.getContext();
    }
}
