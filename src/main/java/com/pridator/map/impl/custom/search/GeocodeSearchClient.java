/*
 * Adapts the SDK's GeocodeSearch to the IMogoGeoSearch interface. Queries pass through
 * ObjectUtils.fromMogo before reaching the SDK, and SDK results come back through
 * ObjectUtils.fromAMap. The blocking lookups return their converted result directly and rethrow
 * any failure as MogoMapException. The Asyn variants return at once; their results arrive later in
 * this object's own OnGeocodeSearchListener callbacks, which forward them to the listener set with
 * setGeoSearchListener. The constructor registers this object on the SDK client, and destroy
 * clears both the client and the listener.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.map.exception.MogoMapException;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.geo.IMogoGeoSearchListener;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.GeocodeAddress;
import com.zhidaoauto.map.sdk.open.query.GeocodeResult;
import com.zhidaoauto.map.sdk.open.query.GeocodeSearch;
import com.zhidaoauto.map.sdk.open.query.OnGeocodeSearchListener;
import com.zhidaoauto.map.sdk.open.query.RegeocodeAddress;
import com.zhidaoauto.map.sdk.open.query.RegeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearchClient implements IMogoGeoSearch, OnGeocodeSearchListener {

    private GeocodeSearch mClient;
    private IMogoGeoSearchListener mListener;

    public GeocodeSearchClient(Context context) {
        // The client exists from construction on, so the lookups need no setup call first; only
        // the listener is optional.
        mClient = new GeocodeSearch(context);
        // Registering this object is what routes SDK async results into onRegeocodeSearched and
        // onGeocodeSearched below.
        mClient.setOnGeocodeSearchListener(this);
    }

    @Override
    public void setGeoSearchListener(IMogoGeoSearchListener listener) {
        this.mListener = listener;
    }

    @Override
    public MogoRegeocodeAddress getFromLocation(MogoRegeocodeQuery query) throws MogoMapException {
        // Any exception here is wrapped in MogoMapException, whether it comes from conversion or
        // from the SDK call, so callers handle one exception type. After destroy the null client
        // also ends up here as a wrapped exception.
        try {
            RegeocodeQuery regeocodeQuery = ObjectUtils.fromMogo(query);
            RegeocodeAddress regeocodeAddress = mClient.getFromLocation(regeocodeQuery);
            return ObjectUtils.fromAMap(regeocodeAddress);
        } catch (Exception e) {
            throw new MogoMapException(e);
        }
    }

    @Override
    public List<MogoGeocodeAddress> getFromLocationName(MogoGeocodeQuery query) throws MogoMapException {
        try {
            List<GeocodeAddress> geocodeAddresses = mClient.getFromLocationName(ObjectUtils.fromMogo(query));
            // A null SDK result becomes an empty list, so callers never receive null. Addresses
            // that convert to null are dropped: three SDK addresses, one of which converts to
            // null, give a list of two.
            if (geocodeAddresses != null) {
                List<MogoGeocodeAddress> mogoGeocodeAddresses = new ArrayList<>();
                for (GeocodeAddress address : geocodeAddresses) {
                    MogoGeocodeAddress mogoGeocodeAddress = ObjectUtils.fromAMap(address);
                    if (mogoGeocodeAddress != null) {
                        mogoGeocodeAddresses.add(mogoGeocodeAddress);
                    }
                }
                return mogoGeocodeAddresses;
            }
            return new ArrayList<>();
        } catch (Exception e) {
            throw new MogoMapException(e);
        }
    }

    @Override
    public void getFromLocationAsyn(MogoRegeocodeQuery query) {
        // The null check turns this into a no-op after destroy instead of a crash.
        if (mClient != null) {
            mClient.getFromLocationAsyn(ObjectUtils.fromMogo(query));
        }
    }

    @Override
    public void getFromLocationNameAsyn(MogoGeocodeQuery query) {
        if (mClient != null) {
            mClient.getFromLocationNameAsyn(ObjectUtils.fromMogo(query));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int error) {
        if (mListener != null) {
            mListener.onRegeocodeSearched(ObjectUtils.fromAMap(regeocodeResult));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int error) {
        if (mListener != null) {
            mListener.onGeocodeSearched(ObjectUtils.fromAMap(geocodeResult));
        }
    }

    @Override
    public void destroy() {
        // Clearing both fields means later async calls are ignored and late SDK callbacks reach no
        // listener.
        mClient = null;
        mListener = null;
    }

}
