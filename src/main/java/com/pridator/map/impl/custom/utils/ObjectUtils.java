/*
 * Converts between the app's Mogo model objects and the map SDK's objects in both directions.
 * fromMogo overloads build outgoing SDK objects such as markers, queries, search bounds and
 * polylines, and fromAMap overloads wrap incoming SDK results. Almost every converter returns null
 * for null input. Nested coordinates, POI lists and bounds are converted by delegating to the
 * point and list converters, so the lat/lon reordering lives in one place. All methods are static
 * and stateless, so call order does not matter.
 */
package com.pridator.map.impl.custom.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.pridator.map.MogoLatLng;
import com.pridator.map.location.MogoLocation;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoGeocodeResult;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeResult;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;
import com.pridator.map.search.poisearch.MogoPoiResult;
import com.pridator.map.search.poisearch.MogoSearchBound;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptor;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptorFactory;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.GeocodeAddress;
import com.zhidaoauto.map.sdk.open.query.GeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.GeocodeResult;
import com.zhidaoauto.map.sdk.open.query.InputtipsQuery;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.query.PoiItem;
import com.zhidaoauto.map.sdk.open.query.PoiSearchItem;
import com.zhidaoauto.map.sdk.open.query.PoiSearchResult;
import com.zhidaoauto.map.sdk.open.query.Query;
import com.zhidaoauto.map.sdk.open.query.RegeocodeAddress;
import com.zhidaoauto.map.sdk.open.query.RegeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.RegeocodeResult;
import com.zhidaoauto.map.sdk.open.query.SearchBound;
import com.zhidaoauto.map.sdk.open.query.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 转换 Mogo 对象与地图 SDK 对象
 *
 */
public class ObjectUtils {


    /**
     * Mogo marker options to SDK marker options
     */
    public static MarkerOptions fromMogo(MogoMarkerOptions opt) {
        if (opt == null) return null;

        ArrayList<BitmapDescriptor> descriptors = new ArrayList<>();

        ArrayList<Bitmap> icons = opt.getIcons();
        if (icons != null && !icons.isEmpty()) {
            for (Bitmap icon : icons) {
                if (icon != null && !icon.isRecycled()) {
                    descriptors.add(new BitmapDescriptor(icon));
                }
            }
        }

        // The marker image comes only from getIcon or getIconView via the helper below. With
        // neither, the SDK builder receives a null icon.
        BitmapDescriptor descriptor = getBitmapDescriptorFromMogo(opt);

        // LonLatPoint takes longitude first, so the Mogo getters are passed in that order. The
        // remaining styling values are copied unchanged, with the anchor taken from getU and getV.
        MarkerOptions markerOptions = new MarkerOptions().position(
                new LonLatPoint(opt.getLongitude(), opt.getLatitude())).markerIcon(descriptor)
                .anchor(opt.getU(), opt.getV())
                .rotateAngle(opt.getRotate()).setFlat(opt.isFlat())
                .visible(opt.isVisible()).infoWindowEnable(opt.isInifoWindowEnable())
                .alpha(opt.getAlpha()).setGps(opt.isGps())
                .setInfoWindowOffset(opt.getOffsetX(), opt.getOffsetY()).zIndex(opt.getzIndex());
        // Title and snippet are set only when non-empty, so an empty or null string leaves them
        // unset on the builder.
        if (!TextUtils.isEmpty(opt.getTitle())) {
            markerOptions.title(opt.getTitle());
        }
        if (!TextUtils.isEmpty(opt.getSnippet())) {
            markerOptions.snippet(opt.getSnippet());
        }

        return markerOptions;
    }

    /**
     * Prefers a non-null bitmap, then falls back to a view. It returns null when the options are
     * null or both are absent.
     */
    private static BitmapDescriptor getBitmapDescriptorFromMogo(MogoMarkerOptions options) {
        if (options == null) {
            return null;
        }
        Bitmap icon = options.getIcon();
        if (icon != null) {
            return BitmapDescriptorFactory.INSTANCE.fromBitmap(icon);
        }
        View view = options.getIconView();
        if (view != null) {
            return BitmapDescriptorFactory.INSTANCE.fromView(view);
        }

        return null;
    }


