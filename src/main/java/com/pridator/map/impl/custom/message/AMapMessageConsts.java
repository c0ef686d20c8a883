/*
 * Integer codes carried in Message.what; AMapMessageManager switches on these to choose which
 * listener callback to fire.
 */
package com.pridator.map.impl.custom.message;

public class AMapMessageConsts {

    public static final int MSG_NAVI_START = 1000;

    /**
     * 停止导航
     */
    public static final int MSG_NAVI_STOP = 1001;

    /**
     * 路径规划成功
     */
    public static final int MSG_CALCULATE_SUCCESS = 1002;
}
