/*
 * A process-wide singleton that turns post calls into Android Messages and delivers them on the
 * main looper, so listener callbacks run on the main thread whatever thread posted them.
 * Registration, unregistration and dispatch all synchronize on the same instance. Each dispatch
 * walks a snapshot of the listener list. Only the three codes in AMapMessageConsts reach
 * listeners.
 */
package com.pridator.map.impl.custom.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AMapMessageManager {

    /**
     * 单例引用
     */
    private volatile static AMapMessageManager sInstance;

    /**
     * Kept in registration order, which is the order callbacks fire; duplicates are kept out by
     * the contains check on registration.
     */
    private List<AMapMessageListener> mListeners = new ArrayList<>();

    private AMapMessageManager() {
    }

    // double check
    public static AMapMessageManager getInstance() {
        if (sInstance == null) {
            synchronized (AMapMessageManager.class) {
                if (sInstance == null) {
                    sInstance = new AMapMessageManager();
                }
            }
        }

        return sInstance;
    }
    
    /**
     * Clears only the static reference. The old instance's handler still holds that instance, so
     * messages already queued are delivered to its listeners, while the next getInstance builds a
     * fresh manager with no listeners.
     */
    public synchronized void release() {
        sInstance = null;
    }

    public synchronized void registerAMapMessageListener(AMapMessageListener listener) {
        // contains compares with equals, so registering the same listener twice is a no-op and it
        // is called once per message.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregisterAMapMessageListener(AMapMessageListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread no matter which thread
     * called sendMessage.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AMapMessageManager.this.handleMessage(msg);
        }
    };

    public void sendMessage(Message msg) {
        if (msg != null) {
            mHandler.sendMessage(msg);
        }
    }

    public void sendMessage(int what) {
        sendMessage(what, null);
    }

    public void sendMessage(int what, Object obj) {
        // Message.obtain takes a message from Android's shared pool; once sent, the queue owns it
        // and the caller must not reuse it.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;

        sendMessage(msg);
    }

    /**
     * 开始导航消息
     */
    public void postNaviStarted() {
        sendMessage(AMapMessageConsts.MSG_NAVI_START);
    }

    public void postNaviStopped() {
        sendMessage(AMapMessageConsts.MSG_NAVI_STOP);
    }

    public void postCalculateSuccess() {
        sendMessage(AMapMessageConsts.MSG_CALCULATE_SUCCESS);
    }

    /**
     * Synchronized so listener lists cannot change mid-iteration from another thread; each
     * dispatch walks a copy, so a listener may unregister itself inside its callback.
     */
    private synchronized void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        // Codes not listed here fall to default and are dropped without notifying anyone.
        switch (msg.what) {
            case AMapMessageConsts.MSG_NAVI_START:
                handleNaviStartedMsg();
                break;
            case AMapMessageConsts.MSG_NAVI_STOP:
                handleNaviStoppedMsg();
                break;
            case AMapMessageConsts.MSG_CALCULATE_SUCCESS:
                handleCalculateSuccessMsg();
                break;
            default:
                break;
        }
    }

    /*******************************************************************************
     *
     * 消息分发处理
     *
     *******************************************************************************
     */
    private void handleNaviStartedMsg() {
        if (mListeners == null) {
            return;
        }

        // Iterates a copy, so listeners added or removed during a callback take effect from the
        // next message on.
        for (AMapMessageListener listener : new ArrayList<>(mListeners)) {
            listener.onNaviStarted();
        }
    }

    private void handleNaviStoppedMsg() {
        if (mListeners == null) {
            return;
        }

        for (AMapMessageListener listener : new ArrayList<>(mListeners)) {
            listener.onNaviStopped();
        }
    }

    /**
     * 路径规划完成
     */
    private void handleCalculateSuccessMsg() {
        if (mListeners == null) {
            return;
        }

        for (AMapMessageListener listener : new ArrayList<>(mListeners)) {
            listener.onCalculateSuccess();
        }
    }
}
