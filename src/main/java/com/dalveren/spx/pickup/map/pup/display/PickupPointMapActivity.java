/*
 * Shows hubs and trip pickup points on a map hosted in a fragment, with a detail dialog for a
 * selected pickup point. On create, positions are fetched through the presenter on an IO thread,
 * and the map fragment is built on the main thread whether the fetch succeeds or fails, so a
 * failure leaves it with empty lists. The presenter then calls back through the dialog-view
 * methods: updateData hands new lists to the fragment and fits the camera to their valid
 * coordinates, while showTaskDetail and showTaskListDialog open the detail dialog. While that
 * dialog is open, the location and navigate buttons are lifted by its height, and on dismiss
 * selectedPupPosition is cleared and the buttons drop back. createPupDetailDialog and its bind
 * helpers fill the dialog from one position bean.
 */
package com.dalveren.spx.pickup.map.pup.display;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.chip.Chip;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DimenRes;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringResIds;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.databinding.ActivityPickupDisplayMapBinding;
import com.dalveren.spx.pickup.helper.PickupTrackingHelper;
import com.dalveren.spx.pickup.map.bean.HubPositionBean;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;
import com.dalveren.spx.pickup.map.bean.pup.TripPupPositionBean;
import com.dalveren.spx.pickup.map.display.SameAddressPupActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PickupPointMapActivity extends BaseViewBindingActivity<ActivityPickupDisplayMapBinding> implements
        PickupPointDialogView {
    /**
     * Pickup point whose detail dialog is open. Both dialog methods set it and the dismiss
     * listener nulls it, so it is non-null only while a detail dialog is up; updateData compares
     * its trip id to decide whether that dialog is stale.
     */
    @Nullable
    public PickupPointPositionBean selectedPupPosition;
    public PickupPointMapPresenter presenter;
    public PickupPointMapFragment mapFragment;
    /**
     * These start as empty lists so initMapFragment can run even when the fetch fails or is not a
     * strict success; a strict success replaces them with copies of the response lists.
     */
    public ArrayList<HubPositionBean> hubPositions = new ArrayList<>();
    public ArrayList<TripPupPositionBean> tripPupPositions = new ArrayList<>();
    /**
     * Held as fields so onDestroy can dismiss whichever one is still showing; each new show
     * replaces the reference.
     */
    public FluentDialog pinIntroDialog;
    public FluentDialog pupDetailDialog;

    /**
     * The hint is visible only on the map tab, where tabType is both formatted into the hint
     * string and passed to highlight as the text to color red; e.g. tabType 3 formats the pattern
     * with 3 and highlights "3".
     */
    @Override
    public void setTabSelected(int tabType, boolean isMapTab) {
        getBinding().tvHint.setVisibility(isMapTab ? View.VISIBLE : View.GONE);
        if (isMapTab) {
            String pattern = getResources().getString(PickupStringIds.pups_without_geolocation_hint, tabType);
            getBinding().tvHint.setText(ViewUtils.highlight(pattern, String.valueOf(tabType), Color.RED));
        }
    }

    @Override
    public void bindFilterChip(Chip filterChip) {
        getBinding().llBtnContainer.addView(filterChip);

        // The cast is guarded because the params type comes from the container; the margin is
        // changed on the params object in place, with no further setLayoutParams call.
        if (filterChip.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterChip.getLayoutParams();
            params.setMarginEnd(getResources().getDimensionPixelOffset(DimenRes.space_12));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createBegin runs before super.onCreate and createEnd after the fetch is subscribed, so
        // the bracket covers presenter setup but not the fetch result, which arrives later on the
        // main thread.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The presenter is created and given this view before the fetch starts, because both the
        // fetch and the later map callbacks go through it.
        presenter = new DisplayMapPresenter();
        presenter.setDialogView(this);
        // Single.defer postpones calling fetchPositions until subscription, so the call itself
        // runs on the IO scheduler. Results are observed on the main thread because they touch
        // fragments and views. The subscription is handed to addDisposables.
        addDisposables(Single.defer(() -> {
            return this.presenter.fetchPositions();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((data) -> {
            // Only a strict success replaces the lists; any other result keeps the current lists,
            // and the map is still built.
            if (data.isStrictSuccess()) {
                this.hubPositions = new ArrayList<>(data.data.getStationInfoList());
                this.tripPupPositions = new ArrayList<>(data.data.getTripTaskAndRouteInfo());
            }

            this.initMapFragment();
        }, (error) -> {
            Logger2.warn("PickupPointMapActivity", "fetchPositions failed: " + error);
            this.initMapFragment();
        }));
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStart();
        // Open dialogs are dismissed on destroy so their windows are not left attached to a
        // finished activity.
        if (pinIntroDialog != null && pinIntroDialog.isShowing()) {
            pinIntroDialog.dismiss();
        }
        if (pupDetailDialog != null && pupDetailDialog.isShowing()) {
            pupDetailDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        // Network state is read on each start, so the no-network hint is refreshed when the screen
        // returns, but it is not updated while the activity stays started.
        getBinding().clNoNetworkHint.setVisibility(NetworkUtils2.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Called from the fetch callbacks in onCreate. The fragment gets the current lists and the
     * shared presenter, is placed in the container by a replace transaction, and loadMap is called
     * right after commit. The title icon and navigate button listeners are set here, so those
     * controls do nothing until the fetch has ended.
     */
    public final void initMapFragment() {
        mapFragment = PickupPointMapFragment.newInstance(hubPositions, tripPupPositions);
        mapFragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIdResources.container, mapFragment)
                .commit();
        mapFragment.loadMap();
        getBinding().commonTitle.setOnRightClickListener(icon -> {
            int layoutResId;
            // Variant A2 picks the plain introduction and other variants the sea layout. A
            // local-function-merge account then overrides either choice with the merge layout.
            if (AppEnvironment.isVariantA2()) {
                layoutResId = PickupLayoutRes.dialog_pickup_pin_introduction;
            } else {
                layoutResId = PickupLayoutRes.dialog_pickup_pin_icon_introduction_for_sea;
            }
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                layoutResId = PickupLayoutRes.dialog_pickup_pin_icon_introduction_merge;
            }
            // Each tap builds a new dialog and stores it in the field. The confirm listener
            // dismisses through that field, which still points at this dialog when it is clicked.
            pinIntroDialog = new FluentDialog(this, layoutResId)
                    .setClickListener(ViewIdResources.tv_confirm, confirmView -> pinIntroDialog.dismiss());
            pinIntroDialog.show();
        });
        getBinding().ivNavigate.setOnClickListener(view -> {
            presenter.onResume();
            PickupTrackingHelper.INSTANCE.trackNavigationButtonClick();
        });
    }

    /**
     * Hands both lists to the fragment, then gathers valid coordinates into bounds and a point
     * list used to move the camera. Hub points and the stale-dialog check run only when the map is
     * enabled, while task points of every trip are always gathered. Invalid coordinates are logged
     * by id and skipped.
     */
    @Override
    public void updateData(@NonNull List<HubPositionBean> hubPositionList, @NonNull List<TripPupPositionBean> positionList) {
        mapFragment.setData(hubPositionList, positionList);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> points = new ArrayList<>();
        if (PickupMapUtils.isMapEnabled()) {
            for (HubPositionBean positionBean : hubPositionList) {
                if (LocationUtils.isValidCoordinate(positionBean.getLat(), positionBean.getLng())) {
                    LatLng point = new LatLng(positionBean.getLat(), positionBean.getLng());
                    builder.include(point);
                    points.add(point);
                } else {
                    Logger2.debug("PickupPointMapActivity", "setRoutes: hubPosition error " + positionBean.getId());
                }
            }
            // Close the detail dialog when its trip is no longer in the data
            if (selectedPupPosition != null && (pupDetailDialog != null && pupDetailDialog.isShowing())) {
                // The scan stops at the first trip with the selected trip id. With no match the
                // dialog is dismissed, and its dismiss listener clears selectedPupPosition and
                // lowers the buttons.
                boolean hasPup = false;
                for (TripPupPositionBean positionBean : positionList) {
                    if (positionBean.getTripId() == selectedPupPosition.getTripId()) {
                        hasPup = true;
                        break;
                    }
                }
                if (!hasPup) {
                    pupDetailDialog.dismiss();
                }
            }
        }
        for (TripPupPositionBean tripPositionBean : positionList) {
            for (PickupPointPositionBean positionBean : tripPositionBean.getTaskPositions()) {
                if (LocationUtils.isValidCoordinate(positionBean.getLat(), positionBean.getLng())) {
                    builder.include(positionBean.getPosition());
                    points.add(positionBean.getPosition());
                } else {
                    Logger2.debug("PickupPointMapActivity",
                            "setRoutes: routeBean error " + positionBean.getId());
                }
            }
        }
        // newLatLngBounds with padding throws if the map view has not been laid out yet; any
        // exception in this block is logged and the camera stays where it was.
        try {
            Logger2.info("PickupPointMapActivity", "setRoutes, valid point count: " + points.size());
            // Two or more points are fitted into the bounds with space_80 padding. A single point
            // would give zero-size bounds, so the camera is only centered on it and keeps its
            // zoom. With no points, the presenter's onMapUnavailable is called with the map.
            if (points.size() > 1) {
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                        getResources().getDimensionPixelOffset(DimenRes.space_80)));
            } else if (points.size() == 1) {
                mapFragment.getMap().animateCamera(CameraUpdateFactory.newLatLng(points.get(0)));
            } else {
                presenter.onMapUnavailable(mapFragment.getMap());
            }
        } catch (Exception e) {
            Logger2.error("PickupPointMapActivity", "Failed to move camera", e);
        }
    }

    /**
     * Opens the detail dialog for one position. The listener passed to createPupDetailDialog is
     * replaced at once by a wrapper that forwards to the caller's listener, then clears the
     * selection and lowers the buttons.
     */
    @Override
    public void showTaskDetail(PickupPointPositionBean positionBean, int totalPupNum, DialogInterface.OnDismissListener dismissListener) {
        selectedPupPosition = positionBean;
        pupDetailDialog = createPupDetailDialog(positionBean, dismissListener);
        pupDetailDialog.setOnDismissListener(dialogInterface -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface);
            }
            selectedPupPosition = null;
            restoreViewsTranslation();
        });
        pupDetailDialog.show();
        // The height is read in a posted runnable because the content view has no laid-out height
        // until after show. Both floating buttons then rise by that height over 180 ms so they sit
        // above the dialog.
        pupDetailDialog.getContentView().post(() -> {
            int viewHeight = pupDetailDialog.getContentView().getHeight();
            getBinding().ivMyLocation.animate().translationY(-viewHeight).setDuration(180).start();
            getBinding().ivNavigate.animate().translationY(-viewHeight).setDuration(180).start();
        });
    }

    /**
     * Returns both buttons to their resting position, using the same 180 ms duration as the lift.
     */
    public final void restoreViewsTranslation() {
        getBinding().ivMyLocation.animate().translationY(0).setDuration(180).start();
        getBinding().ivNavigate.animate().translationY(0).setDuration(180).start();
    }

    @Override
    public void dismissDialog() {
        getBinding().ivMyLocation.setOnClickListener(view -> {
            presenter.onMapUnavailable(mapFragment.getMap());
        });
    }

    /**
     * Dismisses the detail dialog and returns true when it is showing; returns false, changing
     * nothing, when there is no dialog or it is hidden.
     */
    @Override
    public boolean isShowing() {
        if (pupDetailDialog != null && pupDetailDialog.isShowing()) {
            pupDetailDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void showTaskListDialog(List<PickupPointPositionBean> positionList, int totalPupCount, DialogInterface.OnDismissListener dismissListener) {
        // A null or empty list shows a generic error toast and opens nothing, so
        // selectedPupPosition and the dialog field keep their previous values.
        if (positionList == null || positionList.isEmpty()) {
            Logger2.warn("PickupPointMapActivity", "showMultiplePupDialog -> no pup data!");
            ToastUtils.showShortToast(PickupStringIds.error_msg_error);
            return;
        }
        // The dialog shows the single bean chosen by getFirstShowBean, plus a view-all row whose
        // label is formatted with the full list size. For example, three positions give the
        // view-all string formatted with 3, and tapping the row launches SameAddressPupActivity
        // with all three.
        PickupPointPositionBean firstPup = PickupPointPositionBean.getFirstShowBean(positionList);
        selectedPupPosition = firstPup;
        // Unlike showTaskDetail, this method passes the wrapping dismiss listener directly into
        // createPupDetailDialog, which installs it.
        pupDetailDialog = createPupDetailDialog(firstPup,
                dialogInterface -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialogInterface);
                    }
                    selectedPupPosition = null;
                    restoreViewsTranslation();
                })
                .setViewVisibility(ViewIdResources.divider, View.VISIBLE)
                .setViewVisibility(ViewIdResources.cl_view_all, View.VISIBLE)
                .setViewText(ViewIdResources.tv_view_all, getString(PickupStringIds.view_all_pups_amount, positionList.size()))
                .setClickListener(ViewIdResources.cl_view_all, viewAll -> {
                    SameAddressPupActivity.launch(this, positionList);
                });
        pupDetailDialog.show();
        pupDetailDialog.getContentView().post(() -> {
            int viewHeight = pupDetailDialog.getContentView().getHeight();
            getBinding().ivMyLocation.animate().translationY(-viewHeight).setDuration(180).start();
            getBinding().ivNavigate.animate().translationY(-viewHeight).setDuration(180).start();
        });
    }

    /**
     * Builds the dialog without showing it. Trip number, name and address are always set, and the
     * trip id line is hidden when the map is disabled. The window gets no dim and
     * FLAG_NOT_TOUCH_MODAL, so touches outside the dialog reach the map underneath. Because flags
     * is assigned rather than OR-ed, this is the only window flag left set.
     */
    public final FluentDialog createPupDetailDialog(PickupPointPositionBean positionBean, DialogInterface.OnDismissListener dismissListener) {
        FluentDialog fluentDialog = new FluentDialog(this, PickupLayoutRes.dialog_pup_detail, -1)
                .setViewText(ViewIdResources.tv_trip_id,
                        String.format(getString(PickupStringIds.to_pickup_trip_number), positionBean.getTripId()))
                .setViewText(ViewIdResources.tv_pup_name, positionBean.getPupName())
                .setViewText(ViewIdResources.tv_address, positionBean.getPupAddress());
        TextView tvId = fluentDialog.findViewById(ViewIdResources.tv_trip_id);
        int idViewVisibility = PickupMapUtils.isMapEnabled() ? View.VISIBLE : View.GONE;
        tvId.setVisibility(idViewVisibility);

        bindTimeAndOrderViews(fluentDialog, positionBean);
        bindStatusTag(fluentDialog, positionBean);

        fluentDialog.setOnDismissListener(dismissListener);
        Window window = fluentDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(layoutParams);
        }
        return fluentDialog;
    }

    /**
     * A non-handoverable status hides the time, the divider and the order count together. A
     * handoverable status always shows the order line, and shows the time line only when
     * shouldShowEstimatedTime agrees.
     */
    public final void bindTimeAndOrderViews(FluentDialog fluentDialog, PickupPointPositionBean positionBean) {
        boolean isHandoverable = PickupConfig.isHandoverableStatus(positionBean.getStatus());

        TextView tvEstimatedTime = fluentDialog.findViewById(ViewIdResources.tv_estimated_time);
        View dividerOrder = fluentDialog.findViewById(ViewIdResources.divider_order);
        TextView tvOrder = fluentDialog.findViewById(ViewIdResources.tv_order);

        if (!isHandoverable) {
            tvEstimatedTime.setVisibility(View.GONE);
            dividerOrder.setVisibility(View.GONE);
            tvOrder.setVisibility(View.GONE);
        } else {
            if (shouldShowEstimatedTime(positionBean)) {
                tvEstimatedTime.setVisibility(View.VISIBLE);
                dividerOrder.setVisibility(View.VISIBLE);
                // A2 formats estTime as HH:mm. Other variants prefix the operating-time label to
                // the bean's text and color that text with either the default highlight or gray,
                // depending on the bean's highlight flag.
                if (AppEnvironment.isVariantA2()) {
                    String timeString = FormatUtils.formatUnixTime(positionBean.getEstTime(), "HH:mm");
                    tvEstimatedTime.setText(String.format(getString(PickupStringIds.estimated_time_x), timeString));
                } else {
                    String operatingTime = getString(PickupStringIds.operating_time) + positionBean.getOperatingTimeText();
                    tvEstimatedTime.setText(operatingTime);
                    if (positionBean.highLightOperatingTime()) {
                        ViewUtils.setHighlightText(tvEstimatedTime, operatingTime, positionBean.getOperatingTimeText());
                    } else {
                        ViewUtils.highlightText(tvEstimatedTime, operatingTime, positionBean.getOperatingTimeText(),
                                ContextCompat.getColor(this, ColorRes2.text_gray_color));
                    }
                }
            } else {
                tvEstimatedTime.setVisibility(View.GONE);
                dividerOrder.setVisibility(View.GONE);
            }
            tvOrder.setVisibility(View.VISIBLE);
            // Merge accounts show pickup and return counts. Other accounts show the pickup count
            // only, in the inactive color when above zero and the error color at zero or below.
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                setOrderCountText(tvOrder, positionBean.getPickupPendingCount(), positionBean.getReturnPendingCount());
            } else {
                tvOrder.setText(String.format(getString(PickupStringIds.format_total_order), positionBean.getPickupPendingCount()));
                tvOrder.setTextColor(ContextCompat.getColor(this,
                        positionBean.getPickupPendingCount() > 0 ? ColorRes2.tag_inactive_color : ColorRes2.colorError));
            }
        }
    }

    /**
     * Text depends on which counts are positive, and the error color on the sum being at most
     * zero. Pickup 2 and return 0 give x_pickup_orders with 2. Pickup 2 and return 3 pass
     * returnCount first, then pickupCount, to the combined format. Pickup -1 and return 2 give
     * x_return_orders with 2 in the inactive color, since the sum is 1.
     */
    public final void setOrderCountText(TextView tvOrder, int pickupCount, int returnCount) {
        boolean noOrders = (pickupCount + returnCount) <= 0;
        tvOrder.setTextColor(ContextCompat.getColor(this,
                noOrders ? ColorRes2.colorError : ColorRes2.tag_inactive_color));
        if (pickupCount <= 0 && returnCount <= 0) {
            // The quantity 0 selects the plural form, and 0 is also the format argument.
            tvOrder.setText(getResources().getQuantityString(PickupStringResIds.order_count, 0, 0));
        } else if (pickupCount <= 0) {
            tvOrder.setText(String.format(getString(PickupStringIds.x_return_orders), returnCount));
        } else if (returnCount <= 0) {
            tvOrder.setText(String.format(getString(PickupStringIds.x_pickup_orders), pickupCount));
        } else {
            tvOrder.setText(String.format(getString(PickupStringIds.x_pickup_and_return_orders), returnCount, pickupCount));
        }
    }

    /**
     * A2 requires a positive estTime; other variants use the bean's showOperatingTime result.
     */
    public final boolean shouldShowEstimatedTime(@NonNull PickupPointPositionBean positionBean) {
        if (AppEnvironment.isVariantA2()) {
            return positionBean.getEstTime() > 0;
        }
        return positionBean.showOperatingTime();
    }

    /**
     * The tag is shown only for sequential points while the map is enabled. Status 9 is checked
     * before isHandoverableStatus, so it keeps the blue style even if that check would also accept
     * it. Other handoverable statuses get the pending style. The remaining statuses share the gray
     * style: 7, 10 and 11 share one string, and 6, 13 and 15 each have their own. Any other status
     * hides the tag after its style has been set.
     */
    public final void bindStatusTag(FluentDialog fluentDialog, PickupPointPositionBean positionBean) {
        TextView tvStatus = fluentDialog.findViewById(ViewIdResources.tv_status);
        if (positionBean.isSequential() && PickupMapUtils.isMapEnabled()) {
            tvStatus.setVisibility(View.VISIBLE);
            if (positionBean.getStatus() == 9) {
                tvStatus.setText(PickupStringIds.tag_picking_up);
                tvStatus.setTextColor(ContextCompat.getColor(this, ColorRes2.color_4A90E2));
                tvStatus.setBackgroundResource(DrawableRes2.bg_tag_rect_blue_radius_2);
            } else if (PickupConfig.isHandoverableStatus(positionBean.getStatus())) {
                tvStatus.setText(PickupStringIds.pending_pickup);
                tvStatus.setTextColor(ContextCompat.getColor(this, ColorRes2.payment_in_progress));
                tvStatus.setBackgroundResource(DrawableRes2.bg_tag_warning_filled);
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(this, ColorRes2.tag_inactive_color));
                tvStatus.setBackgroundResource(DrawableRes2.bg_rect_background_radius_2);
                if (positionBean.getStatus() == 7 || positionBean.getStatus() == 10 || positionBean.getStatus() == 11) {
                    tvStatus.setText(PickupStringIds.picked_up);
                } else if (positionBean.getStatus() == 6) {
                    tvStatus.setText(PickupStringIds.title_pickup_disabled);
                } else if (positionBean.getStatus() == 13) {
                    tvStatus.setText(PickupStringIds.title_pickup_no_order);
                } else if (positionBean.getStatus() == 15) {
                    tvStatus.setText(PickupStringIds.title_locker_onhold);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Overridden only to wrap super.onRestart in the manager's begin and end calls, as onCreate,
     * onStart and onResume do.
     */
    @Override
    public void onRestart() {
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
