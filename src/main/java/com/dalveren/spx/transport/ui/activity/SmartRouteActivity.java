/*
 * Shows a map screen with numbered route markers, decoded polylines, a location marker and a
 * bottom popup sheet that lists items for the tapped marker. onCreate binds the views, builds the
 * presenter with this activity as both arguments and hands itself to the map fragment through J.
 * l1 then stores the map, sets up location and calls presenter.loadRoute. loadData fills routes,
 * pageIndexes and myLatLng, which focusRoutes, updateSelectedMarker and showBottomSheet read, so
 * it must run before them. selectedIndex, selectedMarker and popWindow carry the current selection
 * from one marker tap to the next.
 */
package com.dalveren.spx.transport.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.dalveren.spx.base.bean.location.LocationInfo;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.widget.MapMarkerView;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.transport.ui.adapter.VanBottomAdapter;

import d3.c;
import d3.e_2;
import d3.i_2;

import f3.f_2;

import geo.LocationUtil;

import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DimenRes;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import res.StyleRes;

import java.lang.ref.WeakReference;
import java.util.List;

import mapmarker.MarkerOptionsBuilder;

import contract.RouteCallback;
import contract.SmartRoutePresenter;

import impl.SmartRoutePresenterImpl;

public class SmartRouteActivity extends BaseActivity implements e_2, c.o_2, RouteCallback {

    @BindView(ViewIds.iv_back)
    public ImageView backIv;
    @BindView(ViewIds.pin_hint_view)
    public View pinHintView;
    @BindView(ViewIds.img_dismiss)
    public View hintViewDismissBtn;
    @BindView(ViewIds.text_pin_hint)
    public TextView hintText;
    @BindView(ViewIds.text_map_loading)
    public TextView mapLoadingText;
    @BindView(ViewIds.location_button)
    public ImageView locationBtn;

    /**
     * Code here reads the activity through this reference when inflating views and building popups
     * and marker icons, rather than using this directly.
     */
    public WeakReference<SmartRouteActivity> activityRef;
    public SupportMapFragment mapFragment;
    public c map;
    public SmartRoutePresenter presenter;
    public Unbinder unbinder;
    public CustomPopWindow popWindow;
    /**
     * The markers in presenter order; a marker's position in this list plus one is the number
     * drawn on its icon.
     */
    public List<f_2> routes;
    /**
     * Maps a marker index to the page of the bottom sheet; SparseIntArray.get returns 0 for an
     * index that has no entry.
     */
    public SparseIntArray pageIndexes;
    public Handler handler;
    /**
     * -1 means no sheet has been shown yet, which picks the fade-down entry animation in
     * showBottomSheet.
     */
    public int selectedIndex = -1;
    public f_2 selectedMarker;
    public LatLng myLatLng = null;

