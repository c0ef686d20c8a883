/*
 * InvocationHandler for Java reflection proxies. Its constructor keeps the given Context and
 * returns early when the map helper is null; invoke returns null whatever method or arguments a
 * proxy passes.
 */
package com.pridator.map.impl.custom.hook;

import android.content.Context;

import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class BnHooker implements InvocationHandler {

    private static final String TAG = "BnHooker";

    private Object host;
    private final Context mContext;

    public BnHooker(MapAutoViewHelper aMap, Context mContext) throws Exception {
        this.mContext = mContext;
        if (aMap == null) return;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return null;
    }
}
