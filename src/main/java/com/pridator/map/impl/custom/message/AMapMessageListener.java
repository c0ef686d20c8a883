package com.pridator.map.impl.custom.message;

import com.autonavi.nge.guidance.NaviInfo;

/**
 * 更新地图信息框架的消息层的消息监听
 */
public interface AMapMessageListener {

    /**
     * 开始导航
     */
    void onNaviStarted();

    /**
     * 停止导航
     */
    void onNaviStopped();

    /**
     * 导航信息更新
     */
    void onNaviInfoUpdat(NaviInfo naviInfo);

    /**
     * 路径规划成功
     */
    void onCalculateSuccess();
}
