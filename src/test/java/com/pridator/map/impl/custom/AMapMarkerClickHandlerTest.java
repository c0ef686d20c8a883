/*
 * Checks how AMapMarkerClickHandler answers a clicked SDK Marker. The tests expect true when a
 * listener registered for the wrapper's tag in MogoMarkersHandler accepts. They expect false when
 * every tag listener declines, when the marker has no tag, or when it is unknown or null. The
 * wrapper's own listener runs whenever a wrapper exists.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pridator.map.impl.custom.marker.AMapMarkerWrapper;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapMarkerClickHandlerTest {

    private final AMapMarkerClickHandler handler = new AMapMarkerClickHandler();
    private final List<IMogoMarker> ownClicks = new ArrayList<>();
    private final List<IMogoMarker> tagClicks = new ArrayList<>();

    /**
     * The untagged test finds its wrapper without any add call, so constructing the wrapper alone
     * makes it reachable from its Marker.
     */
    private AMapMarkerWrapper wrap(Marker marker) {
        AMapMarkerWrapper wrapper = new AMapMarkerWrapper(marker, new MogoMarkerOptions());
        wrapper.setOnMarkerClickListener(m -> ownClicks.add(m));
        return wrapper;
    }

    @Test
    public void aClickReachesTheMarkerAndTheListenersOfItsTag() {
        Marker marker = new Marker(new MarkerOptions());
        AMapMarkerWrapper wrapper = wrap(marker);
        MogoMarkersHandler.getInstance().add("handled", wrapper);
        MogoMarkersHandler.getInstance().registerMarkerClickListener("handled", m -> tagClicks.add(m));
        // A declining listener added after an accepting one does not turn the result false, so one
        // acceptance is enough.
        MogoMarkersHandler.getInstance().registerMarkerClickListener("handled", m -> false);

        // A new Marker sharing the first one's options is passed here. The wrapper must therefore
        // be found through those options, not by object identity.
        assertTrue(handler.handleMarkerClicked(new Marker(marker.getOptions())));
        assertEquals(List.of(wrapper), ownClicks);
        assertSame(wrapper, tagClicks.get(0));
    }

    @Test
    public void aTagWhoseListenersAllDeclineLeavesTheClickUnhandled() {
        AMapMarkerWrapper wrapper = wrap(new Marker(new MarkerOptions()));
        MogoMarkersHandler.getInstance().add("declined", List.of(wrapper));
        MogoMarkersHandler.getInstance().registerMarkerClickListener("declined", m -> false);

        assertFalse(handler.handleMarkerClicked(wrapper.getMarker()));
        // The wrapper's own listener still ran, although the click was reported as unhandled.
        assertEquals(1, ownClicks.size());
    }

    @Test
    public void anUnknownIdOrAMarkerUnderNoTagIsNotHandled() {
        assertFalse(handler.handleMarkerClicked(new Marker(new MarkerOptions())));
        // Null is answered with false rather than an exception.
        assertFalse(handler.handleMarkerClicked(null));

        AMapMarkerWrapper untagged = wrap(new Marker(new MarkerOptions()));
        assertFalse(handler.handleMarkerClicked(untagged.getMarker()));
        assertEquals(List.of(untagged), ownClicks);
    }
}
