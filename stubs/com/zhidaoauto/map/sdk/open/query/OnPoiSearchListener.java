/*
 * Stand-in for the vendor map SDK, which is not available here: receives async POI search results.
 */
package com.zhidaoauto.map.sdk.open.query;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/** Called on the main looper; code 0 is success. */
public interface OnPoiSearchListener {

    void onPoiSearched(PoiSearchResult result, int code);

    void onPoiItemSearched(PoiItem item, int code);

    void onPoiCategorySearched(@Nullable List<?> list, int code);
}
