/*
 * Runs the map module's entry points in one fixed sequence and prints what each callback reports.
 * A map view is created and sized, and a printing listener goes on the shared
 * MogoMapListenerHandler. Then a marker is added and tapped, a map point is tapped, a POI search
 * runs around the marker, and a simulated GPS fix is fed in. After each stage that starts work,
 * the main looper is drained with ShadowLooper so posted callbacks run before the next stage.
 * Later stages reuse earlier state: the taps need the sized view, and the search centres on the
 * marker.
 */
package com.pridator.map.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.AMapBaseMapView;
import com.pridator.map.impl.custom.location.ALocationClient;
import com.pridator.map.impl.custom.search.PoiSearchClient;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.poisearch.IMogoPoiSearchListener;
import com.pridator.map.search.poisearch.MogoPoiResult;
import com.pridator.map.search.poisearch.MogoSearchBound;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the car app's part: creates the map module's classes as the app does, sets them going and
 * prints what comes back. Robolectric is the Android host; run with {@code mvn -B -Pexample test}.
 */
@RunWith(RobolectricTestRunner.class)
public class MapExample {

    @Test
    public void run() {
        Application context = RuntimeEnvironment.getApplication();
        IMogoMapView mapView = new AMapBaseMapView().create(context);
        View view = mapView.getMapView();
        // Nothing here attaches the view to a window, so it is measured and laid out by hand at
        // exactly 1000 by 800 pixels. Without this it keeps zero size and the taps below have no
        // area to land in.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 800);
        // The handler is a process-wide singleton, so this listener hears every event dispatched
        // through it.
        MogoMapListenerHandler.getInstance().registerMapListener(new IMogoMapListener() {
            @Override
            public void onMapLoaded() {
                System.out.println("map loaded");
            }

            @Override
            public void onMapClick(MogoLatLng latLng) {
                System.out.println("map clicked at " + format(latLng));
            }

            @Override
            public void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing) {
                System.out.printf("camera: %s zoom %.1f tilt %.0f bearing %.0f%n", format(target), zoom, tilt, bearing);
            }

            @Override
            public void onTouch(MotionEvent motionEvent) {
            }
        });
        // No saved state is passed. Draining the looper next runs anything posted during creation.
        mapView.onCreate(null);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        MogoLatLng guomao = new MogoLatLng(39.9095, 116.4605);
        IMogoMarker marker = mapView.getMap().addMarker("example",
                new MogoMarkerOptions().setLatitude(guomao.lat).setLongitude(guomao.lng).setTitle("国贸"));
        // Returning true marks the click as handled. getObject is read at click time, so the
        // setObject call below, made before any tap, decides what is printed.
        marker.setOnMarkerClickListener(m -> {
            System.out.println("marker clicked: " + m.getObject() + " at " + format(m.getPosition()));
            return true;
        });
        marker.setObject("国贸");
        mapView.moveToCenter(guomao);
        // The marker's position is turned into a pixel point of the view and tapped there, so the
        // touch follows wherever the camera has placed the marker.
        Point onMarker = mapView.getMap().getUIController().getLocationPointInScreen(marker.getPosition());
        tap(view, onMarker.x, onMarker.y);
        // A second tap at a fixed point inside the 1000 by 800 view, in its lower left part.
        tap(view, 150, 650);

        MogoPoiSearchQuery query = new MogoPoiSearchQuery("加油站", null, null);
        query.setDistanceSort(true);
        PoiSearchClient search = new PoiSearchClient(context, query);
        // The bound is centred on the position the marker reports; the printed heading reads the
        // 5000 as 5 km.
        search.setBound(new MogoSearchBound(marker.getPosition(), 5000, true));
        search.setPoiSearchListener(new IMogoPoiSearchListener() {
            @Override
            public void onPoiSearched(MogoPoiResult result, int errorCode) {
                System.out.println("加油站 within 5 km of the marker (code " + errorCode + "):");
                for (MogoPoiItem poi : result.getPois()) {
                    System.out.println("  " + poi.getTitle() + " " + poi.getDistance() + " m, " + poi.getSnippet());
                }
            }

            @Override
            public void onPoiItemSearched(MogoPoiItem item, int errorCode) {
            }
        });
        search.searchPOIAsyn();
        // Runs anything the asynchronous search posted to the main thread before the location
        // stage begins.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        ALocationClient location = new ALocationClient(context);
        // For the fix simulated below this prints "GPS fix: 39.9150, 116.4550 speed 8.5 m/s
        // (gps)".
        location.addLocationListener(fix -> System.out.printf("GPS fix: %.4f, %.4f speed %.1f m/s (%s)%n",
                fix.getLatitude(), fix.getLongitude(), fix.getSpeed(), fix.getProvider()));
        location.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9150);
        fix.setLongitude(116.4550);
        fix.setSpeed(8.5f);
        // Robolectric's shadow LocationManager delivers the fix to listeners registered with that
        // manager.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        location.destroy();
        search.destroy();
        mapView.onDestroy();
        System.out.println("map destroyed");
    }

    /**
     * An ACTION_DOWN and an ACTION_UP at the same point, 50 ms apart and sharing one down time,
     * dispatched straight to the view.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Five decimals per coordinate, latitude first: the marker prints as 39.90950, 116.46050.
     */
    private static String format(MogoLatLng latLng) {
        return String.format("%.5f, %.5f", latLng.lat, latLng.lng);
    }
}
