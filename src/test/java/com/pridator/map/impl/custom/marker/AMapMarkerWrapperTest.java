/*
 * Checks how a marker wrapper keeps the SDK marker it wraps in step with its options, setters,
 * taps and animations. setUp builds a laid-out map, adds one marker titled "A" and keeps both the
 * options object and the wrapped SDK marker, so a test can change one side and read the other.
 * Animations start on the test thread and finish in idle(), which runs the main looper with
 * delayed tasks; the listener records start and end events in order.
 */
package com.pridator.map.impl.custom.marker;

import static com.pridator.map.impl.custom.MapTestSupport.assertLatLng;
import static com.pridator.map.impl.custom.MapTestSupport.at;
import static com.pridator.map.impl.custom.MapTestSupport.createMap;
import static com.pridator.map.impl.custom.MapTestSupport.idle;
import static com.pridator.map.impl.custom.MapTestSupport.sdkMap;
import static com.pridator.map.impl.custom.MapTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.MapTestSupport.RecordingMapListener;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.anim.OnMarkerAnimationListener;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.zhidaoauto.map.sdk.open.marker.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapMarkerWrapperTest {

    private IMogoMapView mapView;
    private IMogoMapUIController ui;
    private MogoMarkerOptions options;
    private IMogoMarker marker;
    private Marker sdkMarker;
    /**
     * Animation callbacks in call order, shared by every animation a test starts.
     */
    private final List<String> events = new ArrayList<>();
    private final OnMarkerAnimationListener animationListener = new OnMarkerAnimationListener() {
        @Override
        public void onAnimStart() {
            events.add("start");
        }

        @Override
        public void onAnimEnd() {
            events.add("end");
        }
    };

    @Before
    public void setUp() {
        mapView = createMap();
        ui = mapView.getMap().getUIController();
        options = at(39.91, 116.41).setTitle("A");
        marker = mapView.getMap().addMarker("wrapper", options);
        // The SDK marker is fetched once here; after destroy() the tests still read this same
        // object.
        sdkMarker = ((AMapMarkerWrapper) marker).getMarker();
    }

    @Test
    public void optionChangesAndSettersReachTheMarkerOnTheMap() {
        // The options object given to addMarker stays linked, so changing its title after the add
        // reaches the SDK marker.
        options.setTitle("B");
        assertEquals("B", sdkMarker.getTitle());
        marker.setTitle("C");
        assertEquals("C", sdkMarker.getTitle());
        marker.setPosition(39.92, 116.42);
        assertLatLng(new MogoLatLng(39.92, 116.42), marker.getPosition());
        marker.setVisible(false);
        assertFalse(sdkMarker.isVisible());

        View window = new View(RuntimeEnvironment.getApplication());
        ((AMapMarkerWrapper) marker).setInfoWindowAdapter(m -> m == marker ? window : null);
        marker.showInfoWindow();
        assertTrue(marker.isInfoWindowShowing());
        assertSame(window, sdkMarker.getOptions().getInfoWindow());
        marker.setInfoWindowEnable(false);
        // Disabling the info window also hides one that is showing.
        assertFalse(marker.isInfoWindowShowing());
    }

    @Test
    public void aTapOnAMarkerWithItsOwnListenerReachesThatListenerNotTheMap() {
        RecordingMapListener mapListener = new RecordingMapListener();
        List<IMogoMarker> clicked = new ArrayList<>();
        marker.setOnMarkerClickListener(m -> clicked.add(m));
        Point point = ui.getLocationPointInScreen(marker.getPosition());
        // A tap 5 pixels off the marker's point still hits it; the marker's own listener takes the
        // click and the map listener records no click.
        tap(mapView.getMapView(), point.x - 5, point.y + 5);
        assertEquals(Arrays.asList(marker), clicked);
        assertTrue(mapListener.clicks.isEmpty());

        marker.setVisible(false);
        // A hidden marker is not hit, so the same tap now falls through to the map as a map click
        // while the marker's count stays at 1.
        tap(mapView.getMapView(), point.x, point.y);
        assertEquals(1, clicked.size());
        assertEquals(1, mapListener.clicks.size());
    }

    @Test
    public void destroyTakesTheMarkerOffTheMapAndStopsUpdates() {
        marker.destroy();
        assertTrue(marker.isDestroyed());
        assertTrue(sdkMap(mapView).getMarkers().isEmpty());
        // A destroyed wrapper no longer passes option changes on, so the SDK marker keeps its
        // title "A".
        options.setTitle("after");
        assertEquals("A", sdkMarker.getTitle());
        // An animation on a destroyed marker does not even report a start.
        marker.startScaleAnimation(1, 2, 1, 2, 1, new LinearInterpolator(), animationListener);
        assertTrue(events.isEmpty());
    }

    @Test
    public void aScaleAnimationStartsEndsAndLeavesTheEndScaleButNotAfterDestroy() {
        marker.startScaleAnimation(1, 2, 1, 2, 1, new LinearInterpolator(), animationListener);
        // onAnimStart fires inside the start call itself; onAnimEnd only comes after the looper
        // runs.
        assertEquals(Arrays.asList("start"), events);
        idle();
        assertEquals(Arrays.asList("start", "end"), events);
        // After the end the marker is left at the target scale of 2.
        assertEquals(2, sdkMarker.getScale(), 0);

        marker.startScaleAnimation(2, 3, 2, 3, 1, new LinearInterpolator(), animationListener);
        marker.destroy();
        idle();
        // Destroying mid-animation keeps its start but drops its end: start, end, start make three
        // events.
        assertEquals(3, events.size());

        // A wrapper built with a null first argument reports neither a start nor an end.
        new AMapMarkerWrapper(null, at(39.92, 116.42)).startScaleAnimation(1, 2, 1, 2, 1, new LinearInterpolator(), animationListener);
        idle();
        assertEquals(3, events.size());
    }

    @Test
    public void aJumpReturnsTheMarkerToWhereItStartedAlsoFromTheUiController() {
        marker.startJumpAnimation(30, 1, new LinearInterpolator(), animationListener);
        // A position set during the jump is overridden: when the jump ends the marker is back at
        // 39.91, 116.41, where it started.
        marker.setPosition(39.95, 116.45);
        idle();
        assertEquals(Arrays.asList("start", "end"), events);
        assertLatLng(new MogoLatLng(39.91, 116.41), marker.getPosition());

        // Starting the jump from the UI controller gives the same return to the starting point.
        ui.startJumpAnimation(marker, 30, new LinearInterpolator(), 1);
        marker.setPosition(39.95, 116.45);
        idle();
        assertLatLng(new MogoLatLng(39.91, 116.41), marker.getPosition());
    }

    @Test
    public void startSmoothEndsAtTheLastPoint() {
        MogoLatLng last = new MogoLatLng(39.93, 116.43);
        // The path holds a null between two points; the marker still ends on the last point once
        // the looper runs.
        marker.startSmooth(Arrays.asList(new MogoLatLng(39.92, 116.42), null, last), 2);
        idle();
        assertLatLng(last, marker.getPosition());
    }
}
