/*
 * Drives the map view wrapper under Robolectric. setUp builds a fresh listener and map for each
 * test. Each test calls IMogoMapUIController or IMogoMap, then reads the SDK's MapAutoViewHelper
 * to confirm the call reached it. The areas covered are start-up defaults, touch handling, zoom
 * limits, lock mode, screen projection, bound fitting, styles and the cursor, and layer and
 * gesture settings.
 */
package com.pridator.map.impl.custom;

import static com.pridator.map.impl.custom.MapTestSupport.HEIGHT;
import static com.pridator.map.impl.custom.MapTestSupport.WIDTH;
import static com.pridator.map.impl.custom.MapTestSupport.assertLatLng;
import static com.pridator.map.impl.custom.MapTestSupport.createMap;
import static com.pridator.map.impl.custom.MapTestSupport.sdkMap;
import static com.pridator.map.impl.custom.MapTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.IMogoUiSettings;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.MapTestSupport.RecordingMapListener;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapViewWrapperTest {

    private RecordingMapListener listener;
    private IMogoMapView mapView;
    private IMogoMapUIController ui;
    private MapAutoViewHelper sdk;

    @Before
    public void setUp() {
        listener = new RecordingMapListener();
        mapView = createMap();
        ui = mapView.getMap().getUIController();
        sdk = sdkMap(mapView);
    }

    @Test
    public void onCreateAppliesTheDefaultsAndTheListenersHearTheLoadAndEveryCameraMove() {
        // Style 1 is what Type_Night produces in the styles test, so the map starts in the night
        // style with automatic switching off.
        assertEquals(1, sdk.getMapStyle());
        assertFalse(sdk.isAutoSwitchStyle());
        assertEquals(16, ui.getZoomLevel(), 0);
        assertEquals(0, ui.getMapCameraPosition().getTilt(), 0);
        assertEquals(EnumMapUI.CarUp_2D, ui.getCurrentUiMode());
        assertEquals(1, listener.loaded);
        // Each recorded change is read as an array with zoom at index 0 and bearing at index 2.
        // The last change after start-up carries zoom 16.
        assertEquals(16, listener.changes.get(listener.changes.size() - 1)[0], 0);
        assertLatLng(ui.getWindowCenterLocation(), listener.lastTarget);

        int before = listener.changes.size();
        ui.changeBearing(30);
        assertEquals(before + 1, listener.changes.size());
        assertEquals(30, listener.changes.get(before)[2], 0);
    }

    @Test
    public void aTapAwayFromMarkersIsAMapClickAtTheTappedPointAndEveryTouchIsHeard() {
        tap(mapView.getMapView(), 200, 300);
        // Two touch events are reported for this one tap, and together they add up to a single map
        // click at that pixel.
        assertEquals(2, listener.touches.size());
        assertEquals(1, listener.clicks.size());
        assertLatLng(ui.getLocationMogoLatLngInScreen(new Point(200, 300)), listener.clicks.get(0));
    }

    @Test
    public void changeZoomStepsByOneStopsAtTheLimitsAndClamps() {
        assertEquals(MapControlResult.SUCCESS, ui.changeZoom(true));
        assertEquals(17, ui.getZoomLevel(), 0);
        float scale17 = ui.getScalePerPixel();
        ui.changeZoom(false);
        assertEquals(16, ui.getZoomLevel(), 0);
        // Zooming out one level doubles the scale per pixel, so the scale at 16 is twice the scale
        // at 17.
        assertEquals(2 * scale17, ui.getScalePerPixel(), 1e-4);

        // 20 and 6 act as the zoom limits. At each limit, a further step that way returns TARGET
        // and leaves the level unchanged.
        mapView.getMap().changeZoom(20);
        assertEquals(MapControlResult.TARGET, ui.changeZoom(true));
        assertEquals(20, ui.getZoomLevel(), 0);
        ui.changeZoom(6f);
        assertEquals(MapControlResult.TARGET, ui.changeZoom(false));
        assertEquals(6, ui.getZoomLevel(), 0);

        // A fractional level steps to the next whole number rather than moving by one. Zooming in
        // from 18.7 gives 19, not 19.7, and zooming out from 8.3 gives 8, not 7.3.
        ui.changeZoom(18.7f);
        assertEquals(MapControlResult.SUCCESS, ui.changeZoom(true));
        assertEquals(19, ui.getZoomLevel(), 0);
        ui.changeZoom(8.3f);
        ui.changeZoom(false);
        assertEquals(8, ui.getZoomLevel(), 0);
    }

    @Test
    public void moveToCenterLeavesLockModeAndCentresButRefusesAZeroLatitude() {
        ui.recoverLockMode();
        assertTrue(ui.isCarLocked());
        MogoLatLng target = new MogoLatLng(39.95, 116.45);
        // The view-level moveToCenter both recentres the map and clears the car lock set just
        // above.
        mapView.moveToCenter(target);
        assertFalse(ui.isCarLocked());
        assertLatLng(target, ui.getWindowCenterLocation());

        ui.recoverLockMode();
        // A latitude of exactly 0 is refused entirely. Neither the lock nor the centre changes, so
        // the centre is still the earlier target.
        ui.moveToCenter(new MogoLatLng(0, 116.5), false);
        assertTrue(ui.isCarLocked());
        assertLatLng(target, ui.getWindowCenterLocation());
    }

    @Test
    public void cameraPositionRegionAndScreenProjectionAgree() {
        ui.changeBearing(90);
        MapCameraPosition camera = ui.getMapCameraPosition();
        assertEquals(90, camera.getBearing(), 0);
        assertEquals(16, camera.getZoom(), 0);
        MogoLatLng center = ui.getWindowCenterLocation();
        assertLatLng(center, camera.getTarget());

        MogoLatLng northEast = ui.getCameraNorthEastPosition();
        MogoLatLng southWest = ui.getCameraSouthWestPosition();
        assertTrue(northEast.lat > center.lat && center.lat > southWest.lat);
        assertTrue(northEast.lon > center.lon && center.lon > southWest.lon);
        // Even at bearing 90, the north-east position projects back to the top-right pixel (WIDTH,
        // 0), so it is read from that screen corner.
        assertEquals(new Point(WIDTH, 0), ui.getLocationPointInScreen(northEast));

        // For a 1000 by 800 view, fractions 0.5 and 0.75 place the old centre at pixel (500, 600).
        ui.setPointToCenter(0.5, 0.75);
        assertEquals(new Point(WIDTH / 2, HEIGHT * 3 / 4), ui.getLocationPointInScreen(center));
        MogoLatLng point = new MogoLatLng(center.lat + 0.003, center.lon - 0.004);
        assertLatLng(point, ui.getLocationMogoLatLngInScreen(ui.getLocationPointInScreen(point)));
    }

    @Test
    public void showBoundsBringsEveryPointIntoViewAndLockKeepsTheCarAtTheCentre() throws Exception {
        MogoLatLng car = new MogoLatLng(39.90, 116.40);
        List<MogoLatLng> points = Arrays.asList(new MogoLatLng(39.95, 116.45), new MogoLatLng(39.88, 116.30));
        Rect padding = new Rect(50, 60, 70, 80);
        ui.recoverLockMode();
        ui.showBounds("overview", car, points, padding, false);
        assertFalse(ui.isCarLocked());
        for (MogoLatLng latLng : points) {
            Point p = ui.getLocationPointInScreen(latLng);
            // Rect takes left, top, right, bottom. So each point must lie between x 50 and WIDTH -
            // 70, and between y 60 and HEIGHT - 80.
            assertTrue(p.toString(), p.x >= 50 && p.x <= WIDTH - 70 && p.y >= 60 && p.y <= HEIGHT - 80);
        }

        ui.recoverLockMode();
        ui.showBounds("locked", car, points, new Rect(50, 50, 50, 50), true);
        assertTrue(ui.isCarLocked());
        // With lock true, the car stays at the window centre. Only the left edge is checked for
        // the far point, because its longitude 116.30 lies west of the car's 116.40.
        assertLatLng(car, ui.getWindowCenterLocation());
        Point far = ui.getLocationPointInScreen(points.get(1));
        assertTrue(far.toString(), far.x >= 50);

        // One degree of latitude along a meridian is about 111 km. That puts the expected result
        // in metres, with 500 of slack.
        assertEquals(111_000, ui.calculateLineDistance(new MogoLatLng(39, 116.4), new MogoLatLng(40, 116.4)), 500);
        assertThrows(Exception.class, () -> ui.calculateLineDistance(car, null));
    }

    @Test
    public void mapModesMyLocationAndTheCarCursor() {
        ui.changeMapMode(EnumMapUI.Type_Light);
        // Type_Light maps to style 0 and Type_Night to style 1. The auto mode instead turns on
        // automatic switching.
        assertEquals(0, sdk.getMapStyle());
        ui.changeMapMode(EnumMapUI.Type_Night);
        assertEquals(1, sdk.getMapStyle());
        ui.changeMapMode(EnumMapUI.Type_AUTO_LIGHT_Night);
        assertTrue(sdk.isAutoSwitchStyle());

        mapView.initMyLocation();
        MyLocationStyle style = sdk.getMyLocationStyle();
        assertTrue(sdk.isMyLocationEnabled());
        // Location type 3 and interval 1000 are the values initMyLocation leaves on the SDK's
        // MyLocationStyle.
        assertEquals(3, style.getLocationType());
        assertEquals(1000L, style.getInterval());
        // A custom View becomes the icon as a bitmap. showMyLocation(true) then goes back to the
        // default drawable resource.
        ui.showMyLocation(new View(RuntimeEnvironment.getApplication()));
        assertTrue(style.getIconBitmap() != null);
        ui.showMyLocation(true);
        assertEquals(R.drawable.map_api_ic_current_location2, style.getIconRes());

        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CarCursorOption own = new CarCursorOption.Builder().carCursorBmp(bitmap).build();
        ui.setCarCursorOption(own);
        // Destroying the caller's option right after handing it over leaves the map's icon
        // unrecycled and distinct. This shows setCarCursorOption keeps its own copy of the bitmap.
        own.destroy();
        assertNotSame(bitmap, style.getIconBitmap());
        assertFalse(style.getIconBitmap().isRecycled());
        ui.setCarCursorOption(new CarCursorOption.Builder().carCursorRes(R.drawable.marker_blue).build());
        assertEquals(R.drawable.marker_blue, style.getIconRes());
        // Null resets the cursor to the default location drawable.
        ui.setCarCursorOption(null);
        assertEquals(R.drawable.map_api_ic_current_location2, style.getIconRes());
    }

    @Test
    public void layersAndUiSettingsReachTheMap() {
        ui.setTrafficEnabled(true);
        assertTrue(sdk.isTrafficEnabled());
        IMogoMap map = mapView.getMap();
        map.setTrafficEnable(false);
        map.showBuildings(false);
        map.showMapText(false);
        map.setTouchPoiEnable(false);
        assertFalse(sdk.isTrafficEnabled() || sdk.isBuildingsShown() || sdk.isMapTextShown() || sdk.isTouchPoiEnable());

        IMogoUiSettings settings = map.getUiSettings();
        // getUiSettings returns one shared instance, so settings applied through it stay in
        // effect.
        assertSame(settings, map.getUiSettings());
        settings.setAllGesturesEnabled(false);
        // Disabling all gestures and then re-enabling one leaves the others off. Reversing these
        // two calls would change the outcome.
        settings.setRotateGesturesEnabled(true);
        assertTrue(sdk.isRotateGesturesEnabled());
        assertFalse(sdk.isZoomGesturesEnabled() || sdk.isScrollGesturesEnabled() || sdk.isTiltGesturesEnabled());
        settings.setCompassEnabled(true);
        assertTrue(sdk.isDirectionShown());
        settings.setMyLocationButtonEnabled(false);
        assertFalse(sdk.isLocationShown());
        settings.setLogoEnable(false);
        assertFalse(sdk.isLogoEnable());
    }
}
