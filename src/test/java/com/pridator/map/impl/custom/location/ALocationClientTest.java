/*
 * Drives the location client with simulated GPS fixes from Robolectric's shadow LocationManager
 * and records what two listeners receive. setUp adds both listeners before start(), so each test
 * begins with the client running and two empty lists. The tests cover a separate copy per
 * listener, skipping fixes with a zero coordinate, removal and stop, and what calls do after
 * destroy().
 */
package com.pridator.map.impl.custom.location;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.location.MogoLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ALocationClientTest {

    /**
     * Each list is filled by the listener beside it through a method reference, so a list's size
     * is the count of fixes that listener heard.
     */
    private final List<MogoLocation> a = new ArrayList<>();
    private final List<MogoLocation> b = new ArrayList<>();
    private final IMogoLocationListener la = a::add;
    private final IMogoLocationListener lb = b::add;
    private ALocationClient client;

    @Before
    public void setUp() {
        client = new ALocationClient(RuntimeEnvironment.getApplication());
        client.addLocationListener(la);
        client.addLocationListener(lb);
        client.start();
    }

    @Test
    public void fixReachesEveryListenerAsItsOwnCopyAndBecomesTheLastKnown() {
        send(39.9148, 116.4652);
        assertEquals(1, a.size());
        assertEquals(1, b.size());
        MogoLocation last = client.getLastKnowLocation();
        // Each listener and the last-known location get separate objects; setting a's latitude to
        // 1 must leave b's copy and the last-known one at 39.9148.
        assertNotSame(a.get(0), b.get(0));
        assertNotSame(last, a.get(0));
        a.get(0).setLatitude(1);
        for (MogoLocation l : asList(b.get(0), last)) {
            assertEquals(39.9148, l.getLatitude(), 0);
            assertEquals(116.4652, l.getLongitude(), 0);
            assertEquals(LocationManager.GPS_PROVIDER, l.getProvider());
        }
    }

    @Test
    public void fixAtLatitudeOrLongitudeZeroIsSkipped() {
        send(39.9148, 116.4652);
        // A latitude of 0 or a longitude of 0 each drops the fix, so only the first fix is heard
        // and it stays the last known.
        send(0, 116.4652);
        send(39.9148, 0);
        assertEquals(1, a.size());
        assertEquals(39.9148, client.getLastKnowLocation().getLatitude(), 0);
    }

    @Test
    public void removedListenerHearsNothingAndStopEndsTheFixes() {
        client.removeLocationListener(lb);
        send(39.9148, 116.4652);
        // After stop() the second fix reaches no one, so a holds only the first.
        client.stop();
        send(39.9326, 116.4172);
        assertEquals(1, a.size());
        assertTrue(b.isEmpty());
    }

    @Test
    public void afterDestroyCallsOnlyWarnAndLastKnownIsNull() {
        // Every call after destroy() is expected only to log; five entries land under the tag, the
        // last of them a warning.
        client.destroy();
        client.start();
        client.addLocationListener(la);
        client.removeLocationListener(lb);
        client.stop();
        send(39.9148, 116.4652);
        // The last-known location is null after destroy(), and the listener added afterwards hears
        // no fix.
        assertNull(client.getLastKnowLocation());
        assertTrue(a.isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LocationClient");
        assertEquals(5, logs.size());
        assertEquals(Log.WARN, logs.get(4).type);
        assertEquals("location client has destroyed.", logs.get(4).msg);
    }

    /**
     * Builds a GPS fix and hands it to the shadow location manager; running the main looper lets
     * any delivery posted there finish before send returns, so tests can assert right after.
     */
    private static void send(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }
}
