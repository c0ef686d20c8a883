/*
 * A caller sets a MogoInputtipsQuery and an IMogoInputtipsListener, then calls
 * requestInputtipsAsyn. destroy ends the search.
 */
package com.pridator.map.search.inputtips;

import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;

/**
 * Suggestions while a keyword is typed.
 */
public interface IMogoInputtipsSearch {
    void setQuery(MogoInputtipsQuery query);

    void setInputtipsListener(IMogoInputtipsListener listener);

    void requestInputtipsAsyn();

    void destroy();
}
