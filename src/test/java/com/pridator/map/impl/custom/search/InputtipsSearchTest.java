/*
 * Checks InputtipsSearch under Robolectric. A request posts its tips to the main looper, so each
 * test runs that looper before it asserts. Each delivered list is appended to heard in delivery
 * order, and ids keeps the order of the tips. So the assertions also check that the tips come
 * sorted nearest the query location first.
 */
package com.pridator.map.impl.custom.search;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridator.map.MogoLatLng;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InputtipsSearchTest {

    /**
     * One entry per listener call. JUnit builds a new test instance for each test, so the list
     * starts empty every time.
     */
    private final List<List<MogoTip>> heard = new ArrayList<>();

    @Test
    public void keywordGivesTipsWithPointsNearestFirst() {
        search("停车场").requestInputtipsAsyn();
        // Nothing arrives during the call itself; the tips come only once the looper below runs.
        assertTrue(heard.isEmpty());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(1, heard.size());
        List<MogoTip> tips = heard.get(0);
        // The order is by distance from the query location: B0006 at 305 m, then B0004 at 2490 m,
        // then B0005 at 3280 m.
        assertEquals(asList("B0006", "B0004", "B0005"), ids(tips));
        assertEquals(39.9301, tips.get(0).getPoint().lat, 0);
        assertEquals(116.4473, tips.get(0).getPoint().lon, 0);
    }

    @Test
    public void setQueryGivesTheNewKeywordsTipsOnTheNextRequest() {
        InputtipsSearch search = search("停车场");
        search.requestInputtipsAsyn();
        search.setQuery(query("洗车"));
        search.requestInputtipsAsyn();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Index 1 is the second delivery. It belongs to the request made after setQuery, so it
        // already uses the new keyword: B0009 at 2158 m comes before B0010 at 3201 m.
        assertEquals(asList("B0009", "B0010"), ids(heard.get(1)));
    }

    @Test
    public void emptyKeywordReachesNoListenerAndLogsTheCode() {
        search("").requestInputtipsAsyn();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(heard.isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InputtipsSearch");
        assertEquals(1, logs.size());
        // An empty keyword ends in error code 1, which only shows as this single log entry under
        // the InputtipsSearch tag.
        assertEquals("errorcode = 1", logs.get(0).msg);
    }

    // B0006 305 m, B0009 2158 m, B0004 2490 m, B0010 3201 m, B0005 3280 m away.
    private static MogoInputtipsQuery query(String keyword) {
        MogoInputtipsQuery query = new MogoInputtipsQuery(keyword, "北京");
        query.setLocation(new MogoLatLng(39.928, 116.445));
        return query;
    }

    private InputtipsSearch search(String keyword) {
        InputtipsSearch search = new InputtipsSearch(RuntimeEnvironment.getApplication(), query(keyword));
        search.setInputtipsListener(heard::add);
        return search;
    }

    private static List<String> ids(List<MogoTip> tips) {
        return tips.stream().map(MogoTip::getPoiID).collect(Collectors.toList());
    }
}
