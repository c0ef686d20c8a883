/*
 * Checks that the AMapUIController singleton answers with fallback values until a map exists, and
 * forwards to that map's UI controller once one does. Each test calls release first, so it starts
 * without a map held by the singleton.
 */
package com.pridator.map.impl.custom.uicontroller;

import static com.pridator.map.impl.custom.MapTestSupport.createMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoLatLng;
import com.pridator.map.uicontroller.MapControlResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AMapUIControllerTest {

    @Test
    public void beforeAMapExistsCallsAnswerErrorNullOrZero() throws Exception {
        AMapUIController.getInstance().release();
        AMapUIController controller = AMapUIController.getInstance();
        assertEquals(MapControlResult.ERROR, controller.changeZoom(true));
        assertEquals(MapControlResult.ERROR, controller.changeZoom(12f));
        assertNull(controller.getWindowCenterLocation());
        assertNull(controller.getMapCameraPosition());
        assertEquals(0, controller.getZoomLevel(), 0);
        // Even the distance falls back to 0 with no map, though the two points lie a degree of
        // latitude apart.
        assertEquals(0, controller.calculateLineDistance(new MogoLatLng(39, 116), new MogoLatLng(40, 116)), 0);
        assertFalse(controller.isCarLocked());
    }

    @Test
    public void onceAMapExistsCallsReachItsController() {
        AMapUIController.getInstance().release();
        IMogoMapView map = createMap();
        AMapUIController controller = AMapUIController.getInstance();
        assertEquals(MapControlResult.SUCCESS, controller.changeZoom(true));
        // One zoom-in step leaves the created map at level 17, which shows the call reached that
        // map.
        assertEquals(17, map.getMap().getZoomLevel(), 0);
        controller.recoverLockMode();
        // recoverLockMode reaches the map's own controller, which then reports the car as locked.
        assertTrue(map.getMap().getUIController().isCarLocked());
        assertEquals(map.getMap().getUIController().getWindowCenterLocation().lat,
                controller.getWindowCenterLocation().lat, 0);
    }
}
