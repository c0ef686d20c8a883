/*
 * Callback taking a MogoLocation, registered through IMogoLocationClient.addLocationListener.
 */
package com.pridator.map.location;

public interface IMogoLocationListener {
    void onLocationChanged(MogoLocation location);
}
