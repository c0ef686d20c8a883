/*
 * Stand-in for the vendor map SDK, which is not available here: receives async geocode results.
 */
package com.zhidaoauto.map.sdk.open.query;

/** Called on the main looper; code 0 is success, a failure gives a null result. */
public interface OnGeocodeSearchListener {

    void onRegeocodeSearched(RegeocodeResult result, int code);

    void onGeocodeSearched(GeocodeResult result, int code);
}
