/*
 * Shows a location-upload check screen: a map pinned at the override position, its
 * reverse-geocoded address, and status rows fed by GpsUploadCheckHelper. initViews asks for the
 * map asynchronously, sets up a bottom sheet mirrored by a checkbox, draws the status rows and
 * starts the address lookup. The map and the geocode result can arrive in either order, so the
 * result is cached in lastDisplay and showLocation is run again from setupMap. The helper's
 * listener and a sticky EventBus subscription keep the rows and the fake-GPS banner current until
 * onDestroy unregisters both. Most methods first ask PatchProxy whether a patch handles the call
 * and return early if it does.
 */
package com.dalveren.spx.p2p.ui.activity.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.event.FakeGpsFlagChangedEvent;
import com.dalveren.spx.base.helper.GpsUploadCheckHelper;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.network.service.GeocodeApi;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.CustomInfoWindowAdapter;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.ui.widget.dialog.CommonDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/gps/GpsUploadCheckActivity")
public class GpsUploadCheckActivity extends BaseActivity {
    /**
     * Static hook that PatchProxy reads in each guard; when a guard reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launches this screen with an explicit intent built from the given context.
     */
    public static void start(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16188, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        context.startActivity((new Intent(context, GpsUploadCheckActivity.class)));
    }

    // Fallback for a failed geocode: shows the raw coordinates instead.
    public static String passThrough(String fallbackText, Throwable throwable) throws Exception {

        // The throwable is ignored, so whatever error ended the geocode call, the caller gets
        // fallbackText back unchanged; reverseGeocode passes the "lat,lng" text here.
        return fallbackText;
    }

    /**
     * These fields are filled by GpsUploadCheckActivity_ViewBinding during ButterKnife.bind in
     * onCreate; they are null before that and after unbind.
     */
    @BindView(ViewIds.nsv_bottom_sheet)
    public View mNsvBottomSheet;
    @BindView(ViewIds.container_fake_gps)
    public ViewGroup mFakeGpsContainer;
    @BindView(ViewIds.cb_toggle_bottom_sheet)
    public CheckBox mCbToggleBottomSheet;
    @BindView(ViewIds.tv_last_location)
    public TextView mTvLastLocation;
    @BindView(ViewIds.tv_compare_location)
    public TextView mTvCompareLocation;
    @BindView(ViewIds.view_compare)
    public View mCompareView;
    @BindView(ViewIds.tv_see_more)
    public TextView mTvSeeMore;
    @BindView(ViewIds.tv_last_location_time)
    public TextView mTvLastLocationTime;
    @BindView(ViewIds.tv_network_info)
    public TextView mTvNetworkInfo;
    @BindView(ViewIds.tv_gps_info)
    public TextView mTvGpsInfo;
    @BindView(ViewIds.tv_open_gps)
    public TextView mTvOpenGps;
    @BindView(ViewIds.tv_gms_info)
    public TextView mTvGmsInfo;
    @BindView(ViewIds.tv_show_gms_tip)
    public TextView mTvShowGmsTip;
    @BindView(ViewIds.tv_floating_info)
    public TextView mTvFloatingInfo;
    @BindView(ViewIds.tv_enable_floating)
    public TextView mTvEnableFloating;

    /**
     * Looked up in initViews; the map itself arrives later through getMapAsync.
     */
    public SupportMapFragment mapFragment;

    /**
     * Stays null until setupMap runs, so showLocation and the location button check it before use.
     */
    public GoogleMap map;

    /**
     * Its collapsed state corresponds to the checkbox being checked, and expanded to unchecked.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;

    /**
     * Created in onCreate before initViews, because refreshStatus reads it on the first draw.
     */
    public GpsUploadCheckHelper helper;

    /**
     * Latest text and position from buildDisplay, kept so setupMap can draw it if the map becomes
     * ready after the lookup has finished.
     */
    public LocationDisplay lastDisplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16189,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(LayoutIds.activity_gps_upload_check);
        ButterKnife.bind(this);

        helper = new GpsUploadCheckHelper(this);

        initViews();

