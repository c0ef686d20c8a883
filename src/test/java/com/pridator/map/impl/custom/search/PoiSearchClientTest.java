/*
 * Runs PoiSearchClient on the Robolectric application. searchPOI and searchPOIId return their
 * result at once, while their Asyn forms reach the listener only after the main looper runs. Each
 * test builds a fresh client from a query that holds only its text. It then checks which POI ids
 * come back and in what order, and checks distances in metres with a 3 m tolerance.
 */
package com.pridator.map.impl.custom.search;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.pridator.map.MogoLatLng;
import com.pridator.map.exception.MogoMapException;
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

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchClientTest {

    @Test
    public void keywordMatchesNamesAndCategoryNameMatchesItsTypeCode() throws Exception {
        // B0008 is a restaurant whose name does not say so.
        assertEquals(asList("B0003", "B0008"), ids(client(query("三")).searchPOI()));
        // A category name matches by type code, so all three rows of that type come back, in id
        // order as in the other unsorted results here.
        assertEquals(asList("B0001", "B0002", "B0003"), ids(client(query("加油站")).searchPOI()));
        assertEquals(asList("B0007", "B0008"), ids(client(query("餐馆")).searchPOI()));
    }

    @Test
    public void circleHoldsTheRowsWithinItsRadiusNearestTheCentreFirst() throws Exception {
        PoiSearchClient client = client(query("停车场"));
        // B0006 1284 m, B0004 2105 m, B0005 2556 m away.
        client.setBound(new MogoSearchBound(new MogoLatLng(39.92, 116.44), 2300, true));
        // With a 2300 m radius, B0005 at 2556 m falls outside. The two rows inside come back
        // nearest the circle's centre first, and getDistance is measured from that centre.
        MogoPoiResult result = client.searchPOI();
        assertEquals(asList("B0006", "B0004"), ids(result));
        assertEquals(1284, result.getPois().get(0).getDistance(), 3);
    }

    @Test
    public void rectangleHoldsTheRowsInsideItSortedFromTheQueryLocation() throws Exception {
        MogoPoiSearchQuery query = query("加油站");
        query.setDistanceSort(true);
        query.setLocation(new MogoLatLng(39.95, 116.456));
        PoiSearchClient client = client(query);
        // B0002 lies west of it.
        client.setBound(new MogoSearchBound(new MogoLatLng(39.90, 116.45), new MogoLatLng(39.96, 116.47)));
        // The rectangle only filters. The distance sort and getDistance use the query location
        // instead, so B0003, 945 m from it, comes before B0001.
        MogoPoiResult result = client.searchPOI();
        assertEquals(asList("B0003", "B0001"), ids(result));
        assertEquals(945, result.getPois().get(0).getDistance(), 3);
    }

    @Test
    public void pageSizeAndNumberPickOnePage() throws Exception {
        MogoPoiSearchQuery query = query("停车场");
        query.setPageSize(2);
        query.setPageNum(2);
        // Pages count from 1. With two rows per page, page 2 starts at the third row of B0004,
        // B0005, B0006 and so holds only B0006.
        assertEquals(asList("B0006"), ids(client(query).searchPOI()));
    }

    @Test
    public void setQueryMakesTheNextSearchUseIt() throws Exception {
        PoiSearchClient client = client(query("加油站"));
        client.setQuery(query("停车场"));
        // The query given at construction no longer applies. The search returns the rows of the
        // second query, in id order.
        assertEquals(asList("B0004", "B0005", "B0006"), ids(client.searchPOI()));
    }

    @Test
    public void poiIdGivesItsRowAndAnUnknownIdThrows() throws Exception {
        PoiSearchClient client = client(query("加油站"));
        MogoPoiItem item = client.searchPOIId("B0005");
        assertEquals("王府井停车场", item.getTitle());
        assertEquals(39.9142, item.getPoint().lat, 0);
        // An id with no row throws rather than returning null.
        assertThrows(MogoMapException.class, () -> client.searchPOIId("B0099"));
    }

    @Test
    public void asynFormsReachTheListenerWithCodeZero() {
        PoiSearchClient client = client(query("洗车"));
        List<Object> heard = new ArrayList<>();
        client.setPoiSearchListener(new IMogoPoiSearchListener() {
            @Override
            public void onPoiSearched(MogoPoiResult result, int errorCode) {
                heard.addAll(asList(errorCode, ids(result)));
            }

            @Override
            public void onPoiItemSearched(MogoPoiItem item, int errorCode) {
                heard.addAll(asList(errorCode, item.getPoiId()));
            }
        });
        client.searchPOIAsyn();
        client.searchPOIIdAsyn("B0002");
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Both callbacks arrive, each with code 0, in the order the two calls were made.
        assertEquals(asList(0, asList("B0009", "B0010"), 0, "B0002"), heard);
    }

    private static MogoPoiSearchQuery query(String text) {
        return new MogoPoiSearchQuery(text, null, null);
    }

    private static PoiSearchClient client(MogoPoiSearchQuery query) {
        return new PoiSearchClient(RuntimeEnvironment.getApplication(), query);
    }

    private static List<String> ids(MogoPoiResult result) {
        // Keeps the order of getPois, so the assertions also check the sort order.
        return result.getPois().stream().map(MogoPoiItem::getPoiId).collect(Collectors.toList());
    }
}
