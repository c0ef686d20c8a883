/*
 * A callback that is handed the suggestion list for a keyword query.
 */
package com.pridator.map.search.inputtips;

import java.util.List;

public interface IMogoInputtipsListener {
    void onGetInputtips(List<MogoTip> tips);
}
