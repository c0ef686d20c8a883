package com.pridator.map.search.drive;

/**
 * The ends of a road search.
 */
public class MogoRoadSearchQuery {
}