        // Registered after initViews; the sticky FakeGpsFlagChangedEvent can be delivered right on
        // registration, and its handler needs mFakeGpsContainer already bound.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16190, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // The cast assumes map_fragment in the layout is a SupportMapFragment.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map_fragment);
        // setupMap is called back once the map is ready, which may be before or after the address
        // lookup below completes.
        mapFragment.getMapAsync(this::setupMap);

        bottomSheetBehavior = BottomSheetBehavior.from(mNsvBottomSheet);
        // Starts collapsed with the checkbox checked, the same mapping both listeners below keep:
        // checked means collapsed, unchecked means expanded.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mCbToggleBottomSheet.setChecked(true);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the fully expanded and collapsed states update the checkbox; dragging and
                // settling states leave it as it was.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mCbToggleBottomSheet.setChecked(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mCbToggleBottomSheet.setChecked(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        mCbToggleBottomSheet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 16204, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)
                    .isSupported) {
                return;
            }
            if (isChecked) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // Draw the rows once now, then hand refreshStatus to the helper as its callback; onDestroy
        // removes it again.
        refreshStatus();
        helper.registerListener(this::refreshStatus);

        // Once the compare view has a height, shorten the address and offer "see more".
        mCompareView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                // The listener is removed on the first positive height so the two-line limit is
                // applied once; left in place, a later layout would collapse the address again
                // after See more expanded it.
                if (bottom - top > 0) {
                    mCompareView.removeOnLayoutChangeListener(this);
                    // Posted rather than applied inside the layout callback, so the text change
                    // runs after the current layout pass.
                    v.post(() -> {
                        mTvLastLocation.setMaxLines(2);
                        mTvSeeMore.setVisibility(View.VISIBLE);
                    });
                }
            }
        });

        // Without an override location only the placeholder text is shown and the map stays
        // unpinned, since buildDisplay gets no GeoInfo.
        GeoInfo geoInfo = LocationUtils.getOverrideGeoInfo();
        if (geoInfo == null) {
            lastDisplay = buildDisplay(null, null);
            showLocation(lastDisplay);
        } else {
            // The timestamp is taken as seconds and multiplied by 1000L into milliseconds, in long
            // arithmetic, before formatting.
            mTvLastLocationTime.setText(FormatUtils.formatDate(geoInfo.getTimestamp() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            loadAddress(geoInfo);
        }
    }

    public final void loadAddress(@NonNull GeoInfo geoInfo) {
        if (PatchProxy.proxy(new Object[]{geoInfo}, this, changeQuickRedirect, false, 16193,
                new Class[]{GeoInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The indicator is switched off in doFinally, so it clears on success, on error and on
        // disposal alike.
        setLoadingVisible(true);
        addDisposables(
                reverseGeocode(geoInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16203, new Class[0],
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            setLoadingVisible(false);
                        })
                        .subscribe(address -> {
                            if (PatchProxy.proxy(new Object[]{geoInfo, address}, this, changeQuickRedirect, false, 16202,
                                    new Class[]{GeoInfo.class, String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            lastDisplay = buildDisplay(address, geoInfo);
                            showLocation(lastDisplay);
                        })
        );
    }

    public final Single<String> reverseGeocode(@NonNull GeoInfo geoInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{geoInfo}, this, changeQuickRedirect, false,
                16194, new Class[]{GeoInfo.class},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Example: latitude 1.5 and longitude 103.8 give the query "1.5,103.8"; a response with
        // results yields the first result's formattedAddress, a null or empty result list yields
        // "", and any error yields "1.5,103.8" itself.
        String content = geoInfo.getLatitude() + "," + geoInfo.getLongitude();

        // A Retrofit client for the Maps base URL is built on every call rather than reused.
        GeocodeApi mapsService = NetClient
                .createRetrofit("https://maps.googleapis.com/maps/", 10L)
                .create(GeocodeApi.class);
        // The API key comes from the google_maps_key string resource.
        return mapsService.getLocation(content, getString(StringResourceIds.google_maps_key))
                .map(LocationInfo -> {
                    PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{LocationInfo}, null,
                            changeQuickRedirect, true, 16201,
                            new Class[]{LocationInfo.class},
                            String.class);
                    if (mapProxyResult.isSupported) {
                        return (String) mapProxyResult.result;
                    }
                    String ret = null;
                    List<LocationInfo.LocationResult> results = LocationInfo.results;
                    if (results != null && !results.isEmpty()) {
                        ret = LocationInfo.results.get(0).formattedAddress;
                    }
                    // An empty string, not null, is returned because RxJava rejects null values;
                    // buildDisplay then swaps it for the placeholder.
                    return ret == null ? "" : ret;
                })
                .onErrorReturn(new ErrorFallback(content));
    }

    public final LocationDisplay buildDisplay(@Nullable String address, @Nullable GeoInfo geoInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{address, geoInfo}, this, changeQuickRedirect,
                false, 16191,
                new Class[]{String.class, GeoInfo.class},
                LocationDisplay.class);
        if (proxyResult.isSupported) {
            return (LocationDisplay) proxyResult.result;
        }
        // Both null and "" take the placeholder, so a position with no address found still shows
        // the no-location text while its pin is drawn.
        if (TextUtils.isEmpty(address)) {
            address = getString(StringResourceIds.no_location_uploaded);
        }
        return new LocationDisplay(address, geoInfo);
    }

    public void showLocation(@NonNull LocationDisplay display) {
        if (PatchProxy.proxy(new Object[]{display}, this, changeQuickRedirect, false, 16192,
                new Class[]{LocationDisplay.class},
                Void.TYPE).isSupported) {
            return;
        }
        mTvLastLocation.setText(display.getAddress());
        mTvCompareLocation.setText(display.getAddress());
        // A display without GeoInfo only updates the text, as there is nothing to pin.
        if (display.getGeoInfo() == null) {
            return;
        }
        // If the map is not ready yet, setupMap redraws lastDisplay once it is.
        if (map == null) {
            return;
        }

        GeoInfo geoInfo = display.getGeoInfo();
        LatLng anchorLatLng = new LatLng(geoInfo.getLatitude(), geoInfo.getLongitude());

        // Clearing first keeps a single pin when a location is shown again.
        map.clear();

        map.addMarker(new MarkerOptions()
                .position(anchorLatLng)
                .icon(LocationUtils.vectorToBitmapDescriptor(this, DrawableRes2.ic_pinned)));

        // Zoom level 13 is also what the location button uses.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(anchorLatLng, 13));
    }

    public void refreshStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16197, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // checkAll must run first; the is* getters below report what it found.
        helper.checkAll();

        // Each row follows one pattern: text and start icon switch between success and failed
        // forms, and the matching action link is hidden when the check passes. The zeros leave the
        // top, end and bottom drawable slots empty.
        mTvNetworkInfo.setText(helper.isNetworkEnabled() ? StringResourceIds.network_connection : StringResourceIds.no_network_connection);
        mTvNetworkInfo
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        helper.isNetworkEnabled() ? DrawableRes2.ic_success_22 : DrawableRes2.ic_failed_22,
                        0, 0, 0);
        mTvGpsInfo.setText(helper.isGpsEnabled() ? StringResourceIds.location_services : StringResourceIds.no_location_services);
        mTvGpsInfo
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        helper.isGpsEnabled() ? DrawableRes2.ic_success_22 : DrawableRes2.ic_failed_22,
                        0, 0, 0);
        mTvOpenGps.setVisibility(helper.isGpsEnabled() ? View.GONE : View.VISIBLE);
        // The GMS row is driven by isOverlayEnabled.
        mTvGmsInfo.setText(helper.isOverlayEnabled() ? StringResourceIds.gms_services : StringResourceIds.no_gms_services);
        mTvGmsInfo
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        helper.isOverlayEnabled() ? DrawableRes2.ic_success_22 : DrawableRes2.ic_failed_22,
                        0, 0, 0);
        mTvShowGmsTip.setVisibility(helper.isOverlayEnabled() ? View.GONE : View.VISIBLE);
        mTvFloatingInfo.setText(helper.isFloatingEnabled() ? StringResourceIds.allow_pn_window : StringResourceIds.allow_pn_window);
        mTvFloatingInfo
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        helper.isFloatingEnabled() ? DrawableRes2.ic_success_22 : DrawableRes2.ic_failed_22,
                        0, 0, 0);
        mTvEnableFloating.setVisibility(helper.isFloatingEnabled() ? View.GONE : View.VISIBLE);
    }

    public final void setupMap(GoogleMap googleMap) {
        if (PatchProxy.proxy(new Object[]{googleMap}, this, changeQuickRedirect, false, 16199,
                new Class[]{GoogleMap.class}, Void.TYPE).isSupported) {
            return;
        }
        map = googleMap;
        map.setInfoWindowAdapter(new CustomInfoWindowAdapter(this));
        map.setBuildingsEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // setMyLocationEnabled needs the fine-location permission, so the my-location layer is
        // only switched on when it is granted; the map toolbar and the built-in location button
        // stay hidden.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            UiSettings settings = map.getUiSettings();
            settings.setMapToolbarEnabled(false);
            settings.setMyLocationButtonEnabled(false);
        }

        // Replays a lookup that finished before the map was ready.
        if (lastDisplay != null) {
            showLocation(lastDisplay);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16198, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // A limit of 100 lines lifts the two-line limit set by the layout listener, and the link
        // hides because there is nothing more to show.
        if (id == ViewIds.tv_see_more) {
            mTvSeeMore.setVisibility(View.GONE);
            mTvLastLocation.setMaxLines(100);
        } else if (id == ViewIds.fab_location) {
            // Taps are ignored until setupMap has stored the map.
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationUtils.getLastGeoInfo().newLatLng(), 13f));
            }
        } else if (id == ViewIds.tv_improve_accuracy_tip) {

            // Both tip dialogs show only a confirm button, whose click listener is set to null.
            new CommonDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setText(ViewIds.tv_title, StringResourceIds.title_notification)
                    .setText(ViewIds.tv_message, StringResourceIds.p2p_hint_improve_gps_accuracy)
                    .setVisibility(ViewIds.tv_cancel, View.GONE)
                    .setText(ViewIds.tv_confirm, StringResourceIds.ok)
                    .setOnClickListener(ViewIds.tv_confirm, null)
                    .show();
        } else if (id == ViewIds.tv_open_gps) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (id == ViewIds.tv_show_gms_tip) {
            new CommonDialog(this, LayoutIds.dialog_notify_normal_new)
                    .setText(ViewIds.tv_title, StringResourceIds.title_notification)
                    .setText(ViewIds.tv_message, StringResourceIds.p2p_hint_download_gms)
                    .setVisibility(ViewIds.tv_cancel, View.GONE)
                    .setText(ViewIds.tv_confirm, StringResourceIds.ok)
                    .setOnClickListener(ViewIds.tv_confirm, null)
                    .show();
        } else if (id == ViewIds.tv_enable_floating) {
            // The overlay-permission screen exists only from API 23, so on older versions the tap
            // does nothing. Request code 1011 has no result handler here; onResume rechecks the
            // floating state instead when the user returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())),
                        1011);

            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FakeGpsFlagChangedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16200,
                new Class[]{FakeGpsFlagChangedEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A flag of 1 shows the fake-GPS container; any other value hides it. Because the
        // subscription is sticky, the last posted event also arrives on registration.
        if (event.getFakeGpsFlag() == 1) {
            mFakeGpsContainer.setVisibility(View.VISIBLE);
        } else {
            mFakeGpsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16205, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16195, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Rechecks the floating-window state on every return to the screen, including coming back
        // from the overlay settings page.
        helper.checkWhetherFloatingStateChanged();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16206, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16196, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onDestroy();
        // Unregistering both stops events and helper callbacks from reaching the views of a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        helper.unregisterListener();
    }

    /**
     * Pairs the text to show with its position; when built by buildDisplay the address is never
     * empty, and a null geoInfo means there is no position to pin.
     */
    public static class LocationDisplay {
        public String address;
        public GeoInfo geoInfo;

        public LocationDisplay(String address, GeoInfo geoInfo) {
            this.address = address;
            this.geoInfo = geoInfo;
        }

        public GeoInfo getGeoInfo() {
            return geoInfo;
        }

        public String getAddress() {
            return address;
        }
    }
}
