/*
 * Stand-in for the vendor map SDK, which is not available here: receives input tips.
 */
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/** Called on the main looper; code 0 is success. */
public interface InputtipsListener {

    void onGetInputtips(List<Tip> list, int code);
}
