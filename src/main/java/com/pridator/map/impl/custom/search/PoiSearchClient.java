/*
 * Adapts the SDK's PoiSearch to IMogoPoiSearch, both for running the current query and for looking
 * up a POI by id. The query and bound are kept here unconverted and pass through
 * ObjectUtils.fromMogo each time they go to the SDK client. A query must be given to the
 * constructor, because the SDK client is built from it. The blocking calls return converted
 * results or throw MogoMapException. The Asyn calls deliver through the OnPoiSearchListener
 * callbacks, which convert with ObjectUtils.fromAMap and forward, together with the error code, to
 * the registered listener. destroy nulls all four instance fields.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.map.exception.MogoMapException;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.poisearch.IMogoPoiSearch;
import com.pridator.map.search.poisearch.IMogoPoiSearchListener;
import com.pridator.map.search.poisearch.MogoPoiResult;
import com.pridator.map.search.poisearch.MogoSearchBound;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.query.OnPoiSearchListener;
import com.zhidaoauto.map.sdk.open.query.PoiItem;
import com.zhidaoauto.map.sdk.open.query.PoiSearch;
import com.zhidaoauto.map.sdk.open.query.PoiSearchResult;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PoiSearchClient implements IMogoPoiSearch, OnPoiSearchListener {

    private static final String TAG = "PoiSearchClient";

    private PoiSearch mClient;
    private MogoPoiSearchQuery mQuery;
    private MogoSearchBound mBound;
    private IMogoPoiSearchListener mListener;

    public PoiSearchClient(Context context, MogoPoiSearchQuery query) {
        // The unconverted query is kept, and setQuery replaces it.
        mQuery = query;
        mClient = new PoiSearch(context, ObjectUtils.fromMogo(query));
        mClient.setOnPoiSearchListener(this);
    }

    @Override
    public void setPoiSearchListener(IMogoPoiSearchListener listener) {
        this.mListener = listener;
    }

    @Override
    public void searchPOIAsyn() {
        if (mClient != null) {
            mClient.searchPOIAsyn();
        }
    }

    @Override
    public MogoPoiResult searchPOI() throws MogoMapException {
        // With a null client (after destroy) this returns null instead of throwing, so callers
        // must check the result for null. Failures while the client exists come back as
        // MogoMapException.
        if (mClient != null) {
            try {
                PoiSearchResult searchResult = mClient.searchPOI();
                return ObjectUtils.fromAMap(searchResult);
            } catch (Exception e) {
                throw new MogoMapException(e);
            }
        }
        return null;
    }

    @Override
    public void setQuery(MogoPoiSearchQuery query) {
        mQuery = query;
        if (mClient != null) {
            mClient.setQuery(ObjectUtils.fromMogo(mQuery));
        }
    }

    @Override
    public void onPoiSearched(PoiSearchResult poiSearchResult, int errorCode) {
        // A nonzero code is only logged here. The callback is still forwarded with the code, so
        // the listener decides how to treat a failed search.
        if (errorCode != 0) {
            Logger.e(TAG, "errorcode is %d", errorCode);
        }
        if (mListener != null) {
            mListener.onPoiSearched(ObjectUtils.fromAMap(poiSearchResult), errorCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {
        if (errorCode != 0) {
            Logger.e(TAG, "errorcode is %d", errorCode);
        }
        if (mListener != null) {
            mListener.onPoiItemSearched(ObjectUtils.fromAMap(poiItem), errorCode);
        }
    }

    @Override
    public MogoPoiItem searchPOIId(String poiId) throws MogoMapException {
        // Same contract as searchPOI: null after destroy, MogoMapException for any failure during
        // the lookup or conversion.
        if (mClient != null) {
            try {
                PoiItem poiItem = mClient.searchPOIId(poiId);
                return ObjectUtils.fromAMap(poiItem);
            } catch (Exception e) {
                throw new MogoMapException(e);
            }
        }
        return null;
    }

    @Override
    public void searchPOIIdAsyn(String poiId) {
        if (mClient != null) {
            mClient.searchPOIIdAsyn(poiId);
        }
    }

    @Override
    public void setBound(MogoSearchBound bound) {
        // The bound is stored even when the client is null, so after destroy it only updates this
        // field.
        mBound = bound;
        if (mClient != null) {
            mClient.setBound(ObjectUtils.fromMogo(mBound));
        }
    }

    @Override
    public void onPoiCategorySearched(@Nullable List list, int errorCode) {
    }

    @Override
    public void destroy() {
        mQuery = null;
        mClient = null;
        mListener = null;
        mBound = null;
    }
}