    public Runnable hidePinHintRunnable = new Runnable() {

        @Override
        public void run() {
            // After unbind clears the bound views, pinHintView is null, so a late run of this task
            // does nothing.
            if (pinHintView != null) {
                pinHintView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_smart_route);
        unbinder = ButterKnife.bind(this);
        presenter = new SmartRoutePresenterImpl(this, this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map_fragment);
        // The map fragment's onLowMemory is called here, right after the fragment is looked up.
        mapFragment.onLowMemory();
        mapFragment.J(this);
        handler = new Handler();
        activityRef = new WeakReference<>(this);
    }

    @Override
    public void l1(c mapWrapper) {
        map = mapWrapper;
        map.i(false);
        map.setOnMarkerClickListener(this);
        enableMyLocation();
        presenter.loadRoute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before the views are unbound.
        if (presenter != null) {
            presenter.destroy();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (map != null) {
            map.e();
        }

        if (handler != null) {
            handler.removeCallbacks(hidePinHintRunnable);
        }

        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }

        if (handler != null) {
            handler.removeCallbacks(hidePinHintRunnable);
        }
    }

    @OnClick(ViewIds.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void showMyLocationMarker() {
        LatLng latLng = new LatLng(LocationInfo.myLat, LocationInfo.myLng);
        MarkerOptionsBuilder builder = new MarkerOptionsBuilder();
        builder.position(latLng);
        MarkerOptions options = builder.build();
        f_2 marker = map.a(options);
        marker.f(f3.b.c(DrawableRes2.ic_location_arrow));
    }

    @Override
    public boolean Q0(f_2 marker) {
        // 点击marker聚焦
        Integer markerIndex = (Integer) marker.c();
        if (markerIndex != null) {
            // 更新选中marker的显示图标
            updateSelectedMarker(marker);
            showBottomSheet(markerIndex.intValue());
        }
        return false;
    }

    public final void enableMyLocation() {
        map.k(1);
        // By De Morgan this is true when either fine or coarse location is granted; only when both
        // are denied is the block below skipped.
        boolean hasPermission = !(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            map.l(true);
            i_2 mapUiSettings = map.g();
            mapUiSettings.a(false);
            mapUiSettings.b(false);
        }
    }

    @Override
    public void addMarker(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptionsBuilder builder = new MarkerOptionsBuilder();
        builder.position(latLng);
        MarkerOptions options = builder
                .icon(activityRef.get(), new MapMarkerView(activityRef.get()).createView(null))
                .build();
        map.a(options);
    }

    public final void updateSelectedMarker(f_2 marker) {
        // 将之前选中的放大的marker图标还原
        if (selectedMarker != null) {
            String indexText = "" + (routes.indexOf(selectedMarker) + 1);
            Bitmap markerIcon = viewToBitmap(
                    new MapMarkerView(activityRef.get(), LayoutRes2.layout_map_marker).createView(indexText));
            selectedMarker.f(f3.b.b(markerIcon));
        }

        // 放大当前选中的marker图标
        selectedMarker = marker;
        String selectedIndexText = "" + (routes.indexOf(selectedMarker) + 1);
        Bitmap icon = viewToBitmap(
                new MapMarkerView(activityRef.get(), LayoutRes2.layout_map_marker_big).createView(selectedIndexText));
        selectedMarker.f(f3.b.b(icon));
    }

    @Override
    public void drawPolylines(List<String> polylines) {
        for (String s : polylines) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.j(LocationUtil.decode(s));
            polylineOptions.E0(6);
            polylineOptions.n(getResources().getColor(ColorRes2.sr_polyline_color));
            map.c(polylineOptions);
        }
    }

    @Override
    public void showPinHint() {
        mapLoadingText.setVisibility(View.GONE);
        String hint = String.format(getResources().getString(StringResourceIds.smart_route_pin_hint), presenter.getPinCount());
        hintText.setText(hint);
        pinHintView.setVisibility(View.VISIBLE);
        // The hint hides itself after 10 * 1000 ms, i.e. 10 seconds, unless the dismiss button
        // hides it first.
        handler.postDelayed(hidePinHintRunnable, 10 * 1000);

        // With at least one pin, the sheet opens for marker index 0 without waiting for a tap.
        if (presenter.getPinCount() > 0) {
            showBottomSheet(0);
        }
    }

    @OnClick(ViewIds.img_dismiss)
    public void dismissHint() {
        pinHintView.setVisibility(View.GONE);
    }

    @OnClick(ViewIds.location_button)
    public void getMyLocation() {
        // Before l1 has stored the map, a tap on the button does nothing.
        if (map != null) {
            LatLng latLng = new LatLng(LocationInfo.myLat, LocationInfo.myLng);
            d3.a cameraUpdate = d3.b.d(latLng, 15);
            map.d(cameraUpdate);
        }
    }

    @Override
    public c getMap() {
        return map;
    }

    public final void showBottomSheet(int mapMarkerIndex) {
        /** 视图内容容器 */
        View contentView;
        /** 底部弹窗高度 */
        int maxHeight;

        // 进场动画，0为默认动画效果
        int enterAnimStyle = 0;

        // The entry animation depends on where the new page lies relative to the current one.
        // Example: selectedIndex 3 and a marker mapped to page 1 gives the left-in style, with the
        // old window sliding out to the right.
        int selectedPage = pageIndexes.get(mapMarkerIndex);

        if (selectedIndex == -1) {
            enterAnimStyle = StyleRes.AnimationFadeDownIn;
        } else if (selectedIndex > selectedPage) {
            enterAnimStyle = StyleRes.AnimationFadeLeftIn;
            if (popWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popWindow.getPopupWindow().setExitTransition(new Slide(Gravity.RIGHT));
            }
        } else if (selectedIndex < selectedPage) {
            enterAnimStyle = StyleRes.AnimationFadeRightIn;
            if (popWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                popWindow.getPopupWindow().setExitTransition(new Slide(Gravity.LEFT));
            }
        } else if (selectedIndex == selectedPage) {
            // Tapping a marker on the page already shown keeps the existing sheet and does not
            // rebuild it.
            return;
        }

        selectedIndex = selectedPage;

        // 自定义Content
        contentView = ((ViewGroup) findViewById(ViewIds.layout_content)).getChildAt(0);

        View bottomView = LayoutInflater.from(activityRef.get()).inflate(LayoutRes2.layout_smart_route_bottom, null);
        RecyclerView recyclerView = bottomView.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        VanBottomAdapter adapter = (VanBottomAdapter) presenter.getBottomAdapter(mapMarkerIndex);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        int count = adapter.getItemCount();

        // A sheet with more than one item uses the max height; one or zero items use the min
        // height.
        maxHeight = getResources().getDimensionPixelOffset(count > 1 ? DimenRes.map_bottom_sheet_max_height
                : DimenRes.map_bottom_sheet_min_height);

        // The old window is dismissed only after the new one is shown, so the exit transition set
        // above plays while the new sheet slides in.
        CustomPopWindow last = popWindow;

        popWindow = new CustomPopWindow.PopupWindowBuilder(activityRef.get())
                //自定义PopupWindow布局内容
                .setView(bottomView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
                .setFocusable(false)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.0f)
                .setAnimationStyle(enterAnimStyle)
                .create()
                .showAtLocation(this, contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if (last != null) {
            last.dismiss();
        }

        // Moves the location button up by the sheet height so it stays above the popup.
        animateLocationButton(maxHeight);
    }

    public final void animateLocationButton(int offset) {
        float currentY = locationBtn.getTranslationY();
        // Animates from the current translation to -offset over 400 ms; repeated calls with the
        // same height end at the same position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(locationBtn, "translationY", currentY, -offset);
        animator.setDuration(400);
        animator.start();
    }

    /**
     * @param view 需要截图的布局
     * @return 截图的bitmap对象
     * @desc view转Bitmap
     */
    public final Bitmap viewToBitmap(View view) {
        // 初始化一个屏幕管理对象
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 从默认的显示器中获取显示参数保存到displayMetrics对象中
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 自适应宽高
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The view is measured and laid out against the screen size, and the bitmap takes the
        // view's measured width and height.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // 创建Bitmap
        Bitmap bitmap = Bitmap
                .createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // 创建一个画布对象，将view绘制到bitmap上
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    @Override
    public void focusRoutes() {
        CameraPosition.a builder = new CameraPosition.a();
        builder.c(myLatLng);
        builder.e(15.0f);
        builder.a(0f);
        builder.d(0);
        CameraPosition position = builder.b();

        d3.a cameraUpdate = d3.b.a(position);
        map.h(cameraUpdate);

        updateSelectedMarker(routes.get(0));
    }

    @Override
    public void loadData() {
        routes = presenter.getMarkers();
        pageIndexes = presenter.getPageIndexes();
        myLatLng = presenter.getCameraTarget();
    }
}
