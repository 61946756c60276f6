/*
 * Loads a shipper's heat map around a coordinate, optionally together with a reverse-geocoded
 * address, and hands the results to an attached view on the main thread. getHeatMap calls the P2P
 * service and, unless the response is flagged absolute, rebuilds its position data into a GeoJSON
 * FeatureCollection of weighted polygons. getAddress queries the Google geocoding service. Both
 * turn errors into failed Result values rather than error signals. Both fetch methods share one
 * disposable with cancel and use the view unchecked, so attachView must come first.
 */
package com.dalveren.spx.p2p.contract.presenter;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.service.GeocodeApi;
import com.dalveren.spx.base.utils.GeoCoordinateUtils;
import com.dalveren.spx.p2p.bean.HeatMapResp;
import com.dalveren.spx.p2p.contract.P2PHeatMapPresenterContract;
import com.dalveren.spx.p2p.contract.P2PHeatMapViewContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public class P2PHeatMapPresenter implements P2PHeatMapPresenterContract {

    public static final String TAG = "P2PHeatMapPresenter";

    public Context context;
    public P2PHeatMapViewContract heatMapView;

    /**
     * Holds the subscription of the latest fetch from either method; each fetch disposes it before
     * storing its own.
     */
    public Disposable disposable;

    public P2PHeatMapPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void cancel() {
        // Only the most recent request is held; a new request disposes the previous one first.
        DisposableUtils.dispose(disposable);
    }

    @Override
    public void getHeatMapInfo(long shipperId, LatLng latLng) {
        LegacyLogUtils.logVerbose(TAG, "getHeatMapInfo -- begin");

        // A null coordinate returns before the previous request is disposed, so a request already
        // in flight keeps running and the loader is left as it was.
        if (latLng == null) {
            return;
        }

        DisposableUtils.dispose(disposable);
        heatMapView.showLoading(true);
        disposable = getHeatMap(shipperId, latLng.latitude, latLng.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    heatMapView.showLoading(false);
                    LegacyLogUtils.logVerbose(TAG, "getHeatMapInfo -- finish");
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        heatMapView.showHeatMap(result.data);
                    } else {
                        ApiErrorHelper.showResultError(result, true);
                    }
                });
    }

    @Override
    public void attachView(P2PHeatMapViewContract view) {
        this.heatMapView = view;
    }

    @Override
    public void getHeatMapAndAddressInfo(long shipperId, LatLng latLng) {

        LegacyLogUtils.logVerbose(TAG, "getHeatMapAndAddressInfo -- begin");

        if (latLng == null) {
            return;
        }

        DisposableUtils.dispose(disposable);
        heatMapView.showLoading(true);
        // zip emits once both requests finish, and both run on the io scheduler. Retcodes are
        // summed: a heat map with 0 and a failed geocode with 1 give 1 and the geocode's error
        // message, while both failing gives 2 and the heat map's message.
        disposable = Single.zip(getHeatMap(shipperId, latLng.latitude, latLng.longitude), getAddress(latLng), (result1, result2) -> {
            // When the heat map failed, first is null; when geocoding failed, second holds the raw
            // "lat,lng" string.
            Pair<HeatMapResp, String> pair = Pair.create(result1.data, result2.data);
            int retCode = result1.retcode + result2.retcode;
            String message = result1.retcode != 0 ? result1.message : result2.message;
            return new Result<>(pair, retCode, message);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    heatMapView.showLoading(false);
                    LegacyLogUtils.logVerbose(TAG, "getHeatMapAndAddressInfo -- finish");
                })
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        heatMapView.showHeatMap(result.data.first);
                        heatMapView.showAddress(result.data.second);
                    } else {
                        ApiErrorHelper.showResultError(result, true);
                    }
                });
    }

    /**
     * Reshapes {horizontal, vertical, points[]} into a FeatureCollection with one feature per
     * point. A JSONException is only logged and the partly built object is returned, for example
     * with just "type" set. An empty points array yields no "features" key.
     */
    public final JSONObject formatHeatMapJson(JSONObject heatMapJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            int horizontal = heatMapJson.getInt("horizontal");
            int vertical = heatMapJson.getInt("vertical");

            jsonObject.put("type", "FeatureCollection");

            // a single point is put explicitly as a one-element "features" array
            JSONArray dataObjectList = heatMapJson.getJSONArray("points");
            // accumulate stores a plain object on its first call and only turns the key into an
            // array on the second call, so this loop is used only for two or more points.
            if (dataObjectList.length() > 1) {
                for (int index = 0; index < dataObjectList.length(); index++) {
                    JSONObject dataObject = dataObjectList.getJSONObject(index);
                    jsonObject.accumulate("features", buildFeature(dataObject, horizontal, vertical));
                }
            } else if (dataObjectList.length() == 1) {
                JSONObject dataObject = dataObjectList.getJSONObject(0);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(buildFeature(dataObject, horizontal, vertical));
                jsonObject.put("features", jsonArray);
            }
        } catch (JSONException e) {
            LegacyLogUtils.logVerbose(TAG, "formatHeatMapJson: JSONException " + e);
        }

        return jsonObject;
    }

    /**
     * Builds a Polygon Feature whose properties carry the integer weight and whose geometry is one
     * ring of corners computed from the point and the horizontal and vertical values. It throws
     * JSONException if lat, lng or weight is missing.
     */
    public final JSONObject buildFeature(JSONObject dataJsonObject, int horizontal, int vertical) throws JSONException {

        double lat = dataJsonObject.getDouble("lat");
        double lng = dataJsonObject.getDouble("lng");

        int weight = dataJsonObject.getInt("weight");

        JSONObject Feature = new JSONObject();
        Feature.put("type", "Feature");

        JSONObject Properties = new JSONObject();
        Properties.put("weight", weight);
        Feature.put("properties", Properties);

        JSONObject Geometry = new JSONObject();
        Geometry.put("type", "Polygon");
        // Longitude is passed before latitude here, the reverse of the order in which the point
        // was read.
        double[][] boundingCorners = GeoCoordinateUtils.computeBoundingCorners(lng, lat, horizontal, vertical);
        JSONArray coordinates = new JSONArray();
        coordinates.put(new JSONArray(boundingCorners));
        Geometry.put("coordinates", coordinates);
        Feature.put("geometry", Geometry);

        return Feature;
    }

    /**
     * Reverse-geocodes the coordinate. A response maps to retcode 0 with the first formatted
     * address, or "" when there are no results. Any error maps to retcode 1, with the raw
     * coordinate string as data and the GPS error text as the message.
     */
    public final Single<Result<String>> getAddress(LatLng latLng) {

        // Uses Double.toString formatting, so 1.3 and 103.8 give "1.3,103.8"; this string is also
        // the fallback data on failure.
        String address = latLng.latitude + "," + latLng.longitude;

        return NetClient.createRetrofit("https://maps.googleapis.com/maps/", 10L)
                .create(GeocodeApi.class)
                .getLocation(address, context.getString(StringResourceIds.google_maps_key))
                .map(info -> {

                    String strAddress = null;
                    List<LocationInfo.LocationResult> results = info.results;
                    if (results != null && !results.isEmpty()) {
                        strAddress = info.results.get(0).formattedAddress;
                    }

                    return new Result<>(strAddress != null ? strAddress : "", 0, context.getString(StringResourceIds.title_success));
                })
                .onErrorReturn(error -> {
                    LegacyLogUtils.logFatal("get p2p heat map address :" + error);
                    return new Result<>(address, 1, context.getString(StringResourceIds.google_gps_error));
                });
    }

    /**
     * Parses the response position into heatMapJson, using it as is when isAbsolute() is true and
     * reshaping it with formatHeatMapJson otherwise. A non-success response keeps the server
     * message but forces data to null and retcode to 1. Exceptions from the call, or from parsing
     * inside map, are caught by onErrorReturn with retcode 1.
     */
    public final Single<Result<HeatMapResp>> getHeatMap(long shipperId, double lat, double lng) {

        return ServiceProvider.getInstance().getP2pService()
                .getHeatMapDetail(shipperId, lat, lng)
                .map((result) -> {
                    if (result.isStrictSuccess()) {
                        HeatMapResp data = result.data;
                        if (data.isAbsolute()) {
                            data.setHeatMapJson(new JSONObject(data.getPosition().toString()));
                        } else {
                            data.setHeatMapJson(formatHeatMapJson(new JSONObject(data.getPosition().toString())));
                        }
                        return new Result<>(data, result.retcode, result.message);
                    } else {
                        return new Result<HeatMapResp>(null, 1, result.message);
                    }
                })
                .onErrorReturn(error -> {
                    LegacyLogUtils.logFatal("get p2p heat map :" + error);
                    return new Result<HeatMapResp>(null, 1, ApiErrorHelper.getErrorMessage(error));
                });
    }

}
