/*
 * Receives the car position as an Android Location; registered through
 * IMogoNavi.registerCarLocationChangedListener.
 */
package com.pridator.map.navi;

import android.location.Location;

public interface IMogoCarLocationChangedListener2 {
    void onCarLocationChanged2(Location location);
}
