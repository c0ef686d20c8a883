package com.pridator.map.uicontroller;

/**
 * Outcome of a map control: done, already at its limit, or not possible.
 */
public enum MapControlResult {
    /**
     * changeZoom returns TARGET going in at 20 or out at 6.
     */
    SUCCESS, TARGET, ERROR
}
