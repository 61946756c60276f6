/*
 * Shows a Google Map of the area around a chosen point, with GeoJSON polygons shaded by their
 * "weight" property, plus an order density or scheduled-order count and a time line. onCreate
 * binds views and attaches the presenter, then initViews requests the map asynchronously and may
 * start the first-use guides. onMapReady picks the starting point in latLng, and later taps on the
 * map move it; each fetch sends timeType/scheduledTimeMillis and latLng to the presenter. The
 * presenter answers through showHeatMap, showAddress and showLoading. The time selector dialog
 * rewrites timeType and scheduledTimeMillis and refetches, while the map guide (4) hands over to
 * the density guide (8) through dismissGuide.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.collections.GroundOverlayManager;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.collections.PolygonManager;
import com.google.maps.android.collections.PolylineManager;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.p2p.bean.HeatMapResp;
import com.dalveren.spx.p2p.contract.P2PHeatMapPresenterContract;
import com.dalveren.spx.p2p.contract.P2PHeatMapViewContract;
import com.dalveren.spx.p2p.contract.presenter.P2PHeatMapPresenter;
import com.dalveren.spx.p2p.helper.P2PHeatMapGuideEnum;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.p2p.widget.HeatMapTimeSelectorDialog;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Route(path = "/p2p/P2PHeatMapActivity")
public class P2PHeatMapActivity extends BaseActivity
        implements
            P2PHeatMapViewContract {

    public static final String TAG = P2PHeatMapActivity.class.getSimpleName();

    public Unbinder unbinder;
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public HeatMapTimeSelectorDialog timeSelectorDialog;
    public MarkerManager markerManager;
    public GroundOverlayManager groundOverlayManager;
    public PolygonManager polygonManager;
    public PolylineManager polylineManager;

    /**
     * Never read in the code shown.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * 0 means current orders and sends 0 as the time to the presenter; any other value sends
     * scheduledTimeMillis. onConfirm treats type 1 as scheduled.
     */
    public int timeType = 0;
    public long scheduledTimeMillis;
    /**
     * Set only when a scheduled time (type 1) is confirmed; showHeatMap shows it in the time line
     * while timeType is not 0.
     */
    public String scheduledTimeText;
    /**
     * Formatted as HH:mm from the last current-mode response and passed to the time selector
     * dialog; it is null until such a response arrives.
     */
    public String updateTime;
    /**
     * Built during field initialisation with this activity; onCreate also calls attachView before
     * any fetch can run.
     */
    public P2PHeatMapPresenterContract presenter = new P2PHeatMapPresenter(this);

    @BindView(ViewIds.cl_location_container)
    public ConstraintLayout mClLocationContainer;

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;

    @BindView(ViewIds.location_address)
    public TextView mAddress;

    /**
     * Point whose heat map and address are requested. It stays null until onMapReady runs with
     * fine location permission granted, and map clicks replace it afterwards.
     */
    public LatLng latLng;
    public ViewGroup mapGuideContainer;
    public ViewGroup densityGuideContainer;
    /**
     * Index of the map guide page now shown; next and previous buttons move it by one through
     * showGuideStep.
     */
    public int guideStep = 0;

    @BindView(ViewIds.density)
    public TextView mDensity;
    @BindView(ViewIds.tv_update_time)
    public TextView mUpdateTime;
    @BindView(ViewIds.order_density)
    public TextView mDensityTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, P2PHeatMapActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin and createEnd bracket the whole creation, including view binding and guide
        // setup.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_heat_map);
        // Binding must come before any use of the @BindView fields, including the title listener
        // below and initViews.
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);
        mCommonTitle.setFirstRightIconListener(v -> {
            trackPageEvent("guide");
            onDescriptionClick();
        });
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public String getPageName() {
        return "order_heat_map";
    }

    public final void initViews() {
        // Empty argument shows the label with no time until the first response fills it.
        mUpdateTime.setText(getString(StringResourceIds.p2p_heat_map_current_update_time, ""));
        // Empty listener makes the container clickable, so taps on it are consumed instead of
        // falling through to the map underneath.
        mClLocationContainer.setOnClickListener(v -> {});
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(ViewIds.map_fragment);
        if (mapFragment != null) {
            // The map arrives later through onMapReady; until then googleMap is null and the
            // drawing and location code skips the map.
            mapFragment.getMapAsync(this::onMapReady);
        }
        showGuideIfNeeded(4);
    }

    // guide 4 is the map guide, guide 8 the order density guide
    public final void showGuideIfNeeded(int guide) {
        if (guide == 4) {
            if (!CacheAccess.AppSettings.isP2pHeatMapGuideShown(4)) {
                ViewStub stub = (ViewStub) findViewById(
                        ViewIds.view_stub_p2p_stub_guide_heat_map_map);
                stub.inflate();
                mapGuideContainer = (ViewGroup) findViewById(ViewIds.map_guide_container);
                // Empty listener consumes taps on the overlay so the map and buttons below cannot
                // be reached while the guide is shown.
                mapGuideContainer.setOnClickListener(view -> {});
                mapGuideContainer.findViewById(ViewIds.tv_skip)
                        .setOnClickListener(v -> dismissGuide(4));
                mapGuideContainer.findViewById(ViewIds.tv_next)
                        .setOnClickListener(v -> showGuideStep(mapGuideContainer, guideStep + 1));
                mapGuideContainer.findViewById(ViewIds.tv_previous)
                        .setOnClickListener(v -> showGuideStep(mapGuideContainer, guideStep - 1));
            }
        } else if (guide == 8) {
            if (!CacheAccess.AppSettings.isP2pHeatMapGuideShown(8)) {
                ViewStub stub = (ViewStub) findViewById(
                        ViewIds.view_stub_p2p_stub_guide_heat_map_order_density);
                stub.inflate();
                // In this file the density guide opens only through dismissGuide(4), after the map
                // guide is closed.
                densityGuideContainer = (ViewGroup) findViewById(ViewIds.density_guide_container);
                densityGuideContainer.setOnClickListener(view -> {});

                densityGuideContainer.findViewById(ViewIds.tv_got_it)
                        .setOnClickListener(v -> dismissGuide(8));
            }
        }
    }

    public final void showGuideStep(ViewGroup guide, int position) {
        // Going past the last enum entry closes the map guide, which in turn offers the density
        // guide; with three entries, next on step 2 asks for 3 and ends the guide.
        if (position >= P2PHeatMapGuideEnum.values().length) {
            dismissGuide(4);
            return;
        }
        P2PHeatMapGuideEnum currentGuide = P2PHeatMapGuideEnum.getGuide(position);
        // Any position for which getGuide returns null leaves the page and guideStep unchanged.
        if (currentGuide == null) {
            return;
        }
        ColorStateList primary = ColorStateList.valueOf(ContextCompat.getColor(
                this, ColorRes2.orange_common));
        ColorStateList gray = ColorStateList.valueOf(ContextCompat.getColor(
                this, ColorRes2.font_color_second_50));
        // All three dots are reset to gray first, then the current step's dot is tinted orange
        // below, so exactly one dot is highlighted.
        guide.findViewById(ViewIds.iv_dot0).setBackgroundTintList(gray);
        guide.findViewById(ViewIds.iv_dot1).setBackgroundTintList(gray);
        guide.findViewById(ViewIds.iv_dot2).setBackgroundTintList(gray);
        ((TextView) guide.findViewById(ViewIds.guide_title)).setText(getString(currentGuide.getTitle()));
        ((TextView) guide.findViewById(ViewIds.guide_description)).setText(getString(currentGuide.getDes()));
        ((ImageView) guide.findViewById(ViewIds.iv_small_map)).setImageResource(currentGuide.getImage());
        ((TextView) guide.findViewById(ViewIds.tv_previous)).setTextColor(ContextCompat.getColor(
                this, currentGuide.getNegativeTextColor()));
        ((TextView) guide.findViewById(ViewIds.tv_next)).setText(getString(currentGuide.getPositiveText()));
        guide.findViewById(currentGuide.getDot()).setBackgroundTintList(primary);
        // Stored last, so guideStep moves only when a valid page has been drawn.
        guideStep = position;
    }

    /**
     * 4 closes the map guide and chains to the density guide; any other value closes the density
     * guide. The flag for the given guide is saved afterwards, so it is not inflated again.
     */
    public final void dismissGuide(int from) {
        if (from == 4) {
            if (mapGuideContainer != null) {
                mapGuideContainer.setVisibility(View.GONE);
                // Nulling the reference marks the guide as closed; a repeated dismiss skips the
                // hide step.
                mapGuideContainer = null;
            }
            // Called before flag 4 is saved; it only reads flag 8.
            showGuideIfNeeded(8);
        } else {
            if (densityGuideContainer != null) {
                densityGuideContainer.setVisibility(View.GONE);
                densityGuideContainer = null;
            }
        }
        CacheAccess.AppSettings.updateP2pHeatMapGuideFlags(from, true);
    }

    public final void fetchHeatMap() {
        // Current mode sends 0 as the time, scheduled mode sends the confirmed millisecond value;
        // both use latLng as it stands.
        if (timeType == 0) {
            presenter.getHeatMapInfo(0, latLng);
        } else {
            presenter.getHeatMapInfo(scheduledTimeMillis, latLng);
        }
    }

    /**
     * Same time choice as fetchHeatMap, but the presenter is also asked for the address, used when
     * the point itself changes.
     */
    public final void fetchHeatMapAndAddress() {
        if (timeType == 0) {
            presenter.getHeatMapAndAddressInfo(0, latLng);
        } else {
            presenter.getHeatMapAndAddressInfo(scheduledTimeMillis, latLng);
        }
    }

    public final void onDescriptionClick() {
        P2PHeatMapDescriptionActivity.start(this);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == ViewIds.fab_refresh) {
            trackPageEvent("refresh");
            fetchHeatMap();

        } else if (id == ViewIds.fab_location) {
            moveToCurrentLocation();
        } else if (id == ViewIds.btn_route) {
            // Navigation needs a point, so without one only the tracking event is sent.
            if (latLng != null) {
                MapNavigationSelectUtil.INSTANCE.forwardNaviMap(
                        this,
                        Route2.RouteFactory.fromLatLng(latLng.latitude, latLng.longitude));
            }
            trackPageEvent("navigate");
        } else if (id == ViewIds.ll_select_time) {
            trackPageEvent("type");
            showTimeSelector();
        } else if (id == ViewIds.btn_tip) {
            trackPageEvent("density");
            // The tip text follows the mode: order density for current, scheduled orders
            // otherwise.
            if (timeType == 0) {
                showTipPopup(StringResourceIds.p2p_order_density_tip);
            } else {
                showTipPopup(StringResourceIds.p2p_scheduled_order_tip);
            }
        }
    }

    public final void showTipPopup(int message) {
        View anchor = findViewById(ViewIds.btn_tip);
        CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(P2POrderUtils.createCommonTipView(this, getString(message)))
                .setTransparentBackground(true)
                .build();
        // y places the popup above the anchor. For an anchor at screen y 1200 px, a popup 150 px
        // tall and 6 dp equal to 18 px, the popup top is at 1032 px.
        popupWindow.showAtLocation(
                this,
                anchor,
                Gravity.TOP | Gravity.START,
                getResources().getDimensionPixelSize(
                        DimenIds.activity_horizontal_margin),
                ViewUtils.getLocationYOnScreen(anchor)
                        - popupWindow.getPopupHeight()
                        - ViewUtils.dp2px(this, 6.0F));
    }

    public final void showTimeSelector() {
        timeSelectorDialog = new HeatMapTimeSelectorDialog(
                this,
                timeType,
                updateTime,
                new HeatMapTimeSelectorDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int type, long time, String scheduleTimeText) {
                        LegacyLogUtils.logVerbose(
                                TAG,
                                "onTimeSelect: time "
                                        + time
                                        + " scheduleTimeText "
                                        + scheduleTimeText);
                        // Both fields are stored for every confirm, but scheduledTimeText changes
                        // only for type 1, so a current-mode confirm keeps the last scheduled
                        // text.
                        timeType = type;
                        scheduledTimeMillis = time;
                        if (type == 1) {
                            trackPageEvent("schedule_confirm");
                            P2PHeatMapActivity.this.scheduledTimeText = scheduleTimeText;
                        }
                        fetchHeatMap();
                    }
                });
        // Without a map the result could not be drawn, so confirming is blocked until onMapReady
        // has run.
        if (googleMap == null) {
            timeSelectorDialog.disableConfirmButton();
        }
        timeSelectorDialog.show();
    }

    @Override
    public void showHeatMap(HeatMapResp heatMapResp) {
        LegacyLogUtils.logVerbose(TAG, "drawHeatMap -- begin");
        if (timeType == 0) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // The response timestamp is treated as seconds and multiplied by 1000 for Date, so 60
            // becomes 60000 ms. The long literal keeps the product in long arithmetic.
            updateTime = format.format(new Date(heatMapResp.getTimeStamp() * 1000L));
            mDensityTitle.setText(StringResourceIds.p2p_heat_map_order_density);

            mDensity.setText(String.valueOf(heatMapResp.getDensity()));
            mUpdateTime.setText(getString(
                    StringResourceIds.p2p_heat_map_current_update_time, updateTime));
        } else {
            mDensityTitle.setText(StringResourceIds.p2p_heat_map_scheduled_order);
            mDensity.setText(heatMapResp.getOrderCnt());
            mUpdateTime.setText(getString(
                    StringResourceIds.p2p_heat_map_scheduled_time, scheduledTimeText));
        }

        if (googleMap != null) {
            // clear removes the previous pin and layer, so the pin must be added again at latLng.
            googleMap.clear();
            googleMap.addMarker(
                    new MarkerOptions()
                            .position(latLng)
                            .icon(
                                    createScaledIcon(
                                            this,
                                            DrawableRes2.ic_pin)));
            // The layer shares the managers made in onMapReady; its features are styled before
            // addLayerToMap so they are drawn with their fill colors.
            GeoJsonLayer layer = new GeoJsonLayer(
                    googleMap,
                    heatMapResp.getHeatMapJson(),
                    markerManager,
                    polygonManager,
                    polylineManager,
                    groundOverlayManager);
            applyHeatMapStyle(layer);
            layer.addLayerToMap();
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        LegacyLogUtils.logVerbose(TAG, "drawHeatMap -- finish");
    }

    /**
     * Maps each feature's integer "weight" to a fill with no stroke and no click handling. Weights
     * 1 to 4 get alpha 51, 102, 153 and 204 out of 255, about 20, 40, 60 and 80 percent, so higher
     * weights draw more opaque.
     */
    public final void applyHeatMapStyle(GeoJsonLayer layer) {
        GeoJsonPolygonStyle level4Style = new GeoJsonPolygonStyle();
        level4Style.setStrokeWidth(0);
        level4Style.setFillColor(Color.argb(204, 238, 77, 45));
        level4Style.setClickable(false);

        GeoJsonPolygonStyle level3Style = new GeoJsonPolygonStyle();
        level3Style.setStrokeWidth(0);
        level3Style.setFillColor(Color.argb(153, 238, 77, 45));
        level3Style.setClickable(false);

        GeoJsonPolygonStyle level2Style = new GeoJsonPolygonStyle();
        level2Style.setStrokeWidth(0);
        level2Style.setFillColor(Color.argb(102, 255, 134, 20));
        level2Style.setClickable(false);

        GeoJsonPolygonStyle level1Style = new GeoJsonPolygonStyle();
        level1Style.setStrokeWidth(0);
        level1Style.setFillColor(Color.argb(51, 255, 176, 20));
        level1Style.setClickable(false);

        // No fill color is set here, so weight 0 and any value outside 1 to 4 keep the style's
        // default fill.
        GeoJsonPolygonStyle level0Style = new GeoJsonPolygonStyle();
        level0Style.setStrokeWidth(0);
        level0Style.setClickable(false);
        for (GeoJsonFeature feature : layer.getFeatures()) {
            // Integer.parseInt throws NumberFormatException when the property is missing or not an
            // integer, which stops styling the rest of the layer.
            int weight = Integer.parseInt(feature.getProperty("weight"));
            switch (weight) {
                case 1 :
                    feature.setPolygonStyle(level1Style);
                    break;
                case 2 :
                    feature.setPolygonStyle(level2Style);
                    break;
                case 3 :
                    feature.setPolygonStyle(level3Style);
                    break;
                case 4 :
                    feature.setPolygonStyle(level4Style);
                    break;
                default :
                    feature.setPolygonStyle(level0Style);
            }
        }
    }

    /**
     * Draws the drawable at 1.5 times its intrinsic size into a new ARGB bitmap for use as a
     * marker icon; a 48 by 64 px pin becomes 72 by 96 px.
     */
    public final BitmapDescriptor createScaledIcon(
            Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        double scale = 1.5;
        // Bounds must match the bitmap size so the drawable is stretched to fill it instead of
        // drawing at its intrinsic size.
        drawable.setBounds(
                0,
                0,
                (int) (drawable.getIntrinsicWidth() * scale),
                (int) (drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(
                (int) (drawable.getIntrinsicWidth() * scale),
                (int) (drawable.getIntrinsicHeight() * scale),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Moves only the camera to the device position; latLng, the pin and the heat map stay as they
     * are.
     */
    public final void moveToCurrentLocation() {
        if (googleMap != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            LatLng currentLatLng = new LatLng(
                    LocationInfo.myLat,
                    LocationInfo.myLng);
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        }
    }

    /**
     * Stores the map, then creates the four collection managers that showHeatMap hands to each
     * GeoJsonLayer. The point, pin, click handling and first fetch are set up only when fine
     * location permission is granted.
     */
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.setBuildingsEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        markerManager = new MarkerManager(googleMap);
        groundOverlayManager = new GroundOverlayManager(googleMap);
        polygonManager = new PolygonManager(googleMap);
        polylineManager = new PolylineManager(googleMap);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            final UiSettings settings = googleMap.getUiSettings();
            settings.setMapToolbarEnabled(false);
            // The built-in location button is hidden; the fab_location button calls
            // moveToCurrentLocation instead.
            settings.setMyLocationButtonEnabled(false);

            // A device position of exactly 0, 0 is taken as unknown, and the override location is
            // used if one exists; otherwise the stored position is used, even if it is 0, 0.
            if (LocationInfo.myLat == 0
                    && LocationInfo.myLng == 0
                    && LocationUtils.getOverrideGeoInfo() != null) {
                latLng = new LatLng(
                        LocationUtils.getOverrideGeoInfo().getLatitude(),
                        LocationUtils.getOverrideGeoInfo().getLongitude());
            } else {
                latLng = new LatLng(
                        LocationInfo.myLat,
                        LocationInfo.myLng);
            }

            // Zoom 13 is set only here; later camera moves in showHeatMap and
            // moveToCurrentLocation keep the current zoom.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
            googleMap.addMarker(
                    new MarkerOptions()
                            .position(latLng)
                            .icon(
                                    createScaledIcon(
                                            this,
                                            DrawableRes2.ic_pin)));

            // A tap makes the tapped point the new latLng and fetches both heat map and address
            // for it; the old pin stays until showHeatMap clears the map.
            googleMap.setOnMapClickListener((l) -> {
                latLng = l;
                fetchHeatMapAndAddress();
            });

            fetchHeatMapAndAddress();
        }
    }

    @Override
    public void showAddress(String address) {
        mAddress.setText(address);
    }

    @Override
    public void showLoading(boolean show) {
        setLoadingVisible(show);
        // Empty listener consumes taps on the loading view so views behind it cannot be used while
        // a request is running.
        getLoadingView().setOnClickListener(v -> {});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is cancelled before the views are unbound, so pending work is stopped
        // before the bound view references are cleared.
        presenter.cancel();
        unbinder.unbind();
    }

}
