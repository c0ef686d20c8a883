/*
 * Checks, on a map built and laid out by MapTestSupport, how the map wrapper adds markers and
 * polylines to the underlying SDK map and routes taps. Each test gets a fresh map from setUp and
 * reads the SDK side through the helper that sdkMap returns, so assertions compare what the
 * wrapper reports with what the SDK map holds. Taps are played as a down and up pair at screen
 * points that the UI controller projects from a marker's position.
 */
package com.pridator.map.impl.custom;

import static com.pridator.map.impl.custom.MapTestSupport.assertLatLng;
import static com.pridator.map.impl.custom.MapTestSupport.at;
import static com.pridator.map.impl.custom.MapTestSupport.createMap;
import static com.pridator.map.impl.custom.MapTestSupport.sdkMap;
import static com.pridator.map.impl.custom.MapTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Point;

import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapWrapperTest {

    private IMogoMapView mapView;
    private IMogoMap map;
    private MapAutoViewHelper sdk;

    @Before
    public void setUp() {
        mapView = createMap();
        map = mapView.getMap();
        sdk = sdkMap(mapView);
    }

    @Test
    public void anAutoManagedMarkerIsKeptUnderItsTagAndATapOnItReachesTheTagsListeners() {
        List<IMogoMarker> clicked = new ArrayList<>();
        // Listeners are registered per tag on a shared handler; only the marker added under
        // "parking" with auto-management on is expected to reach this one.
        MogoMarkersHandler.getInstance().registerMarkerClickListener("parking", m -> clicked.add(m));
        IMogoMarker managed = map.addMarker("parking", at(39.91, 116.41).setAutoManager(true).setTitle("P1"));
        IMogoMarker unmanaged = map.addMarker("parking", at(39.905, 116.395));
        // Both markers reach the SDK map whatever their auto-management flag; the flag only
        // decides where their clicks go.
        assertEquals(2, sdk.getMarkers().size());

        Point managedPoint = map.getUIController().getLocationPointInScreen(managed.getPosition());
        tap(mapView.getMapView(), managedPoint.x, managedPoint.y);
        Point unmanagedPoint = map.getUIController().getLocationPointInScreen(unmanaged.getPosition());
        // A tap 3 pixels off the unmanaged marker must not reach the tag listener, so the list
        // ends up holding the managed marker alone.
        tap(mapView.getMapView(), unmanagedPoint.x + 3, unmanagedPoint.y - 3);
        assertEquals(Arrays.asList(managed), clicked);
    }

    @Test
    public void addMarkersSkipsANullOptionAndEachMarkerKeepsItsOwnOptions() {
        MogoMarkerOptions first = at(39.91, 116.41).setOwner("first");
        MogoMarkerOptions second = at(39.92, 116.42).setOwner("second");
        // The options list starts with a null, which addMarkers skips; the two markers come back
        // in the order of the remaining options.
        List<IMogoMarker> markers = map.addMarkers("batch", new ArrayList<>(Arrays.asList(null, first, second)), true);

        assertEquals(2, markers.size());
        assertEquals("first", markers.get(0).getOwner());
        assertLatLng(new MogoLatLng(39.91, 116.41), markers.get(0).getPosition());
        assertEquals("second", markers.get(1).getOwner());
        assertLatLng(new MogoLatLng(39.92, 116.42), markers.get(1).getPosition());
        // Options with no icon set give the SDK marker the marker_blue drawable.
        assertEquals(R.drawable.marker_blue, sdk.getMarkers().get(0).getIconRes());
        // With the third argument true the camera centres on the batch: the centre of 39.91 and
        // 39.92 is 39.915, and of 116.41 and 116.42 is 116.415.
        assertLatLng(new MogoLatLng(39.915, 116.415), map.getUIController().getWindowCenterLocation());
        // With false the camera stays put, even for a point far from the current centre.
        map.addMarkers("far", new ArrayList<>(Arrays.asList(at(30.0, 110.0))), false);
        assertLatLng(new MogoLatLng(39.915, 116.415), map.getUIController().getWindowCenterLocation());
        // An empty options list yields null, not an empty list.
        assertEquals(null, map.addMarkers("batch", new ArrayList<>(), false));

        // clear() removes every marker from the SDK map, including those added under other tags.
        map.clear();
        assertTrue(sdk.getMarkers().isEmpty());
    }

    @Test
    public void aPolylineTakesItsOptionsAndChangesAndIsRemoved() {
        List<MogoLatLng> points = Arrays.asList(new MogoLatLng(39.90, 116.40), new MogoLatLng(39.91, 116.41));
        // Each option set here is read back below through the polyline's getters.
        IMogoPolyline line = map.addPolyline(new MogoPolylineOptions().setPoints(points).setWidth(8)
                .setColor(Color.RED).setDottedLine(true));
        // The polyline appears as exactly one line on the SDK map.
        assertEquals(1, sdk.getLines().size());
        assertEquals(8, line.getWidth(), 0);
        assertEquals(Color.RED, line.getColor());
        assertTrue(line.isDottedLine());
        assertLatLng(points.get(1), line.getPoints().get(1));

        List<MogoLatLng> moved = Arrays.asList(new MogoLatLng(39.95, 116.45), new MogoLatLng(39.96, 116.46),
                new MogoLatLng(39.97, 116.47));
        // setPoints replaces the whole point list, so two points become three.
        line.setPoints(moved);
        assertEquals(3, line.getPoints().size());
        assertLatLng(moved.get(2), line.getPoints().get(2));
        line.setWidth(4);
        line.setColor(Color.BLUE);
        line.setDottedLine(false);
        line.setVisible(false);
        assertEquals(4, line.getWidth(), 0);
        assertEquals(Color.BLUE, line.getColor());
        assertFalse(line.isDottedLine() || line.isVisible());
        // A null point list leaves the polyline with an empty list rather than null.
        line.setPoints(null);
        assertTrue(line.getPoints().isEmpty());

        // setOption applies a whole options object: the width becomes 2 and the points go back to
        // the two original ones.
        line.setOption(new MogoPolylineOptions().setPoints(points).setWidth(2));
        assertEquals(2, line.getWidth(), 0);
        assertEquals(2, line.getPoints().size());

        // remove() marks the polyline destroyed and takes its line off the SDK map.
        line.remove();
        assertTrue(line.isDestroyed());
        assertTrue(sdk.getLines().isEmpty());
    }
}
