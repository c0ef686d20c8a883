/*
 * Stand-in for the vendor map SDK, which is not available here: the POI table (pois.tsv) behind the
 * searches, and what they share (filters, distances, posting results on the main looper).
 */
package com.zhidaoauto.map.sdk.open.query;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;

final class SearchTable {

    /** The code of a failed search; a successful one answers 0. */
    static final int FAILED = 1;

    /** The rows of pois.tsv, loaded once. */
    static final List<Row> ROWS = load();

    private SearchTable() {
    }

    /** One POI of the table; an empty cell is null. */
    static final class Row {
        final String id, name, typeCode, province, city, district, adcode, address, tel;
        final LonLatPoint point;

        Row(String[] cells) {
            String[] c = new String[cells.length];
            for (int i = 0; i < cells.length; i++) {
                c[i] = cells[i].isEmpty() ? null : cells[i];
            }
            id = c[0];
            name = c[1];
            typeCode = c[2];
            point = new LonLatPoint(Double.parseDouble(c[3]), Double.parseDouble(c[4]));
            province = c[5];
            city = c[6];
            district = c[7];
            adcode = c[8];
            address = c[9];
            tel = c[10];
        }

        /** Province, city (unless the same, as for 北京市), district and address in one line. */
        String formatAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }
    }

    private static List<Row> load() {
        try (InputStream in = SearchTable.class.getResourceAsStream("pois.tsv")) {
            if (in == null) {
                throw new IllegalStateException("pois.tsv is not on the classpath");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            reader.readLine(); // the header
            List<Row> rows = new ArrayList<>();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty()) {
                    rows.add(new Row(line.split("\t", -1)));
                }
            }
            return Collections.unmodifiableList(rows);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** True when part is not empty and text holds it. */
    static boolean holds(String text, String part) {
        return text != null && part != null && !part.isEmpty() && text.contains(part);
    }

    /** True when no city is given or the row lies in it ("北京" matches "北京市"). */
    static boolean inCity(Row row, String city) {
        return city == null || city.isEmpty() || row.city.startsWith(city);
    }

    /** Metres between two points. */
    static float distance(LonLatPoint a, LonLatPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }

    /** Sorts the rows nearest first from origin and returns them. */
    static List<Row> nearestFirst(List<Row> rows, LonLatPoint origin) {
        rows.sort(Comparator.comparingDouble(row -> distance(row.point, origin)));
        return rows;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Runs the search now and posts its result to the listener on the main looper with code 0, or
     * null with FAILED when the search threw.
     */
    static <T> void post(Supplier<T> search, ObjIntConsumer<T> listener) {
        T result;
        try {
            result = search.get();
        } catch (RuntimeException e) {
            post(() -> listener.accept(null, FAILED));
            return;
        }
        post(() -> listener.accept(result, 0));
    }
}
