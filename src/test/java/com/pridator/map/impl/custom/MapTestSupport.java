package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.marker.MogoMarkerOptions;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the map as the app does, on a view of a fixed size, and plays the app's part around it.
 */
public final class MapTestSupport {

    /**
     * Both measure and layout are needed. Until layout the view's width and height are zero, and
     * screen-to-map conversions would have no area to work in.
     */
    public static final int WIDTH = 1000;
    public static final int HEIGHT = 800;

    private MapTestSupport() {
    }

    /**
     * create(), a size for the view, onCreate, and the main looper run until the map has loaded.
     */
    public static IMogoMapView createMap() {
        IMogoMapView map = new AMapBaseMapView().create(RuntimeEnvironment.getApplication());
        View view = map.getMapView();
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        // The order is the app's: the view already has its final size when onCreate runs.
        map.onCreate(null);
        idle();
        return map;
    }

    public static MapAutoViewHelper sdkMap(IMogoMapView map) {
        return ((MapAutoView) map.getMapView()).getMapAutoViewHelper();
    }

    /**
     * Runs the main looper, delayed tasks included.
     */
    public static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    public static void tap(View view, float x, float y) {
        // MotionEvent times are on the uptime clock.
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same point and down time. They are 50 ms apart, well under the
        // platform's long-press timeout, so the pair counts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static MogoMarkerOptions at(double lat, double lng) {
        return new MogoMarkerOptions().setLatitude(lat).setLongitude(lng);
    }

    /**
     * Equal within about ten metres; the longitude reads the same under lng and lon.
     */
    public static void assertLatLng(MogoLatLng expected, MogoLatLng actual) {
        // A tolerance of 1e-4 degrees is about 11 m of latitude, at roughly 111 km per degree.
        assertEquals(expected.lat, actual.lat, 1e-4);
        assertEquals(expected.lon, actual.lon, 1e-4);
        // The two longitude fields must match exactly, not merely within the tolerance.
        assertEquals(actual.lng, actual.lon, 0);
    }

    /**
     * A map listener registered with MogoMapListenerHandler that records what it hears.
     */
    public static class RecordingMapListener implements IMogoMapListener {
        public int loaded;
        public final List<MogoLatLng> clicks = new ArrayList<>();
        /**
         * Each entry holds zoom, tilt and bearing in that order.
         */
        public final List<float[]> changes = new ArrayList<>();
        public MogoLatLng lastTarget;
        public final List<MotionEvent> touches = new ArrayList<>();

        /**
         * The listener registers itself on construction, and nothing here unregisters it.
         */
        public RecordingMapListener() {
            MogoMapListenerHandler.getInstance().registerMapListener(this);
        }

        @Override
        public void onMapLoaded() {
            loaded++;
        }

        @Override
        public void onMapClick(MogoLatLng latLng) {
            clicks.add(latLng);
        }

        @Override
        public void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing) {
            lastTarget = target;
            changes.add(new float[]{zoom, tilt, bearing});
        }

        @Override
        public void onTouch(MotionEvent motionEvent) {
            touches.add(motionEvent);
        }
    }
}
