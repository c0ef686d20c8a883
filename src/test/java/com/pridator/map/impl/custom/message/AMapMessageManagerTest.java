/*
 * Checks the message manager singleton that passes navigation events on to registered listeners.
 * Posting only queues a message; listeners hear it once the main looper runs, in posting order.
 * Each test ends with release() on the shared instance.
 */
package com.pridator.map.impl.custom.message;

import static com.pridator.map.impl.custom.MapTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.autonavi.nge.guidance.NaviInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapMessageManagerTest {

    /**
     * Records each callback as a word, so the list shows which events arrived and in what order.
     */
    private static class Recorder implements AMapMessageListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onNaviStarted() {
            heard.add("started");
        }

        @Override
        public void onNaviStopped() {
            heard.add("stopped");
        }

        @Override
        public void onNaviInfoUpdat(NaviInfo naviInfo) {
            heard.add("info");
        }

        @Override
        public void onCalculateSuccess() {
            heard.add("calculated");
        }
    }

    @Test
    public void postedMessagesReachRegisteredListenersOnceOnTheMainLooper() {
        AMapMessageManager manager = AMapMessageManager.getInstance();
        Recorder twice = new Recorder();
        Recorder unregistered = new Recorder();
        manager.registerAMapMessageListener(twice);
        // Registering the same listener a second time adds no second delivery.
        manager.registerAMapMessageListener(twice);
        manager.registerAMapMessageListener(unregistered);
        manager.unregisterAMapMessageListener(unregistered);

        manager.postNaviStarted();
        manager.postNaviStopped();
        manager.postCalculateSuccess();
        // A message with an unknown code reaches no callback.
        manager.sendMessage(999);
        // Nothing is delivered before the looper runs.
        assertTrue(twice.heard.isEmpty());
        idle();
        assertEquals(Arrays.asList("started", "stopped", "calculated"), twice.heard);
        assertTrue(unregistered.heard.isEmpty());
        manager.release();
    }

    @Test
    public void aListenerMayUnregisterItselfWhileTheStartIsDispatched() {
        AMapMessageManager manager = AMapMessageManager.getInstance();
        Recorder leaving = new Recorder() {
            @Override
            public void onNaviStarted() {
                super.onNaviStarted();
                // Unregistering from inside the callback must not disturb delivery to the other
                // listener.
                manager.unregisterAMapMessageListener(this);
            }
        };
        Recorder staying = new Recorder();
        manager.registerAMapMessageListener(leaving);
        manager.registerAMapMessageListener(staying);

        manager.postNaviStarted();
        manager.postNaviStopped();
        idle();
        // The leaving listener hears the start but not the stop posted after it; the staying one
        // hears both.
        assertEquals(Arrays.asList("started"), leaving.heard);
        assertEquals(Arrays.asList("started", "stopped"), staying.heard);
        manager.release();
    }
}
