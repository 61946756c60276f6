/*
 * Hosts the pickup stop map: it loads hub and trip-stop positions on an IO thread, then builds the
 * map fragment and its buttons on the main thread, whether the load succeeds or fails. The
 * presenter is attached in onCreate and feeds data back through the StopCardView callbacks.
 * showData fits the camera to every valid coordinate and closes a stop dialog whose trip has
 * dropped out of the data. The stop dialogs share selectedStops and the button offsets: opening
 * one records the stops, and dismissing it clears them and moves the buttons back.
 */
package com.dalveren.spx.pickup.map.stop.display;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.chip.Chip;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.databinding.ActivityPickupDisplayMapBinding;
import com.dalveren.spx.pickup.helper.PickupTrackingHelper;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.TripStopPositionBean;
import com.dalveren.spx.pickup.map.bean.stop.StopRouteInfo;
import com.dalveren.spx.pickup.map.stop.display.stopcard.MultiStopDetailBottomDialog;
import com.dalveren.spx.pickup.map.stop.display.stopcard.StopDetailDialog;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PickupStopMapActivity
        extends BaseViewBindingActivity<ActivityPickupDisplayMapBinding>
        implements StopCardView {

    /**
     * Start empty and are replaced only by a strictly successful fetch, so a failed load builds
     * the fragment with empty lists.
     */
    public ArrayList<HubPositionBean> hubPositions = new ArrayList<>();
    public ArrayList<TripStopPositionBean> tripStops = new ArrayList<>();

    public PickupStopMapFragment mapFragment;
    public StopMapPresenter presenter;
    public FluentDialog stopDetailDialog;
    public DialogFragment multiStopDialog;
    public FluentDialog pinIntroDialog;
    /**
     * Holds the stops behind the dialog that is open now. It fills when a dialog opens and is
     * cleared by that dialog's dismiss wrapper; showData reads it to decide whether the open
     * dialog is stale.
     */
    public final List<PickupStopPositionBean> selectedStops = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);

        super.onCreate(savedInstanceState);

        // The presenter must be attached before the fetch below, because the fetch calls it and
        // its results come back to this view.
        presenter = new PickupStopMapPresenter();
        presenter.attachView(this);

        // The disposable is handed to the base activity. The fetch is deferred so
        // presenter.fetchStops() runs on the IO scheduler at subscription time rather than on the
        // main thread here.
        addDisposables(
            Single.defer(() -> presenter.fetchStops())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<StopRouteInfo>>() {
                    @Override
                    public void accept(Result<StopRouteInfo> result) throws Exception {
                        if (result.isStrictSuccess()) {
                            hubPositions = new ArrayList<>(result.data.getStationInfoList());
                            tripStops = new ArrayList<>(result.data.getTripTaskAndRouteInfo());
                        }

                        // Runs even for a result that is not a strict success, so the screen still
                        // appears, just without positions.
                        setupViews();
                    }
                }, throwable -> {
                    Logger2.warn("PickupStopMapActivity", "fetchStops failed: " + throwable);
                    // The error path also builds the views, so a thrown fetch shows the same empty
                    // map as a failed result.
                    setupViews();
                }));

        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Must run on the main thread once the data is settled, because the fragment is built from the
     * current hubPositions and tripStops.
     */
    public final void setupViews() {
        mapFragment = PickupStopMapFragment.newInstance(hubPositions, tripStops);
        mapFragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIdResources.container, mapFragment)
                .commit();
        // The map is requested right after the commit is scheduled. Code that reads
        // mapFragment.getMap() later, such as showData, depends on this load.
        mapFragment.loadMapAsync();

        // The right title button opens the pin legend dialog. The layout depends on whether the
        // account has the local function merge flag.
        getBinding().commonTitle.setOnRightClickListener(v -> {
            int layoutRes = PickupLayoutRes.dialog_pickup_stop_pin_introduction;
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                layoutRes = PickupLayoutRes.dialog_pickup_pin_icon_introduction_merge;
            }

            pinIntroDialog = new FluentDialog(this, layoutRes)
                    .bindDismissClick(ViewIdResources.tv_confirm, v1 -> pinIntroDialog.dismiss());
            pinIntroDialog.show();
        });

        // The navigate button asks the presenter to refresh and logs a tracking event on each
        // press.
        getBinding().ivNavigate.setOnClickListener(v -> {
            presenter.refresh();
            PickupTrackingHelper.INSTANCE.trackNavigationButtonClick();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released first. Then the legend dialog and any stop dialog still open
        // are dismissed, so none outlives the activity.
        presenter.release();
        if (pinIntroDialog != null && pinIntroDialog.isShowing()) {
            pinIntroDialog.dismiss();
        }
        // dismisses any stop dialog still showing
        isShowing();
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        // The no-network hint is checked on every start, so it updates after returning from the
        // background.
        getBinding().clNoNetworkHint.setVisibility(NetworkUtils2.isConnected(this) ? View.GONE : View.VISIBLE);
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void showData(@NonNull List<HubPositionBean> hubPositions,
                         @NonNull List<TripStopPositionBean> tripStopPositions) {

        // The fragment receives the new data before the camera is moved, so markers and camera
        // change together.
        mapFragment.setData(hubPositions, tripStopPositions);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> validPoints = new ArrayList<>();

        // Hubs, and the check for a stale dialog, only run when the map is enabled. Trip stops
        // below are always counted.
        if (PickupMapUtils.isMapEnabled()) {
            for (HubPositionBean hubPosition : hubPositions) {
                if (LocationUtils.isValidCoordinate(hubPosition.getLat(), hubPosition.getLng())) {
                    LatLng point = new LatLng(hubPosition.getLat(), hubPosition.getLng());
                    builder.include(point);
                    validPoints.add(point);
                } else {
                    Logger2.debug("PickupStopMapActivity", "setRoutes: hubPosition error " +
                            hubPosition.getId());
                }
            }

            // close the open stop dialog when its trip is no longer in the data
            if (!selectedStops.isEmpty() && hasVisibleDialog()) {
                // An open multi-stop list is always closed on new data. A single-stop dialog is
                // closed only if its trip id no longer appears in tripStopPositions.
                if (selectedStops.size() > 1) {
                    isShowing();
                } else {
                    boolean foundMatchingTrip = false;
                    for (TripStopPositionBean trip : tripStopPositions) {
                        if (trip.getTripId() == selectedStops.get(0).getTripId()) {
                            foundMatchingTrip = true;
                            break;
                        }
                    }
                    if (!foundMatchingTrip) {
                        isShowing();
                    }
                }
            }
        }

        // Each valid stop coordinate joins the bounds and the point list. Invalid ones are logged
        // by id and left out.
        for (TripStopPositionBean tripStop : tripStopPositions) {
            for (PickupStopPositionBean routeBean : tripStop.getStopPositions()) {
                if (LocationUtils.isValidCoordinate(routeBean.getLat(), routeBean.getLng())) {
                    LatLng point = new LatLng(routeBean.getLat(), routeBean.getLng());
                    builder.include(point);
                    validPoints.add(point);
                } else {
                    Logger2.debug("PickupStopMapActivity", "setRoutes: routeBean error " +
                            routeBean.getId());
                }
            }
        }

        try {
            Logger2.info("PickupStopMapActivity", "setRoutes, valid point count: " + validPoints.size());
            // The point count picks the camera move. Two or more points fit the bounds with a
            // space_80 padding. Exactly one point centres on it without a zoom change. Zero points
            // hands the map to the presenter.
            if (validPoints.size() > 1) {
                int paddingPixels = getResources().getDimensionPixelOffset(DimenRes.space_80);
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingPixels));
            } else if (validPoints.size() == 1) {
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLng(validPoints.get(0)));
            } else {
                presenter.bindMap(mapFragment.getMap());
            }
        } catch (Exception e) {
            Logger2.error("PickupStopMapActivity", "Failed to move camera", e);
        }
    }

    /**
     * This dismisses the dialog rather than only checking it. It closes the single-stop dialog if
     * showing, otherwise the multi-stop list if visible, and reports whether it closed one. It
     * closes at most one per call.
     */
    @Override
    public boolean isShowing() {
        if (stopDetailDialog != null && stopDetailDialog.isShowing()) {
            stopDetailDialog.dismiss();
            return true;
        }

        if (multiStopDialog != null && multiStopDialog.isVisible()) {
            multiStopDialog.dismiss();
            return true;
        }

        return false;
    }

    @Override
    public void showStopDialog(PickupStopPositionBean stopData,
                               DialogInterface.OnDismissListener dismissListener) {
        // The stop is recorded before the dialog exists, so a showData call that comes while it
        // opens already sees the selection.
        selectedStops.add(stopData);

        stopDetailDialog = createStopDialog(stopData, dismissListener);
        // The wrapper calls the caller's listener, then clears the selection and moves the buttons
        // back. Without it, a closed dialog would leave stale stops that a later showData would
        // act on.
        stopDetailDialog.setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }

            selectedStops.clear();

            restoreButtonPositions();
        });

        stopDetailDialog.show();

        // Posted so the content view has been laid out and its height is real. The buttons then
        // slide up by that height to stay above the dialog.
        stopDetailDialog.getContentView().post(() -> translateButtons(-stopDetailDialog.getContentView().getHeight()));
    }


    /**
     * A negative value moves the location and navigate buttons up over 180 ms.
     * restoreButtonPositions animates them back to zero with the same duration.
     */
    public void translateButtons(int translation) {
        getBinding().ivMyLocation.animate().translationY(translation).setDuration(180).start();
        getBinding().ivNavigate.animate().translationY(translation).setDuration(180).start();
    }

    /**
     * Builds the detail dialog for one stop and sets the caller's listener on it. showStopDialog
     * then sets its own wrapping listener on the result.
     */
    public final FluentDialog createStopDialog(PickupStopPositionBean stopData,
                                               DialogInterface.OnDismissListener dismissListener) {
        FluentDialog stopDialog = new StopDetailDialog(this, stopData);
        stopDialog.setOnDismissListener(dismissListener);
        return stopDialog;
    }

    public final MultiStopDetailBottomDialog showMultiStopDialog(List<PickupStopPositionBean> stopData,
                                                                 DialogInterface.OnDismissListener dismissListener) {

        // The list is copied into an ArrayList, which newInstance takes, before the dialog is
        // shown under the "MultiStopDetailDialog" tag.
        MultiStopDetailBottomDialog dialog =
                MultiStopDetailBottomDialog.newInstance(new ArrayList<>(stopData));
        dialog.setDismissListener(dismissListener);
        dialog.show(getSupportFragmentManager(), "MultiStopDetailDialog");
        return dialog;
    }

    @Override
    public void showStopListDialog(List<PickupStopPositionBean> stops,
                                   DialogInterface.OnDismissListener dismissListener) {
        // A null or empty list shows an error toast and returns before the selection changes, so
        // no empty dialog opens.
        if (stops == null || stops.isEmpty()) {
            Logger2.warn("PickupStopMapActivity", "showMultipleStopDialog -> no stop data!");
            ToastUtils.showShortToast(PickupStringIds.error_msg_error);
            return;
        }

        // Every stop is added, so selectedStops holds more than one entry here. showData treats
        // that case as always stale.
        selectedStops.addAll(stops);

        // The dismiss wrapper mirrors the single-stop one. The buttons are reset on dismiss even
        // though this path never moves them up.
        multiStopDialog = showMultiStopDialog(stops, dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }

            selectedStops.clear();
            restoreButtonPositions();
        });
    }

    @Override
    public void updateTabState(int stopCnt, boolean show) {
        getBinding().tvHint.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The count fills the hint text. The same digits are then highlighted in the text with
            // the given colour.
            String hint = getResources()
                    .getString(PickupStringIds.stops_without_geolocation_hint, stopCnt);
            getBinding().tvHint.setText(ViewUtils.highlight(hint, String.valueOf(stopCnt), 0xFFFF0000));
        }
    }

    @Override
    public void bindFilterChip(Chip chip) {
        // The margin is set after addView, when the chip has layout params from the container. The
        // instanceof check guards against params of another type.
        getBinding().llBtnContainer.addView(chip);
        if (chip.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) chip.getLayoutParams())
                    .setMarginEnd(getResources().getDimensionPixelOffset(DimenRes.space_12));
        }
    }

    @Override
    public void dismissView() {
        getBinding().ivMyLocation.setOnClickListener(v -> presenter.bindMap(mapFragment.getMap()));
    }

    /**
     * Uses the same checks as isShowing but does not dismiss anything, so showData can test for an
     * open dialog without side effects.
     */
    public final boolean hasVisibleDialog() {
        return (stopDetailDialog != null && stopDetailDialog.isShowing())
                || (multiStopDialog != null && multiStopDialog.isVisible());
    }

    public final void restoreButtonPositions() {
        getBinding().ivMyLocation.animate().translationY(0).setDuration(180).start();
        getBinding().ivNavigate.animate().translationY(0).setDuration(180).start();
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call in ActivityLifecycleManager begin and end
        // calls.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
