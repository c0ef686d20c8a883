package com.pridator.map.search.drive;

/**
 * Hears the routes of a road search.
 */
public interface IMogoRoadSearchListener {
}