    /**
     * Copies only speed, latitude, longitude, altitude and provider from the SDK location. Every
     * other field keeps the value of a freshly constructed MogoLocation.
     */
    public static MogoLocation fromLocation(com.zhidaoauto.map.sdk.open.location.MogoLocation aLocation) {
        if (aLocation == null) return null;
        MogoLocation location = new MogoLocation();
        location.setSpeed(aLocation.getSpeed());
        location.setLatitude(aLocation.getLat());
        location.setLongitude(aLocation.getLon());
        location.setAltitude(aLocation.getAltitude());
        location.setProvider(aLocation.getProvider());
        return location;
    }

    /**
     * Reorders the fields because the LonLatPoint constructor takes longitude first. For example,
     * lat 39.9 and lon 116.4 become LonLatPoint(116.4, 39.9).
     */
    public static LonLatPoint fromMogo(MogoLatLng latLng) {
        if (latLng == null)
            return null;
        return new LonLatPoint(latLng.lon, latLng.lat);
    }

    /**
     * This is the inverse of the converter above: the MogoLatLng constructor takes latitude first.
     */
    public static MogoLatLng fromAMap(LonLatPoint point) {
        if (point == null) {
            return null;
        }
        return new MogoLatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Location name and city are passed straight through to the SDK query.
     */
    public static GeocodeQuery fromMogo(MogoGeocodeQuery query) {
        if (query == null) {
            return null;
        }
        return new GeocodeQuery(query.getLocationName(), query.getCity());
    }

    /**
     * The point goes through the coordinate converter and is paired with a fixed 1000.0 radius. A
     * null point becomes a null LonLatPoint here rather than an error.
     */
    public static RegeocodeQuery fromMogo(MogoRegeocodeQuery query) {
        if (query == null) {
            return null;
        }
        return new RegeocodeQuery(fromMogo(query.getPoint()), 1000.0F);
    }

    public static MogoGeocodeAddress fromAMap(GeocodeAddress address) {
        if (address == null) {
            return null;
        }
        MogoGeocodeAddress mogoGeocodeAddress = new MogoGeocodeAddress();
        mogoGeocodeAddress.setAdcode(address.getAdcode());
        mogoGeocodeAddress.setBuilding(address.getBuilding());
        mogoGeocodeAddress.setCity(address.getCity());
        mogoGeocodeAddress.setDistrict(address.getDistrict());
        mogoGeocodeAddress.setFormatAddress(address.getFormatAddress());
        // A missing SDK coordinate becomes a null latlng, because the point converter returns null
        // for null.
        mogoGeocodeAddress.setLatlng(fromAMap(address.getLonlat()));
        mogoGeocodeAddress.setLevel(address.getLevel());
        mogoGeocodeAddress.setNeighborhood(address.getNeighborhood());
        mogoGeocodeAddress.setProvince(address.getProvince());
        mogoGeocodeAddress.setTownship(address.getTownship());

        return mogoGeocodeAddress;
    }

    /**
     * Returns null for a null result and also when its address list is null. Null entries are
     * dropped, so the output can be shorter than the input.
     */
    public static MogoGeocodeResult fromAMap(GeocodeResult result) {
        if (result == null || result.getGeocodeAddressList() == null) {
            return null;
        }
        MogoGeocodeResult mogoGeocodeResult = new MogoGeocodeResult();

        List<MogoGeocodeAddress> addresses = new ArrayList<MogoGeocodeAddress>();
        List<GeocodeAddress> list = result.getGeocodeAddressList();
        for (GeocodeAddress geocodeAddress : list) {
            MogoGeocodeAddress mogoGeocodeAddress = fromAMap(geocodeAddress);
            if (mogoGeocodeAddress != null) {
                addresses.add(mogoGeocodeAddress);
            }
        }
        mogoGeocodeResult.setAddresses(addresses);
        return mogoGeocodeResult;
    }

    public static MogoPoiItem fromAMap(PoiItem poiItem) {
        if (poiItem == null) {
            return null;
        }
        MogoPoiItem mogoPoiItem = new MogoPoiItem();

        mogoPoiItem.setAdCode(poiItem.getAdCode());
        mogoPoiItem.setAdName(poiItem.getAdName());
        mogoPoiItem.setBusinessArea(poiItem.getBusinessArea());
        mogoPoiItem.setCityCode(poiItem.getCityCode());
        mogoPoiItem.setCityName(poiItem.getCityName());
        mogoPoiItem.setDirection(poiItem.getDirection());
        mogoPoiItem.setDistance(poiItem.getDistance());
        mogoPoiItem.setEmail(poiItem.getEmail());
        // Enter, exit and the main point each go through the point converter, so any of them can
        // be null independently of the others.
        mogoPoiItem.setEnter(fromAMap(poiItem.getEnter()));
        mogoPoiItem.setExit(fromAMap(poiItem.getExit()));
        mogoPoiItem.setParkingType(poiItem.getParkingType());
        mogoPoiItem.setPoiId(poiItem.getPoiId());
        mogoPoiItem.setPoint(fromAMap(poiItem.getLonLatPoint()));
        mogoPoiItem.setPostcode(poiItem.getPostcode());
        mogoPoiItem.setProvinceCode(poiItem.getProvinceCode());
        mogoPoiItem.setProvinceName(poiItem.getProvinceName());
        mogoPoiItem.setShopID(poiItem.getShopID());
        mogoPoiItem.setSnippet(poiItem.getSnippet());
        mogoPoiItem.setTel(poiItem.getTel());
        mogoPoiItem.setTypeCode(poiItem.getTypeCode());
        mogoPoiItem.setTitle(poiItem.getTitle());
        mogoPoiItem.setTypeDes(poiItem.getTypeDes());
        mogoPoiItem.setWebsite(poiItem.getWebsite());

        return mogoPoiItem;
    }

    public static MogoRegeocodeAddress fromAMap(RegeocodeAddress regeocodeAddress) {
        if (regeocodeAddress == null)
            return null;
        MogoRegeocodeAddress mogoRegeocodeAddress = new MogoRegeocodeAddress();

        mogoRegeocodeAddress.setAdCode(regeocodeAddress.getAdCode());
        mogoRegeocodeAddress.setBuilding(regeocodeAddress.getBuilding());
        mogoRegeocodeAddress.setCity(regeocodeAddress.getCity());
        mogoRegeocodeAddress.setCityCode(regeocodeAddress.getCityCode());
        mogoRegeocodeAddress.setCountry(regeocodeAddress.getCountry());
        mogoRegeocodeAddress.setDistrict(regeocodeAddress.getDistrict());
        mogoRegeocodeAddress.setFormatAddress(regeocodeAddress.getFormatAddress());
        mogoRegeocodeAddress.setNeighborhood(regeocodeAddress.getNeighborhood());

        // The POI list is set only when present. Unlike the geocode result, null items are not
        // filtered and become null entries, since fromAMap(PoiItem) returns null for them.
        if (regeocodeAddress.getPoiList() != null) {
            List<MogoPoiItem> mogoPoiItems = new ArrayList<>();

            List<PoiItem> list = regeocodeAddress.getPoiList();
            for (PoiItem poiItem : list) {
                MogoPoiItem mogoPoiItem = fromAMap(poiItem);
                mogoPoiItems.add(mogoPoiItem);
            }
            mogoRegeocodeAddress.setPois(mogoPoiItems);
        }

        mogoRegeocodeAddress.setProvince(regeocodeAddress.getProvince());
        mogoRegeocodeAddress.setTowncode(regeocodeAddress.getTowncode());
        mogoRegeocodeAddress.setTownship(regeocodeAddress.getTownship());

        return mogoRegeocodeAddress;
    }

    public static MogoRegeocodeResult fromAMap(RegeocodeResult regeocodeResult) {
        if (regeocodeResult == null)
            return null;
        MogoRegeocodeResult mogoRegeocodeResult = new MogoRegeocodeResult();

        // Only the address is carried over. A null address yields a result that wraps null.
        mogoRegeocodeResult.setRegeocodeAddress(fromAMap(regeocodeResult.getRegeocodeAddress()));

        return mogoRegeocodeResult;
    }

    public static InputtipsQuery fromMogo(MogoInputtipsQuery query) {
        if (query == null)
            return null;
        InputtipsQuery inputtipsQuery = new InputtipsQuery(query.getKeyword(), query.getCity());
        inputtipsQuery.setCityLimit(query.isCityLimit());
        // A null location passes through as null via the point converter.
        inputtipsQuery.setLocation(fromMogo(query.getLocation()));
        inputtipsQuery.setType(query.getType());
        return inputtipsQuery;
    }

    public static MogoTip fromAMap(Tip tip) {
        if (tip == null)
            return null;
        MogoTip mogoTip = new MogoTip();
        mogoTip.setAdCode(tip.getAdcode());
        mogoTip.setAddress(tip.getAddress());
        mogoTip.setDistrict(tip.getDistrict());
        mogoTip.setName(tip.getName());
        mogoTip.setPoiID(tip.getPoiID());
        mogoTip.setPoint(fromAMap(tip.getLatPoint()));
        mogoTip.setTypeCode(tip.getTypeCode());

        return mogoTip;
    }

    /**
     * Keyword, category and city go to the constructor. City limit, distance sort, location and
     * paging are copied afterwards.
     */
    public static MogoPoiSearchQuery fromAMap(Query query) {
        if (query == null)
            return null;
        MogoPoiSearchQuery mogoPoiSearchQuery = new MogoPoiSearchQuery(query.getKeyword(),
                query.getCategory(), query.getCity());
        mogoPoiSearchQuery.setCityLimit(query.getCityLimit());
        mogoPoiSearchQuery.setDistanceSort(query.getDistanceSort());
        mogoPoiSearchQuery.setLocation(fromAMap(query.getLocation()));
        mogoPoiSearchQuery.setPageNum(query.getPageNum());
        mogoPoiSearchQuery.setPageSize(query.getPageSize());

        return mogoPoiSearchQuery;
    }

    /**
     * Needs a non-null query string. By default the whole string becomes the first Query argument
     * and the other two are empty. If getCategory recognises the string, the query is rebuilt with
     * empty first arguments and the code in the third; for example, a key mapped to "12" gives
     * Query("", "", "12").
     */
    public static Query fromMogo(MogoPoiSearchQuery query) {
        if (query == null || query.getQuery() == null)
            return null;
        Query psq = new Query(query.getQuery(), "", "");
        String category = getCategory(query.getQuery());
        if (!category.equals("")) {
            psq = new Query("", "", category);
        }
        // These settings are applied after the possible rebuild, so both the keyword and the
        // category query receive them.
        psq.setCityLimit(query.isCityLimit());
        psq.setDistanceSort(query.isDistanceSort());
        psq.setLocation(fromMogo(query.getLocation()));
        psq.setPageNum(query.getPageNum());
        psq.setPageSize(query.getPageSize());

        return psq;
    }

    /**
     * Picks the Mogo constructor by the shape string: center, range and sort flag for "Bound", the
     * vertex list for "Polygon", and the two corners for "Rectangle". Any other shape returns
     * null.
     */
    public static MogoSearchBound fromAMap(SearchBound bound) {
        if (bound == null)
            return null;
        if (bound.getShape() == "Bound") {
            return new MogoSearchBound(fromAMap(bound.getCenter()), bound.getRange(),
                    bound.isDistanceSort());
        } else if (bound.getShape() == "Polygon") {
            return new MogoSearchBound(fromAMap(bound.getPolyGonList()));
        } else if (bound.getShape() == "Rectangle") {
            return new MogoSearchBound(fromAMap(bound.getLowerLeft()),
                    fromAMap(bound.getUpperRight()));
        }

        return null;
    }

    /**
     * Keeps the list size and order. Null elements become null entries, and a null list returns
     * null.
     */
    public static List<MogoLatLng> fromAMap(List<LonLatPoint> latLngs) {
        if (latLngs == null) {
            return null;
        }
        List<MogoLatLng> result = new ArrayList<MogoLatLng>(latLngs.size());
        for (LonLatPoint latLng : latLngs) {
            result.add(fromAMap(latLng));
        }
        return result;
    }

    /**
     * Mirrors the list converter above, applying the lon-first reordering to each point.
     */
    public static List<LonLatPoint> fromMogo(List<MogoLatLng> latLngs) {
        if (latLngs == null) {
            return null;
        }
        List<LonLatPoint> result = new ArrayList<LonLatPoint>(latLngs.size());
        for (MogoLatLng latLng : latLngs) {
            result.add(fromMogo(latLng));
        }
        return result;
    }

    /**
     * Uses the same three-way shape dispatch as the reverse direction. The radius comes from
     * getRadiusInMeters and is passed with the distance-sort flag.
     */
    public static SearchBound fromMogo(MogoSearchBound bound) {
        if (bound == null)
            return null;
        if (bound.getShape() == "Bound") {
            return new SearchBound(fromMogo(bound.getCenterPoint()), bound.getRadiusInMeters(),
                    bound.isDistanceSort());
        } else if (bound.getShape() == "Polygon") {
            return new SearchBound(fromMogo(bound.getPolyGonList()));
        } else if (bound.getShape() == "Rectangle") {
            return new SearchBound(fromMogo(bound.getLowerLeft()), fromMogo(bound.getUpperRight()));
        }

        return null;
    }

    /**
     * The returned result is non-null even when the item list is null; in that case no POIs are
     * set.
     */
    public static MogoPoiResult fromAMap(PoiSearchResult result) {
        if (result == null)
            return null;
        MogoPoiResult mogoPoiResult = new MogoPoiResult();

        if (result.getItems() != null) {
            List<PoiSearchItem> poiItems = result.getItems();
            ArrayList<MogoPoiItem> mogoPoiItems = new ArrayList<>(poiItems.size());
            for (PoiSearchItem poiItem : poiItems) {
                // Each search item is unwrapped with getPoi before conversion, so the output list
                // has one entry per input item.
                mogoPoiItems.add(fromAMap(poiItem.getPoi()));
            }
            mogoPoiResult.setPois(mogoPoiItems);
        }
        return mogoPoiResult;
    }

    public static PolylineOptions fromMogo(MogoPolylineOptions options) {
        if (options == null) {
            return null;
        }
        PolylineOptions target = new PolylineOptions();
        // Points are set only when present. Width, color, dotted and gradient flags are always
        // copied.
        if (null != options.getPoints()) {
            List<LonLatPoint> points = new ArrayList<>();
            for (MogoLatLng point : options.getPoints()) {
                points.add(fromMogo(point));
            }
            target.setLonLatPoints(points);
        }
        target.setLineWidth(options.getWidth());
        target.setColor(options.getColor());
        target.setDottedLine(options.isDottedLine());
        target.useGradient(options.isGradient());
        // Color values are passed only when non-null, so a null leaves the builder's own value in
        // place.
        if (options.getColorValues() != null) {
            target.colorValues(options.getColorValues());
        }
        return target;
    }

    public static MapCameraPosition fromAMap(CameraPosition position) {

        if (position == null) return null;
        // The target goes through the point converter. Bearing, tilt and zoom are passed to the
        // MapCameraPosition constructor in that order.
        return new MapCameraPosition(fromAMap(position.getTarget()), position.getBearing(),
                position.getTilt(), position.getZoom());
    }

    /**
     * Maps a few fixed keyword strings to category codes by exact match. Any unmatched key returns
     * the empty string, which tells fromMogo to keep the plain keyword query. The caller has
     * already ensured the key is non-null.
     */
    private static String getCategory(String key) {
        String category = "";

        if (key.equals("加油站")) {
            category = "6";
        } else if (key.equals("停车场")) {
            category = "12";
        } else if (key.equals("餐馆")) {
            category = "22";
        } else if (key.equals("洗车")) {
            category = "8";
        } else if (key.equals("厕所")) {

        }
        return category;
    }

}
