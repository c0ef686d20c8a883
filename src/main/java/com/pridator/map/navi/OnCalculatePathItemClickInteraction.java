package com.pridator.map.navi;

/**
 * Hears clicks on a calculated route.
 */
public interface OnCalculatePathItemClickInteraction {
}
