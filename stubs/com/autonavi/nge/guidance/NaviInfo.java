/*
 * Stand-in for the vendor map SDK, which is not available here: navigation info (no engine here, so empty).
 */
package com.autonavi.nge.guidance;

public class NaviInfo {
}
