/*
 * Checks the geocode search client against its data rows: a name search within a city, a reverse
 * lookup from a point to an address and the nearby POIs within a radius, a failure far from every
 * row, and the asynchronous forms. The two helpers at the end reduce results to POI ids or
 * formatted addresses, kept in order, so each test can compare whole lists.
 */
package com.pridator.map.impl.custom.search;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pridator.map.MogoLatLng;
import com.pridator.map.exception.MogoMapException;
import com.pridator.map.search.geo.IMogoGeoSearchListener;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoGeocodeResult;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeResult;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GeocodeSearchClientTest {

    // B0004 107 m, B0001 713 m away; all other rows are past the 1000 m radius.
    private static final MogoRegeocodeQuery GUOMAO = new MogoRegeocodeQuery(new MogoLatLng(39.9095, 116.4605));
    /**
     * The three formatted addresses expected from the name query, in the order they are returned.
     */
    private static final List<String> GAS = asList("北京市朝阳区朝阳路12号", "北京市东城区东四北大街20号",
            "北京市朝阳区京顺路3号");

    /**
     * JUnit makes a new test instance for each test, so each test gets its own client.
     */
    private final GeocodeSearchClient client = new GeocodeSearchClient(RuntimeEnvironment.getApplication());

    @Test
    public void nameFindsItsRowsInTheCity() throws Exception {
        // The query matches the name within the given city; the first row lies at 39.9148,
        // 116.4652.
        List<MogoGeocodeAddress> found = client.getFromLocationName(new MogoGeocodeQuery("加油站", "北京"));
        assertEquals(GAS, addresses(found));
        assertEquals(39.9148, found.get(0).getLatlng().lat, 0);
        assertEquals(116.4652, found.get(0).getLatlng().lon, 0);
        // The same name in another city finds no rows and gives an empty list, not null or an
        // exception.
        assertTrue(client.getFromLocationName(new MogoGeocodeQuery("加油站", "上海")).isEmpty());
    }

    @Test
    public void pointGivesTheAreaAndThePoisWithinTheRadiusNearestFirst() throws Exception {
        MogoRegeocodeAddress area = client.getFromLocation(GUOMAO);
        assertEquals("北京市朝阳区建国门外大街1号", area.getFormatAddress());
        List<MogoPoiItem> pois = area.getPois();
        // Only rows within the radius come back, nearest first, so B0004 at about 107 m comes
        // before B0001 at about 713 m; distances are checked to within 3 m.
        assertEquals(asList("B0004", "B0001"), ids(pois));
        assertEquals(107, pois.get(0).getDistance(), 3);
        assertEquals(713, pois.get(1).getDistance(), 3);
    }

    @Test
    public void pointFarFromEveryRowThrows() {
        // A point with no row inside the radius makes getFromLocation throw instead of returning
        // an empty address.
        assertThrows(MogoMapException.class,
                () -> client.getFromLocation(new MogoRegeocodeQuery(new MogoLatLng(31.23, 121.47))));
    }

    @Test
    public void asynFormsReachTheListenerOnTheMainLooper() {
        List<List<String>> heard = new ArrayList<>();
        client.setGeoSearchListener(new IMogoGeoSearchListener() {
            @Override
            public void onRegeocodeSearched(MogoRegeocodeResult result) {
                heard.add(ids(result.getRegeocodeAddress().getPois()));
            }

            @Override
            public void onGeocodeSearched(MogoGeocodeResult result) {
                heard.add(addresses(result.getAddresses()));
            }
        });
        client.getFromLocationAsyn(GUOMAO);
        // A null city is accepted and gives the same three rows.
        client.getFromLocationNameAsyn(new MogoGeocodeQuery("加油站", null));
        // Both results are posted to the main looper, so none has arrived yet; after it runs they
        // come in call order.
        assertTrue(heard.isEmpty());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(asList(asList("B0004", "B0001"), GAS), heard);
    }

    /**
     * Reduces POIs to their ids, keeping their order.
     */
    private static List<String> ids(List<MogoPoiItem> pois) {
        return pois.stream().map(MogoPoiItem::getPoiId).collect(Collectors.toList());
    }

    private static List<String> addresses(List<MogoGeocodeAddress> found) {
        return found.stream().map(MogoGeocodeAddress::getFormatAddress).collect(Collectors.toList());
    }
}
