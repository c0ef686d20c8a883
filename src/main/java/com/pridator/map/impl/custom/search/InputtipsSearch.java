/*
 * Adapts the SDK's Inputtips suggestion search to IMogoInputtipsSearch. The query is converted
 * once with ObjectUtils.fromMogo and held both here and inside the SDK client.
 * requestInputtipsAsyn starts a search whose answer arrives in onGetInputtips, which converts and
 * filters the tips before handing them to the listener. destroy clears the client, query and
 * listener, after which requests and setQuery no longer reach the SDK.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.inputtips.IMogoInputtipsListener;
import com.pridator.map.search.inputtips.IMogoInputtipsSearch;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;
import com.pridator.utils.logger.Logger;
import com.zhidaoauto.map.sdk.open.query.Inputtips;
import com.zhidaoauto.map.sdk.open.query.InputtipsListener;
import com.zhidaoauto.map.sdk.open.query.InputtipsQuery;
import com.zhidaoauto.map.sdk.open.query.Tip;

import java.util.ArrayList;
import java.util.List;

public class InputtipsSearch implements IMogoInputtipsSearch, InputtipsListener {

    private static final String TAG = "InputtipsSearch";

    private Inputtips mClient;
    private InputtipsQuery mQuery;
    private IMogoInputtipsListener mListener;

    public InputtipsSearch(Context context, MogoInputtipsQuery query) {
        // The converted query is needed before the client is built, because the SDK client takes
        // it at construction.
        mQuery = ObjectUtils.fromMogo(query);
        mClient = new Inputtips(context, mQuery);
        mClient.setInputtipsListener(this);
    }

    @Override
    public void setQuery(MogoInputtipsQuery query) {
        // The client created in the constructor is given the new query, so the next request asks
        // for it.
        mQuery = ObjectUtils.fromMogo(query);
        if (mClient != null) {
            mClient.setQuery(mQuery);
        }
    }

    @Override
    public void setInputtipsListener(IMogoInputtipsListener listener) {
        this.mListener = listener;
    }

    @Override
    public void requestInputtipsAsyn() {
        if (mClient != null) {
            mClient.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List list, int rCode) {
        // Only result code 0 reaches the listener. Any other code is only logged, so a caller
        // waiting for tips gets no callback at all on failure.
        if (rCode == 0) {
            if (mListener != null) {
                mListener.onGetInputtips(getResult(list));
            }
        } else {
            Logger.e(TAG, "errorcode = " + rCode);
        }
    }


    /**
     * Always builds a fresh list, so a null input gives an empty list rather than null. Tips that
     * convert to null or have no point are dropped: five tips, two of them without a point, yield
     * three.
     */
    private List<MogoTip> getResult(List<Tip> tipList) {
        List<MogoTip> mogoTips = new ArrayList<>();
        if (tipList != null) {
            for (Tip tip : tipList) {
                MogoTip mogoTip = ObjectUtils.fromAMap(tip);
                if (mogoTip != null && mogoTip.getPoint() != null) {
                    mogoTips.add(mogoTip);
                }
            }
        }
        return mogoTips;
    }

    @Override
    public void destroy() {
        mClient = null;
        mListener = null;
        mQuery = null;
    }
}
