/*
 * Declares positioning: starting and stopping updates, optionally with an interval, managing
 * listeners, reading the last fix, and release through destroy.
 */
package com.pridator.map.location;

/**
 * Positioning for the app.
 */
public interface IMogoLocationClient {
    void start();

    void start(long interval);

    void stop();

    void addLocationListener(IMogoLocationListener listener);

    void removeLocationListener(IMogoLocationListener listener);

    MogoLocation getLastKnowLocation();

    void destroy();
}
