/*
 * A singleton IMogoNavi built on the MapAutoViewHelper obtained from AMapWrapper. It stores the
 * navigation config and tracks the car location, which starts at a fixed default and is replaced
 * by syncCarLocation, which then notifies the single registered listener. It persists the
 * aimless-mode setting and forwards external GPS fixes to the map helper. checkAMapNavi re-fetches
 * the helper from AMapWrapper before each guarded call, so the cached field follows the current
 * map.
 */
package com.pridator.map.impl.custom.navi;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;

import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.AMapWrapper;
import com.pridator.map.navi.IMogoCarLocationChangedListener2;
import com.pridator.map.navi.IMogoNavi;
import com.pridator.map.navi.MogoCalculatePath;
import com.pridator.map.navi.MogoNaviConfig;
import com.pridator.map.navi.OnCalculatePathItemClickInteraction;
import com.pridator.utils.logger.Logger;
import com.pridator.utils.storage.SharedPrefsMgr;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.List;

/**
 * 第三方/自研导航实现
 */
public class NaviClient implements IMogoNavi {

    /**
     * Preference key under which setAimlessModeStatus stores the requested on/off value.
     */
    public static final String KEY_AIMLESS_STATUS = "KEY_AIMLESS_STATUS";

    private static final String TAG = "NaviClient";

    /**** 单例引用 */
    private volatile static NaviClient sInstance;

    /**
     * Used only to reach SharedPrefsMgr; the context from the first getInstance call is held for
     * the singleton's lifetime.
     */
    private final Context mContext;

    /**** 高德/自研 地图导航控制对象  */
    private MapAutoViewHelper mAMapNavi;

    /**
     * 导航配置
     */
    private MogoNaviConfig mMogoNaviConfig = new MogoNaviConfig();

    /**
     * 车辆当前位置
     */
    private Location mCarLocation = new Location("GPS");

    /**
     * Holds a single listener: registering replaces the previous one, and registering null stops
     * notifications.
     */
    private IMogoCarLocationChangedListener2 mCarLocationChangedListener;

    /**
     * The requested aimless setting, compared against mAimlessStatus to decide whether a start or
     * stop call is needed.
     */
    private boolean mAimlessModeStatus;

    /**
     * 是否在无目的地播报中
     */
    private boolean mAimlessStatus;

    /**
     * 是否处于真实导航状态
     */
    private boolean mIsRealNavi;

    /**
     * Until the first syncCarLocation, getCarLocation reports latitude 39.97, longitude 116.97.
     */
    private NaviClient(Context context) {
        //默认位置
        mCarLocation.setLongitude(116.97);
        mCarLocation.setLatitude(39.97);
        mContext = context;
        // May be null at this point; guarded methods fetch it again through checkAMapNavi.
        mAMapNavi = AMapWrapper.getAMap();
    }

    //double check
    public static NaviClient getInstance(Context context) {

        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (sInstance == null) {
            synchronized (NaviClient.class) {
                if (sInstance == null) {

                    sInstance = new NaviClient(context);

                }
            }
        }

        return sInstance;
    }

    /**
     * The next getInstance builds a new client with the default location and a fresh default
     * config.
     */
    public synchronized void release() {
        sInstance = null;
    }

    @Override
    public void naviTo(MogoLatLng endPoint) {
        // The overloads all end in the four-argument form, reusing the stored config when none is
        // passed and null way points when none are given.
        naviTo(endPoint, this.mMogoNaviConfig);
    }

    @Override
    public void naviTo(MogoLatLng endPoint, MogoNaviConfig config) {
        naviTo(endPoint, null, config);
    }

    @Override
    public void naviTo(MogoLatLng endPoint, List<MogoLatLng> wayPoints) {
        this.naviTo(endPoint, wayPoints, this.mMogoNaviConfig);
    }

    @Override
    public void naviTo(MogoLatLng endPoint, List<MogoLatLng> wayPoints, MogoNaviConfig config) {
        // When the map helper is missing, this returns before the config is stored, so
        // getNaviConfig keeps the previous value.
        if (!checkAMapNavi()) {
            return;
        }

        Logger.i(TAG, "开始规划路径");

        this.mMogoNaviConfig = config;

        // A null config is swapped for a default one, so getNaviConfig never returns null.
        if (mMogoNaviConfig == null) {
            mMogoNaviConfig = new MogoNaviConfig();
        }
    }
    
    @Override
    public boolean setBroadcastMode(int mode) {
        return false;
    }

    @Override
    public void reCalculateRoute(MogoNaviConfig config) {
        if (!checkAMapNavi()) {
            return;
        }

        this.mMogoNaviConfig = config;

        if (mMogoNaviConfig == null) {
            mMogoNaviConfig = new MogoNaviConfig();
        }
    }

