/*
 * Checks two things in MogoMapUtils: the camera box around the car and a set of points, and
 * surface distance in metres. LonLatPoint takes longitude before latitude, and assertPoint follows
 * that order.
 */
package com.pridator.map.impl.custom.utils;

import static org.junit.Assert.assertEquals;

import com.pridator.map.MogoLatLng;
import com.zhidaoauto.map.sdk.open.camera.LatLngBounds;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MogoMapUtilsTest {

    private static final MogoLatLng CAR = new MogoLatLng(39.90, 116.40);
    private static final double EPS = 1e-9;

    @Test
    public void boundsHoldTheCarAndEveryPointSkippingNulls() {
        LatLngBounds bounds = MogoMapUtils.getLatLngBounds(CAR,
                Arrays.asList(new MogoLatLng(39.95, 116.42), null, new MogoLatLng(39.92, 116.30)), false);
        // Unlocked, the box is the minimum and maximum of the car and the points. The west edge
        // 116.30 comes from the second point and the south edge 39.90 from the car.
        assertPoint(116.30, 39.90, bounds.getSouthwest());
        assertPoint(116.42, 39.95, bounds.getNortheast());
    }

    @Test
    public void lockedBoundsAreSymmetricAboutTheCar() {
        LatLngBounds bounds = MogoMapUtils.getLatLngBounds(CAR,
                Arrays.asList(new MogoLatLng(39.95, 116.42), new MogoLatLng(39.92, 116.30)), true);
        // Locked, the largest offset from the car on each axis is mirrored. Latitude reaches 0.05
        // north, which gives 39.85 to 39.95; longitude reaches 0.10 west, which gives 116.30 to
        // 116.50.
        assertPoint(116.30, 39.85, bounds.getSouthwest());
        assertPoint(116.50, 39.95, bounds.getNortheast());
    }

    @Test
    public void distanceIsInMetresAlongTheSurface() {
        // One degree of latitude is about 111 km.
        float metres = MogoMapUtils.calculateLineDistance(new LonLatPoint(116.40, 39.0), new LonLatPoint(116.40, 40.0));
        assertEquals(111_000, metres, 500);
        // Identical points give exactly 0, not merely a small value.
        assertEquals(0, MogoMapUtils.calculateLineDistance(new LonLatPoint(116.4, 39.9), new LonLatPoint(116.4, 39.9)), 0);
    }

    private static void assertPoint(double lon, double lat, LonLatPoint point) {
        assertEquals(lon, point.getLongitude(), EPS);
        assertEquals(lat, point.getLatitude(), EPS);
    }
}
