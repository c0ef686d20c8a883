/*
 * Stand-in for the vendor map SDK, which is not available here: the answer of an async reverse geocode.
 */
package com.zhidaoauto.map.sdk.open.query;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
