/*
 * Checks the navigation client singleton against a live map: the navigation config, the persisted
 * aimless switch, externally supplied GPS data and fixes from the map's own location. setUp builds
 * the map first, then releases any existing client and gets a new one, so each test starts with a
 * fresh client and this map. A listener collects every car location change the client reports.
 */
package com.pridator.map.impl.custom.navi;

import static com.pridator.map.impl.custom.MapTestSupport.assertLatLng;
import static com.pridator.map.impl.custom.MapTestSupport.createMap;
import static com.pridator.map.impl.custom.MapTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.AMapWrapper;
import com.pridator.map.navi.MogoNaviConfig;
import com.pridator.utils.storage.SharedPrefsMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NaviClientTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Location> heard = new ArrayList<>();
    private IMogoMapView map;
    private NaviClient navi;

    @Before
    public void setUp() {
        map = createMap();
        // Releasing before getInstance drops a client left over from an earlier test.
        NaviClient.getInstance(app).release();
        navi = NaviClient.getInstance(app);
        navi.registerCarLocationChangedListener(heard::add);
    }

    @Test
    public void naviToKeepsItsConfigAndANullConfigBecomesTheDefault() {
        MogoNaviConfig config = new MogoNaviConfig();
        navi.naviTo(new MogoLatLng(39.95, 116.45), config);
        assertSame(config, navi.getNaviConfig());
        // Navigating without a config keeps the one given before.
        navi.naviTo(new MogoLatLng(39.95, 116.45));
        assertSame(config, navi.getNaviConfig());
        // A null config is replaced with a new, non-null default object.
        navi.naviTo(new MogoLatLng(39.95, 116.45), (MogoNaviConfig) null);
        assertNotNull(navi.getNaviConfig());
        assertNotSame(config, navi.getNaviConfig());
    }

    @Test
    public void theAimlessModeSwitchIsPersisted() {
        navi.setAimlessModeStatus(true);
        // The switch is written to shared preferences under the client's key; reading with the
        // opposite default makes a missing key fail the check.
        assertTrue(app.getSharedPreferences(SharedPrefsMgr.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(NaviClient.KEY_AIMLESS_STATUS, false));
        navi.setAimlessModeStatus(false);
        assertFalse(app.getSharedPreferences(SharedPrefsMgr.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(NaviClient.KEY_AIMLESS_STATUS, true));
    }

    @Test
    public void extraGpsDataMovesTheCarOnlyWhileItIsOn() {
        // Arguments start with longitude, then latitude, then speed; while extra GPS use is off
        // this fix is ignored and no listener hears it.
        navi.setExtraGPSData(116.45, 39.95, 10f, 5f, 90f, 1000L);
        assertTrue(heard.isEmpty());
        navi.setUseExtraGPSData(true);
        navi.setExtraGPSData(116.45, 39.95, 10f, 5f, 90f, 1000L);
        // Once use is on, the fix becomes the car location and the listener sees speed 10.
        assertLatLng(new MogoLatLng(39.95, 116.45), navi.getCarLocation());
        assertEquals(10f, heard.get(0).getSpeed(), 0);

        navi.setUseExtraGPSData(false);
        // Turning extra GPS off again ignores later fixes: one event in all, and the car still at
        // 39.95, 116.45.
        navi.setExtraGPSData(116.5, 39.99, 10f, 5f, 90f, 2000L);
        assertEquals(1, heard.size());
        assertLatLng(new MogoLatLng(39.95, 116.45), navi.getCarLocation());
    }

    @Test
    public void aClientMadeBeforeTheMapIgnoresExtraGpsUntilTheMapExists() {
        // A wrapper built from nulls is made before the client is recreated; after that, extra
        // fixes reach no listener even with use switched on.
        new AMapWrapper(null, null, null);
        navi.release();
        navi = NaviClient.getInstance(app);
        navi.registerCarLocationChangedListener(heard::add);
        navi.setUseExtraGPSData(true);
        navi.setExtraGPSData(116.45, 39.95, 10f, 5f, 90f, 1000L);
        assertTrue(heard.isEmpty());

        // Once a real map has been created, the same calls move the car.
        createMap();
        navi.setUseExtraGPSData(true);
        navi.setExtraGPSData(116.45, 39.95, 10f, 5f, 90f, 1000L);
        assertLatLng(new MogoLatLng(39.95, 116.45), navi.getCarLocation());
    }

    @Test
    public void aGpsFixOfTheMapsOwnLocationMovesTheCarAndTheLockedCamera() {
        map.initMyLocation();
        // Recovering lock mode makes the camera follow the car.
        map.getMap().getUIController().recoverLockMode();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.93);
        fix.setLongitude(116.43);
        fix.setSpeed(12f);
        // A system GPS fix, delivered when the looper runs, moves the car, carries its speed of 12
        // to the listener and centres the locked camera on it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();

        assertLatLng(new MogoLatLng(39.93, 116.43), navi.getCarLocation());
        assertEquals(12f, heard.get(0).getSpeed(), 0);
        assertLatLng(new MogoLatLng(39.93, 116.43), map.getMap().getUIController().getWindowCenterLocation());
    }
}
