/*
 * Maps an integer icon type to a drawable resource id named "ic_" plus the number, caching only
 * the latest lookup. It also reads display names from a static sparse array.
 */
package com.pridator.map.impl.custom.utils;

import android.content.Context;
import android.util.SparseArray;

public class IconTypeUtils {

    private static SparseArray<String> sIconName = new SparseArray<String>();

    /**
     * This is a single-entry cache starting at 0/0, so asking for type 0 before any other returns
     * 0 without a lookup.
     */
    private static int lastIconType = 0;
    private static int lastIconResId = 0;

    /**
     * iconType 获取名称
     */
    public static String getNameByIconType(int iconType) {
        return sIconName.get(iconType);
    }

    /**
     * iconType 获取图片资源Id
     */
    public static int getResIdByIconType(Context context, int iconType) {
        try {

            if (iconType == lastIconType) {
                return lastIconResId;
            }

            // For example, type 7 looks up "ic_7". getIdentifier yields 0 when no drawable
            // matches, and that 0 is cached like any other id.
            int target = context.getResources().getIdentifier("ic_" + iconType, "drawable",
                                                              context.getPackageName());

            lastIconType = iconType;
            lastIconResId = target;
            return target;
        } catch (Exception e) {
            return -1;
        }
    }

}
