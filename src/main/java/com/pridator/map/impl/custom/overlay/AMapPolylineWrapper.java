/*
 * Adapts a map SDK Polyline to IMogoPolyline by forwarding style getters and setters and
 * converting point lists between MogoLatLng and LonLatPoint through ObjectUtils. Getters fall back
 * to null, false or 0 when there is no wrapped polyline. remove and destroy mark the wrapper
 * destroyed. setOption converts the options first and changes nothing if conversion yields null.
 */
package com.pridator.map.impl.custom.overlay;

import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;

public class AMapPolylineWrapper implements IMogoPolyline {

    private Polyline mPolyline;
    private MogoPolylineOptions mOptions;

    /**
     * Set by remove and never cleared; mPolyline is kept, so setters called after removal still
     * forward to it.
     */
    private boolean mIsDestroyed = false;

    public AMapPolylineWrapper(Polyline polyline, MogoPolylineOptions options) {
        this.mPolyline = polyline;
        this.mOptions = options;
    }

    @Override
    public void destroy() {
        // Same effect as remove.
        remove();
    }

    @Override
    public void remove() {
        if (mPolyline != null) {
            mPolyline.remove();
        }

        this.mIsDestroyed = true;
    }

    @Override
    public String getId() {
        if (mPolyline != null) {
            return mPolyline.getId();
        }

        return null;
    }

    @Override
    public void setPoints(List<MogoLatLng> lonLats) {
        // Calls mPolyline directly, so the wrapper must hold a polyline. A null or empty list
        // clears the line to zero points instead of leaving the old ones.
        if (lonLats == null || lonLats.isEmpty()) {
            mPolyline.setPoints(new ArrayList<LonLatPoint>());
            return;
        }

        List<LonLatPoint> latLngs = new ArrayList<>();
        for (MogoLatLng point : lonLats) {
            // Points that convert to null are skipped: five inputs with one unconvertible point
            // give a four-point line.
            LonLatPoint latLng = ObjectUtils.fromMogo(point);
            if (latLng == null) {
                continue;
            }

            latLngs.add(latLng);
        }

        mPolyline.setPoints(latLngs);
    }

    @Override
    public List<MogoLatLng> getPoints() {
        // Null means no wrapped polyline; an empty list means the polyline has no points or none
        // of them converted.
        if (mPolyline == null) {
            return null;
        }

        List<MogoLatLng> lonLats = new ArrayList<>();

        List<LonLatPoint> latLngs = mPolyline.getPoints();

        if (latLngs != null) {
            for (LonLatPoint point : latLngs) {
                MogoLatLng lonLat = ObjectUtils.fromAMap(point);
                if (lonLat == null) {
                    continue;
                }

                lonLats.add(lonLat);
            }
        }

        return lonLats;
    }

    @Override
    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    @Override
    public void setGeodesic(boolean geodesic) {
        if (mPolyline != null) {
            mPolyline.setGeodesic(geodesic);
        }
    }

    @Override
    public boolean isGeodesic() {
        if (mPolyline != null) {
            return mPolyline.isGeodesic();
        }

        return false;
    }

    @Override
    public void setDottedLine(boolean dotted) {
        if (mPolyline != null) {
            mPolyline.setDottedLine(dotted);
        }
    }

    @Override
    public boolean isDottedLine() {
        if (mPolyline != null) {
            return mPolyline.isDottedLine();
        }

        return false;
    }

    @Override
    public void setWidth(float width) {
        if (mPolyline != null) {
            mPolyline.setWidth(width);
        }
    }

    @Override
    public float getWidth() {
        if (mPolyline != null) {
            return mPolyline.getWidth();
        }

        // Default 0 cannot be told apart from a polyline whose width really is 0; the same holds
        // for getColor and getZIndex.
        return 0;
    }

    @Override
    public void setColor(int color) {
        if (mPolyline != null) {
            mPolyline.setColor(color);
        }
    }

    @Override
    public int getColor() {
        if (mPolyline != null) {
            return mPolyline.getColor();
        }

        return 0;
    }

    @Override
    public void setZIndex(float zIndex) {
        if (mPolyline != null) {
            mPolyline.setZIndex(zIndex);
        }
    }

    @Override
    public float getZIndex() {
        if (mPolyline != null) {
            return mPolyline.getZIndex();
        }

        return 0;
    }

    @Override
    public void setVisible(boolean visible) {
        if (mPolyline != null) {
            mPolyline.setVisible(visible);
        }
    }

    @Override
    public boolean isVisible() {
        if (mPolyline != null) {
            return mPolyline.isVisible();
        }

        return false;
    }

    @Override
    public void setTransparency(float transparency) {
        if (mPolyline != null) {
            mPolyline.setTransparency(transparency);
        }
    }

    @Override
    public void setOption(MogoPolylineOptions option) {

        // Converted before anything changes, so a null result leaves both mOptions and the
        // polyline untouched.
        PolylineOptions polylineOptions = ObjectUtils.fromMogo(option);

        if (polylineOptions == null) {
            return;
        }

        // Recorded even when there is no polyline to apply it to.
        mOptions = option;

        if (mPolyline != null) {
            mPolyline.setOption(polylineOptions);
        }
    }

}
