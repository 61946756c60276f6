/*
 * Shows a map centred on an address passed in by the caller. It also lets the user retype the
 * address, jump to the device position, and draw walking routes to the geocoded point. After
 * onCreate binds the views and requests the map, onMapReady stores the map and starts
 * geocodeAddress. That resolves the address text on a background thread, reports the raw response
 * through uploadGeocode, and then, on the UI thread, moves the camera and stores the result in
 * location. onRoute and the delayed routeTask read that location and hand it to drawRoute, which
 * fetches directions in the background and adds the polylines on the UI thread. Each named method
 * of the activity first asks PatchProxy whether the call is handled elsewhere, and if so returns
 * without running its own body.
 */
package com.dalveren.spx.base.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.location.DirectionInfo;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.bean.location.LocationInfo.LatInfo;
import com.dalveren.spx.base.bean.log.ApiCallEntity;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.R;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.service.DirectionsApi;
import com.dalveren.spx.base.network.service.DriverApi;
import com.dalveren.spx.base.network.service.GeocodeApi;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;

public class LocationActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Passed to every PatchProxy.proxy call in this class, each time with a different number per
     * method; the returned isSupported flag decides whether the rest of the method runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.iv_back) public ImageView backIv;
    @BindView(R.id.address_input) public AutoCompleteTextView mAddressInput;
    @BindView(R.id.iv_enter) public ImageView enterIv;
    @BindView(R.id.route_icon) public ImageView routeIcon;
    @BindView(R.id.location_icon) public ImageView locationIcon;
    /**
     * Assigned only in onMapReady and cleared in onDestroy; onLocate, onRoute and moveCamera check
     * it for null before touching the map.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public Unbinder unbinder;
    /**
     * Result of the last geocodeAddress run, or null when neither a match nor a last known
     * position was found; it is the route target for onRoute and routeTask.
     */
    public LatInfo location;
    /**
     * Address text to geocode: set from the launch intent in onCreate and from the input box in
     * onEnter.
     */
    public String address = "";
    /**
     * True after onLocate centred the camera on the device position, false after geocodeAddress
     * centred it on the address; onLocate uses it to alternate between the two targets.
     */
    public boolean moved = false;

    /**
     * Puts the address into the "map_address" extra, which onCreate reads back into address and
     * the input box.
     */
    public static void start(Context context, String address) {
        if (PatchProxy.proxy(
                        new Object[] {context, address}, null, changeQuickRedirect, true, 8530,
                        new Class[] {Context.class, String.class}, void.class)
                .isSupported) return;
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("map_address", address);
        context.startActivity(intent);
    }

    /**
     * Only called from moveCamera after its null check, so map is non-null here. Location
     * permission is never requested here; with none granted, only the map type changes.
     */
    public final void enableMyLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8536,
                        new Class[0], void.class).isSupported) return;

        // 1 is GoogleMap.MAP_TYPE_NORMAL.
        map.setMapType(1);

        // Both checks must fail for the early return, so either permission alone is enough;
        // setMyLocationEnabled throws a SecurityException when neither is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            map.setMyLocationEnabled(true);
            UiSettings mapUiSettings = map.getUiSettings();
            mapUiSettings.setMyLocationButtonEnabled(true);
            mapUiSettings.setCompassEnabled(false);
        }
    }

    /**
     * The HTTP call and polyline decoding run on a Bolts background thread; the continuation adds
     * the lines on the UI thread, where map objects must be changed. Any failure in the background
     * step is logged and yields null, and then nothing is drawn. Repeated calls add more polylines
     * without removing earlier ones.
     */
    public final void drawRoute(LatInfo destination) {
        if (PatchProxy.proxy(new Object[] {destination}, this, changeQuickRedirect, false, 8543,
                        new Class[] {LatInfo.class}, void.class).isSupported) return;

        Task.callInBackground(
                        new Callable<ArrayList<PolylineOptions>>() {
                            @Override
                            public ArrayList<PolylineOptions> call() throws Exception {
                                // Base URL for the Retrofit client; the path and query come from
                                // the DirectionsApi interface.
                                String directionApiUrl = "https://maps.googleapis.com/maps/";
                                DirectionsApi directionsApi =
                                        NetClient.createRetrofit(directionApiUrl, 10L).create(DirectionsApi.class);
                                // The origin comes from static fields on LocationInfo, not from
                                // the map's my-location layer.
                                LatInfo myLocation = new LatInfo();
                                myLocation.lat = LocationInfo.myLat;
                                myLocation.lng = LocationInfo.myLng;
                                Call<DirectionInfo> call =
                                        directionsApi.getDirections(
                                                toLatLngString(myLocation),
                                                toLatLngString(destination),
                                                false,
                                                "walking");
                                try {
                                    Response<DirectionInfo> response = call.execute();
                                    if (response != null && response.body() != null) {
                                        DirectionInfo directionInfo = response.body();
                                        if (directionInfo != null
                                                && directionInfo.routes != null) {
                                            ArrayList<PolylineOptions> polylineList = new ArrayList<>();
                                            // One PolylineOptions is built per route. Only the
                                            // first leg of a route is read, and the decoded points
                                            // of its steps are joined in order; for example, two
                                            // steps decoding to 3 and 4 points give one polyline
                                            // of 7 points.
                                            for (int i = 0; i < directionInfo.routes.size(); i++) {
                                                ArrayList<LatLng> decodedPolyline = new ArrayList<>();
                                                PolylineOptions polyline = new PolylineOptions();
                                                DirectionInfo.RouteInfo routeInfo =
                                                        directionInfo.routes.get(i);
                                                // A route with null legs still gets an empty
                                                // PolylineOptions added below, which draws nothing.
                                                if (routeInfo != null && routeInfo.legs != null) {
                                                    DirectionInfo.StepInfo stepInfo =
                                                            routeInfo.legs.get(0);
                                                    for (int j = 0; j < stepInfo.steps.size(); j++) {
                                                        String polylineEncoded =
                                                                stepInfo.steps
                                                                        .get(j)
                                                                        .polyline
                                                                        .get("points");
                                                        decodedPolyline.addAll(
                                                                LocationUtils.decodePolyline(polylineEncoded));
                                                    }
                                                    polyline.addAll(decodedPolyline);
                                                    // Width is in screen pixels; the colour comes from
                                                    // resources.
                                                    polyline.width(6);
                                                    polyline.color(
                                                            getResources()
                                                                    .getColor(R.color.sr_polyline_color));
                                                }
                                                polylineList.add(polyline);
                                            }
                                            return polylineList;
                                        }
                                    }
                                } catch (Exception | Error e) {
                                    Logger2.error("LocationActivity", "directions", e);
                                }
                                // Reached on a null body, null routes, or any caught exception;
                                // the continuation reads null as nothing to draw.
                                return null;
                            }
                        })
                .continueWith(
                        new Continuation<ArrayList<PolylineOptions>, Object>() {
                            @Override
                            public Object then(Task<ArrayList<PolylineOptions>> task)
                                    throws Exception {
                                // The background callable catches Exception and Error, so its
                                // result here is either a list or null.
                                if (task != null && task.getResult() != null) {
                                    for (PolylineOptions polyline : task.getResult()) {
                                        map.addPolyline(polyline);
                                    }
                                }

                                return null;
                            }
                        },
                        Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds "lat,lng" with Java's default double formatting; for example, lat 1.5 and lng 2.25
     * give "1.5,2.25". This is the form used for the directions origin and destination. loc must
     * be non-null.
     */
    public final String toLatLngString(LatInfo loc) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {loc}, this, changeQuickRedirect, false, 8542,
                        new Class[] {LatInfo.class}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;

        return loc.lat + "," + loc.lng;
    }

    /**
     * Reports a geocode request URL and its raw JSON response to the driver API. A result that is
     * not successful becomes an error in map. doOnError then logs it, bumps the counter and sleeps
     * 3 seconds, and retry(2) resubscribes, so there are at most three attempts in all.
     */
    public final void uploadGeocode(String url, String geocode) {
        if (PatchProxy.proxy(new Object[] {url, geocode}, this, changeQuickRedirect, false, 8535,
                        new Class[] {String.class, String.class}, void.class).isSupported) return;

        // The single-argument decode uses the platform default charset; for example, "%2C" becomes
        // "," and "+" becomes a space.
        String realName = URLDecoder.decode(url);
        ApiCallEntity entity = new ApiCallEntity(realName, geocode);
        // Shared by both lambdas across resubscriptions, so the logged count is the number of
        // failed attempts so far: 0 on the first try, 1 after one failure.
        AtomicInteger retry = new AtomicInteger(0);
        NetClient.getDefaultService().create(DriverApi.class)
                .uploadApiCall(entity)
                .map(
                        result -> {
                            PatchProxyResult proxyResult =
                                    PatchProxy.proxy(
                                            new Object[] {
                                                retry, result
                                            },
                                            null,
                                            changeQuickRedirect,
                                            true,
                                            8545,
                                            new Class[] {AtomicInteger.class, Result.class},
                                            Result.class);
                            if (proxyResult.isSupported)
                                return (Result) proxyResult.result;

                            // Throwing turns a server-reported failure into an error signal, so it
                            // takes the same retry path as a network error.
                            if (!result.isSuccess()) {
                                Logger2.info("upload geocode call fail, retry count=" + retry.get());
                                throw new Exception(
                                        "result is not success: " + String.valueOf(result));
                            } else {
                                Logger2.info(
                                        "upload geocode call success, retry count=" + retry.get());
                                return result;
                            }
                        })
                .doOnError(
                        throwable -> {
                            if (PatchProxy.proxy(new Object[] {retry, throwable}, null,
                                            changeQuickRedirect, true, 8544,
                                            new Class[] {AtomicInteger.class, Throwable.class},
                                            void.class).isSupported) return;

                            Logger2.error("upload geocode call exception: " + throwable);
                            retry.incrementAndGet();
                            // Blocks the thread that delivers the error for 3 seconds; this is the
                            // only delay between attempts.
                            SystemClock.sleep(3 * 1000);
                        })
                .retry(2L)
                .subscribe();
    }

    /**
     * Called once the fragment's getMapAsync completes. The map must be stored before
     * geocodeAddress runs, because moveCamera only places the marker and camera when map is
     * non-null.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        if (PatchProxy.proxy(new Object[] {map}, this, changeQuickRedirect, false, 8533,
                        new Class[] {GoogleMap.class}, void.class).isSupported) return;

        this.map = map;
        map.setBuildingsEnabled(false);
        geocodeAddress();
    }

    @OnClick
    public void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8537, new Class[0],
                        void.class).isSupported) return;

        finish();
    }

    /**
     * geocodeAddress is not started here; it waits for onMapReady so the result has a map to move.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false,
                        8531, new Class[] {Bundle.class}, void.class).isSupported) return;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_content);
        unbinder = ButterKnife.bind(this);
        mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mapFragment.onLowMemory();
        mapFragment.getMapAsync(this);
        // getStringExtra returns null when the extra is absent, and that null then replaces the ""
        // default of address.
        final Intent intent = getIntent();
        if (intent != null) {
            address = intent.getStringExtra("map_address");
            mAddressInput.setText(address);
        }
    }

    /**
     * Releases view bindings, clears map objects, and drops any pending routeTask so a delayed
     * drawRoute cannot run after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8532, new Class[0],
                        void.class).isSupported) return;

        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (map != null) {
            map.clear();
            map = null;
        }
        // MAIN is static and outlives the activity, so a routeTask still queued from onRoute would
        // otherwise run later against this instance.
        MAIN.removeCallbacks(routeTask);
    }

    /**
     * Takes the typed text as the new address and hides the keyboard, then geocodes again. The
     * earlier marker stays, since moveCamera only ever adds markers.
     */
    @OnClick
    public void onEnter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8538, new Class[0],
                        void.class).isSupported) return;

        if (mAddressInput.getText() != null) {
            address = mAddressInput.getText().toString();
            mAddressInput.clearFocus();
        }
        // HIDE_NOT_ALWAYS with toggleSoftInput flips keyboard visibility; isActive only reports
        // that the input method is in use.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        geocodeAddress();
    }

    /**
     * Alternates the camera target. The first tap (moved false) centres on the device position and
     * sets moved true; the next tap re-runs geocodeAddress, which centres on the address and sets
     * moved back to false.
     */
    @OnClick
    public void onLocate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8540, new Class[0],
                        void.class).isSupported) return;

        if (map == null) {
            return;
        }
        if (!moved) {
            LatLng position = new LatLng(LocationInfo.myLat, LocationInfo.myLng);
            moveCamera(position, true);
        } else {
            geocodeAddress();
        }
    }

    /**
     * If geocodeAddress has not set location yet, routeTask is posted to run once after 1000 ms.
     * If location is still null by then, nothing is drawn and the tap must be repeated.
     */
    @OnClick
    public void onRoute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8539, new Class[0],
                        void.class).isSupported) return;

        if (map == null) {
            return;
        }
        if (location != null) {
            drawRoute(location);
        } else {
            MAIN.postDelayed(routeTask, 1000);
        }
    }

    // 移动poi图标和摄像头的作用要在地图
    public final void moveCamera(LatLng latLng, boolean moved) {
        // The moved parameter shadows the field and is passed to PatchProxy as a Byte of 1 or 0.
        // Each call with a map present adds a new marker and leaves the old ones in place.
        if (PatchProxy.proxy(new Object[] {latLng, new Byte(moved ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 8541,
                        new Class[] {LatLng.class, boolean.class}, void.class).isSupported) return;

        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(latLng.latitude, latLng.longitude));
        // 地图缩放级别
        builder.zoom(15.5f);
        // 从正北开始，顺时针旋转角度(即方向角bearing)
        builder.bearing(0.0f);
        // 设置目标地图夹角
        builder.tilt(25f);
        CameraPosition position = builder.build();
        // Without a map, nothing is drawn, but the moved flag below is still updated.
        if (map != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position.target);
            map.addMarker(markerOptions).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_once));
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            // 开启定位图层
            enableMyLocation();
        }
        // Records for onLocate which target the camera last used: true for the device position,
        // false for the geocoded address.
        this.moved = moved;
    }

    // 地址编码
    public final void geocodeAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8534, new Class[0],
                        void.class).isSupported) return;

        // Looks up address on a background thread, then centres the map on the first result on the
        // UI thread. If nothing usable comes back, it falls back to
        // the driver's last known position and shows a toast.
        Task.callInBackground(
                        new Callable<LatInfo>() {
                            @Override
                            public LatInfo call() throws Exception {
                                String geoCodeApiUrl = "https://maps.googleapis.com/maps/";
                                // The variable name aside, this is the geocoding client; the
                                // address text and the API key from string resources go into the
                                // request.
                                GeocodeApi directionsApi =
                                        NetClient.createRetrofit(geoCodeApiUrl, 10L).create(GeocodeApi.class);
                                Call<JsonObject> call =
                                        directionsApi.geocode(address, getString(R.string.google_maps_key));
                                try {
                                    Response<JsonObject> response =
                                            call.execute(); // Use execute() to make call synchronously.
                                    // The body is turned back into a string once, so the same text
                                    // is both uploaded verbatim and parsed into LocationInfo.
                                    if (response != null && response.body() != null) {
                                        final String result = response.body().toString();
                                        // Runs before parsing, so the raw response is reported
                                        // even when it holds no usable result.
                                        uploadGeocode(call.request().url().toString(), result);
                                        LocationInfo directionInfo =
                                                new Gson().fromJson(result, LocationInfo.class);
                                        // Only the first result's geometry.location is used; any
                                        // missing level in that chain leads to null.
                                        if (directionInfo != null
                                                && directionInfo.results != null
                                                && directionInfo.results.size() > 0
                                                && directionInfo.results.get(0).geometry != null
                                                && directionInfo.results.get(0).geometry.location != null) {
                                            return directionInfo.results.get(0).geometry.location;
                                        }
                                    }
                                } catch (IOException | Error e) {
                                    Logger2.error("LocationActivity", "geocode", e);
                                }

                                return null;
                            }
                        })
                .continueWith(
                        new Continuation<LatInfo, Object>() {
                            // Runs on the UI thread because moveCamera, the toast and the icon
                            // visibility all change views or the map.
                            @Override
                            public LatInfo then(Task<LatInfo> task) throws Exception {
                                if (task != null) {
                                    LatInfo result = task.getResult();
                                    if (result == null) {
                                        // The fallback may itself be null. In that case the camera
                                        // stays put and location stays null.
                                        // the driver's last known position, when there is one
                                        if (LocationUtils.getLastLatitude() != 0 || LocationUtils.getLastLongitude() != 0) {
                                            // Reached when either last coordinate is non-zero; a
                                            // last position of exactly 0, 0 counts as none.
                                            result = new LatInfo();
                                            result.lat = LocationUtils.getLastLatitude();
                                            result.lng = LocationUtils.getLastLongitude();
                                        }
                                        // The toast shows whenever the lookup returned nothing,
                                        // whether or not a fallback position was found.
                                        ToastUtils.showShortToast(R.string.address_need_stand);
                                    }
                                    if (result != null) {
                                        moveCamera(new LatLng(result.lat, result.lng), false);
                                    }
                                    // Overwrites any earlier location, even with null, so a failed
                                    // lookup also clears the route target.
                                    location = result;
                                    // The locate icon becomes visible after the first lookup
                                    // finishes, even if that lookup failed.
                                    locationIcon.setVisibility(View.VISIBLE);
                                    return result;
                                }
                                return null;
                            }
                        },
                        Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Static and bound to the main looper, so it is shared by all instances; here it only delays
     * routeTask.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread after onRoute's 1000 ms delay, and draws only if geocodeAddress has
     * set location by then.
     */
    public Runnable routeTask = new Runnable() {
        @Override
        public void run() {
            if (location != null) {
                drawRoute(location);
            }
        }
    };
}