    @Override
    public void stopNavi() {

    }

    @Override
    public void startNavi(boolean isRealNavi) {

    }

    @Override
    public boolean isNaviing() {
        return false;
    }

    @Override
    public List<MogoCalculatePath> getCalculatedStrategies() {
        return null;
    }

    @Override
    public List<MogoLatLng> getCalculatedPathPos() {
        return null;
    }

    @Override
    public OnCalculatePathItemClickInteraction getItemClickInteraction() {
        return null;
    }

    @Override
    public void setLineClickInteraction(OnCalculatePathItemClickInteraction lineClickInteraction) {
    }

    @Override
    public void clearCalculatePaths() {

    }

    @Override
    public void setCalculatePathDisplayBounds(Rect bounds) {

    }

    @Override
    public MogoNaviConfig getNaviConfig() {
        return this.mMogoNaviConfig;
    }

    @Override
    public List<MogoLatLng> getNaviPathCoordinates() {
        return null;
    }

    @Override
    public MogoLatLng getCarLocation() {
        // Reads the field once so the null check, the lock and the coordinate reads all use the
        // same Location even if syncCarLocation replaces the field meanwhile.
        Location carLocation = mCarLocation;
        if (carLocation != null) {
            synchronized (carLocation) {
                return new MogoLatLng(carLocation.getLatitude(), carLocation.getLongitude());
            }
        }

        // Reached only after syncCarLocation was given null.
        return null;
    }

    @Override
    public Location getCarLocation2() {
        // Returns the stored object itself, so a caller that changes it also changes what
        // getCarLocation reports.
        return mCarLocation;
    }

    @Override
    public void registerCarLocationChangedListener(IMogoCarLocationChangedListener2 listener) {
        this.mCarLocationChangedListener = listener;
    }

    public void syncCarLocation(Location location) {
        // Stores the caller's reference as is; the listener receives that same object.
        this.mCarLocation = location;

        if (this.mCarLocationChangedListener != null) {
            this.mCarLocationChangedListener.onCarLocationChanged2(mCarLocation);
        }
    }

    private boolean checkAMapNavi() {
        // Re-fetched on every check, so the field tracks whatever map AMapWrapper currently holds.
        mAMapNavi = AMapWrapper.getAMap();
        if (mAMapNavi == null) {
            Logger.e(TAG, "自研导航实例为空！！！");
            return false;
        }

        return true;
    }

    public boolean isRealNavi() {
        return mIsRealNavi;
    }

    @Override
    public void handleClickedPolyline(Polyline polyline) {
    }

    @Override
    public void startAimlessMode() {

    }

    @Override
    public void stopAimlessMode() {

    }

    @Override
    public void setAimlessModeStatus(boolean open) {
        // Persisted before acting, so the stored value reflects the request regardless of the
        // current aimless state.
        this.mAimlessModeStatus = open;
        SharedPrefsMgr.getInstance(mContext).putBoolean(KEY_AIMLESS_STATUS, open);
        // Only a change calls start or stop: opening while aimless is already running, or closing
        // while it is not, does nothing beyond storing the flag.
        if (this.mAimlessModeStatus) {
            if (!this.mAimlessStatus) {
                startAimlessMode();
            }
        } else {
            if (this.mAimlessStatus) {
                stopAimlessMode();
            }
        }
    }

    @Override
    public void displayOverview(Rect rect) {

    }

    @Override
    public void setUseExtraGPSData(boolean use) {
        Logger.d(TAG, "设置外部gps源状态 %s", use);
        if (!checkAMapNavi()) {
            return;
        }
        mAMapNavi.setIsUseExtraGPSData(use);
        // Fetches the map again and turns on its my-location display after the external-source
        // flag is set.
        AMapWrapper.getAMap().setMyLocationEnabled(true);
    }

    @Override
    public void setExtraGPSData(double lon, double lat, float speed, float accuracy, float bearing, long timestamp) {
        // The short-circuit means getIsUseExtraGPSData is only called once mAMapNavi is known to
        // be non-null; fixes are rejected until setUseExtraGPSData(true) has taken effect.
        if (!checkAMapNavi() || !mAMapNavi.getIsUseExtraGPSData()) {
            Logger.d(TAG, "拒绝外部GPS数据");
            return;
        }

        // Values are copied unchanged; Location.setTime expects milliseconds since the epoch, so
        // timestamp should use that unit.
        Location location = new Location("外部GPS源");
        location.setLongitude(lon);
        location.setLatitude(lat);
        location.setSpeed(speed);
        location.setAccuracy(accuracy);
        location.setBearing(bearing);
        location.setTime(timestamp);

        mAMapNavi.setExtraGPSData(2, location);
    }
}
