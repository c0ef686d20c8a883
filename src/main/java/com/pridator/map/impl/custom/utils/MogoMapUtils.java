package com.pridator.map.impl.custom.utils;

import android.location.Location;

import com.pridator.map.MogoLatLng;
import com.zhidaoauto.map.sdk.open.camera.LatLngBounds;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;

public class MogoMapUtils {

    /**
     * Bounds that hold the car and every point; null points are skipped. With lock the car stays
     * locked at the centre, so the bounds reach as far on each side of the car as the farthest
     * point does on either.
     */
    public static LatLngBounds getLatLngBounds(MogoLatLng car, List<MogoLatLng> points, boolean lock) {
        // Starting from the car keeps it inside the bounds even with no points.
        double south = car.lat, north = car.lat, west = car.lon, east = car.lon;
        if (points != null) {
            for (MogoLatLng point : points) {
                if (point == null) {
                    continue;
                }
                south = Math.min(south, point.lat);
                north = Math.max(north, point.lat);
                west = Math.min(west, point.lon);
                east = Math.max(east, point.lon);
            }
        }
        // Example: car at lat 39.90, points at 39.92 and 39.89. The farther side is 0.02, so the
        // bounds run 39.88 to 39.92.
        if (lock) {
            double halfLat = Math.max(car.lat - south, north - car.lat);
            double halfLon = Math.max(car.lon - west, east - car.lon);
            south = car.lat - halfLat;
            north = car.lat + halfLat;
            west = car.lon - halfLon;
            east = car.lon + halfLon;
        }
        // Reads lon, not lng, so points must keep both equal as MogoLatLng's constructor does.
        // Corners go south-west, then north-east.
        return new LatLngBounds(new LonLatPoint(west, south), new LonLatPoint(east, north));
    }

    /**
     * Distance in metres along the earth's surface.
     */
    public static float calculateLineDistance(LonLatPoint start, LonLatPoint end) {
        // One slot is enough: distanceBetween writes the distance to results[0] and adds bearings
        // only when the array is longer.
        float[] results = new float[1];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), results);
        return results[0];
    }
}
