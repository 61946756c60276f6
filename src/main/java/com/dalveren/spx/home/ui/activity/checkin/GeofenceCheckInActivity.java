/*
 * Runs the geofence arrival and departure screen: a station picker, arrival and departure buttons,
 * a check-in history list and barcode dialogs. Clicks go to a GeofenceCheckInPresenter, and the
 * presenter reports back through the CheckInView2 callbacks. Those callbacks set the station text,
 * range hint, button visibility and history rows, or open a confirm dialog whose confirm button
 * calls back into the presenter. onResume and both success callbacks call reloadData. The activity
 * keeps at most one confirm dialog and one station dialog at a time, and caches the generated
 * barcode in barcodeResult.
 */
package com.dalveren.spx.home.ui.activity.checkin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.bean.checkin.GeofenceCheckBean;
import com.dalveren.spx.home.bean.checkin.StationBean;
import com.dalveren.spx.home.contract.CheckInPresenter;
import com.dalveren.spx.home.contract.CheckInView2;
import com.dalveren.spx.home.contract.presenter.GeofenceCheckInPresenter;
import com.dalveren.spx.home.databinding.ActivityGeofenceCheckInBinding;
import com.dalveren.spx.home.ui.adapter.GeofenceCheckInHistoryAdapter;
import com.dalveren.spx.home.ui.dialog.SearchStationDialog;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;

import java.util.List;

/**
 * Geofence check in main screen.
 */
public class GeofenceCheckInActivity extends BaseViewBindingActivity<ActivityGeofenceCheckInBinding> implements CheckInView2 {

    ////////////////////////////////////////////////////////////////////////////////////////////
    //UI：Station check in, station check out, station select
    ////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String getPageName() {
        return "check_in_page";
    }

    /**
     * Current station select state
     */
    public boolean stationSelectorOpen;

    /**
     * Manage the select of station
     */
    public final CheckInPresenter presenter = new GeofenceCheckInPresenter();


    /**
     * History list of check in, check out, check in without check out.
     */
    public GeofenceCheckInHistoryAdapter historyAdapter;
    /**
     * Only the latest confirm dialog is kept; both show methods dismiss the old one before
     * replacing it, and showConfirmMessage does nothing while this is null.
     */
    public FluentDialog confirmDialog;
    /**
     * Replaced on each showStationSearch after the previous one is dismissed.
     */
    public SearchStationDialog stationDialog;

    /**
     * Initialization of all views
     *
     * @param savedInstanceState Instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin and createEnd bracket the whole creation, including super.onCreate and all
        // view setup below.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // Attached before any listener is set, so the presenter already holds this view when a
        // click first reaches it.
        presenter.attachView(this);
        // The first title icon opens the history screen, and the second loads and shows the driver
        // barcode.
        getBinding().commonTitle.setFirstRightIconListener(v -> startActivity(new Intent(v.getContext(), GeofenceCheckInHistoryActivity.class)));
        getBinding().commonTitle.setSecondRightIconListener(this::showDriverBarcode);

        // Must start false to match the unchecked station box, because toggleStationSearch only
        // flips this value.
        stationSelectorOpen = false;
        initErrorView();
        // showGeofences uses historyAdapter without a null check, so the adapter is created here
        // before any list can be delivered.
        initHistoryList();

        getBinding().cbStation.setOnClickListener(v -> toggleStationSearch());
        // The arrival button passes 1 and the departure button passes 2 to the same presenter
        // method.
        getBinding().civClockIn.setOnClickListener(v -> presenter.onCheckInResult(1));
        getBinding().civClockOut.setOnClickListener(v -> presenter.onCheckInResult(2));
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.start();
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        // Runs on every return to the foreground, including the first show after onCreate and the
        // return from the history screen.
        reloadData();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Show list.
     */
    public final void initHistoryList() {
        historyAdapter = new GeofenceCheckInHistoryAdapter(this);
        getBinding().rvCheckInHistory.setAdapter(historyAdapter);
        // The empty layout takes the list's place whenever the adapter holds no rows.
        historyAdapter.setEmptyView(R.layout.home_layout_geocheck_empty_history_view, getBinding().rvCheckInHistory);
    }

    /**
     * Show no station.
     */
    public final void initErrorView() {
        String refresh = getString(R.string.geofence_next_station_error);
        String fix = getString(R.string.station_refresh);
        int color = ContextCompat.getColor(this, com.dalveren.spx.base.R.color.colorLink);
        // The warning text is the error string followed by the refresh string, and only the
        // refresh part is a link in the link colour; tapping it calls presenter.setLoading(true).
        getBinding().tvNoStationWarning.setText(ViewUtils.createClickableText(refresh + fix, fix, color, false, v -> presenter.setLoading(true)));
        // Without LinkMovementMethod the clickable span in the warning would not receive taps.
        getBinding().tvNoStationWarning.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().ivCloseWarning.setOnClickListener(v -> getBinding().clNoStationWarning.setVisibility(View.GONE));
        // Hidden at start; only showNoStation makes it visible, and showStation, hideNoStation or
        // the close icon hide it again.
        getBinding().clNoStationWarning.setVisibility(View.GONE);
    }


    /**
     * Toggle station selector.
     */
    public final void toggleStationSearch() {
        // Closing is driven by the dialog's dismiss listener, which calls this method again.
        // Trace: false becomes true on a tap and the dialog opens; on dismiss it flips back to
        // false and the box unchecks.
        stationSelectorOpen = !stationSelectorOpen;
        getBinding().cbStation.setChecked(stationSelectorOpen);
        if (stationSelectorOpen) {
            showStationSearch();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //UI：CHECK IN HISTORY
    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Show search dialog
     */
    public final void showStationSearch() {
        if (stationDialog != null) {
            stationDialog.dismiss();
        }
        stationDialog = new SearchStationDialog(this);
        // On confirm the station name is shown with both buttons enabled, then the station id is
        // passed to the presenter twice, first to setShiftType and then to onCheckOutResult.
        stationDialog.setOnDialogConfirmListener(data -> {
            showStation(data, true);
            presenter.setShiftType(data.getStationId());
            presenter.onCheckOutResult(data.getStationId());
        });
        // Fires on every dismissal, including after a confirm, so the selector state and checkbox
        // always return to closed.
        stationDialog.setOnDismissListener(dialog -> toggleStationSearch());
        stationDialog.show();
    }

    /**
     * Show check in history
     *
     * @param list List
     */
    @Override
    public void showGeofences(List<GeofenceCheckBean> list) {
        // Replaces every row; an empty list brings up the empty view.
        historyAdapter.replaceData(list);
    }

    /**
     * Switch between the check in and check out buttons and lock the station selector.
     *
     * @param refreshing Show the check out button instead of the check in button
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // INVISIBLE rather than GONE keeps each button's layout space, so the two buttons swap in
        // place without shifting the layout.
        getBinding().civClockIn.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
        getBinding().civClockOut.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);

        // While refreshing is true the dropdown arrow is removed and the selector is disabled, so
        // the station cannot be changed.
        Drawable drawable = refreshing ? null : ContextCompat.getDrawable(this, R.drawable.selector_arrow_up_down_flat);
        getBinding().cbStation.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        getBinding().cbStation.setEnabled(!refreshing);
    }

    /**
     * Show geofence
     *
     * @param geofenceBeans station bean
     * @param isConfirm      enable the check in and check out buttons or not
     */
    @Override
    public void showStation(@NonNull StationBean geofenceBeans, boolean isConfirm) {
        // isConfirm enables or disables both buttons together, and the no-station warning is
        // hidden because a station is now shown.
        getBinding().cbStation.setText(geofenceBeans.getStationName());
        getBinding().civClockIn.setEnabled(isConfirm);
        getBinding().civClockOut.setEnabled(isConfirm);
        getBinding().clNoStationWarning.setVisibility(View.GONE);
    }


    /**
     * Show whether it is in range of the station or a station has to be selected.
     *
     * @param inRange         In range of the station or not
     * @param noStationChosen No station selected
     */
    @Override
    public void setButtonState(boolean inRange, boolean noStationChosen) {
        // noStationChosen wins over inRange; for example (true, true) shows the select-station
        // text, and (false, false) shows the out-of-range text.
        getBinding().tvGeoRange.setText(noStationChosen ? getString(R.string.select_station) : (inRange ? getString(R.string.geofence_in_range) : getString(R.string.geofence_out_of_range)));
    }

    /**
     * Show the loading UI.
     *
     * @param enable Enable loading UI
     */
    @Override
    public void setLoading(boolean enable) {
        // Delegates to the base activity's loading overlay.
        setLoadingVisible(enable);
    }

    /**
     * Show the no station hint.
     */
    @Override
    public void showNoStation() {
        getBinding().clNoStationWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoStation() {
        getBinding().clNoStationWarning.setVisibility(View.GONE);
    }

    @Override
    public void onCheckInSucceeded() {
        // The barcode is loaded through the shared scheduler transformer and tied to this
        // activity's lifecycle by autoDispose. reloadData runs at once and does not wait for the
        // barcode.
        loadBarcode().compose(IoMainSchedulers.applySchedulers()).as(autoDispose())
                .subscribe(this::onBarcodeLoadSucceeded, ApiErrorHelper::showThrowable);
        reloadData();
    }

    @Override
    public void onCheckOutSucceeded() {
        // A departure only shows a success toast; no barcode dialog is opened.
        ToastUtils.showIconToast(R.drawable.ic_success_white, getString(R.string.geofence_depart_successful));
        reloadData();
    }

    @Override
    public void onCheckInRecorded(int state, int type, String zone, long checkInTime) {
        // Only state 1 opens the arrival dialog; every other value opens the departure dialog.
        if (state == 1) {
            showCheckInConfirm(type, zone, checkInTime);
        } else {
            showCheckOutConfirm(type, zone, checkInTime);
        }
    }

    /**
     * Show arrival dialog.
     */
    public final void showCheckInConfirm(int type, String zone, long time) {
        String title;
        String message;
        // Type 3 uses the location based texts, the others the time based ones
        if (type == 3) {
            title = getString(R.string.geofence_location_notification);
            // The location message takes the zone alone, while the time message takes the zone and
            // the time formatted as HH:mm:ss.
            message = String.format(getString(R.string.geofence_check_in_pre_valid_geo), zone);
        } else {
            title = getString(R.string.title_notification);
            message = String.format(getString(R.string.geofence_check_in_pre_valid_time), zone, FormatUtils.formatUnixTime(time, "HH:mm:ss"));
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // Confirm dismisses the dialog and calls presenter.checkIn. The dialog is only built here;
        // showConfirmMessage fills its content and shows it.
        confirmDialog = new FluentDialog(this, R.layout.dialog_home_check_confirm)
                .setViewText(R.id.tv_title, title)
                .setTextResource(R.id.tv_confirm, R.string.geofence_confirm_arrival)
                .bindDismissClick(R.id.tv_confirm, v -> presenter.checkIn())
                .bindClickConfigurable(R.id.tv_cancel, null, true);

        showConfirmMessage(message, zone);
    }

    /**
     * Show arrival confirm message.
     *
     * @param message message
     * @param station station
     */
    public final void showConfirmMessage(String message, String station) {
        // Returns without showing anything while no confirm dialog exists.
        if (confirmDialog == null) {
            return;
        }

        TextView textView = confirmDialog.findViewById(R.id.tv_content);
        // Highlights the bracketed zone inside the message, so a zone "A1" colours the substring
        // "[A1]" black.
        ViewUtils.highlightText(textView, message, "[" + station + "]", ContextCompat.getColor(this, R.color.black), 1);
        confirmDialog.show();
    }

    /**
     * Show departure dialog.
     */
    public final void showCheckOutConfirm(int type, String zone, long time) {
        String title;
        String message;
        // Type 3 uses the location based texts, the others the time based ones
        if (type == 3) {
            title = getString(R.string.geofence_location_notification);
            message = String.format(getString(R.string.geofence_check_out_pre_valid_geo), zone);
        } else {
            title = getString(R.string.title_notification);
            message = String.format(getString(R.string.geofence_check_out_pre_valid_time), zone, FormatUtils.formatUnixTime(time, "HH:mm:ss"));
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // Confirm dismisses the dialog and calls presenter.stop. showConfirmMessage then sets the
        // highlighted message in tv_content and shows the dialog.
        confirmDialog = new FluentDialog(this, R.layout.dialog_home_check_confirm)
                .setViewText(R.id.tv_title, title)
                .setTextResource(R.id.tv_confirm, R.string.lh_confirm_depart)
                .setViewText(R.id.tv_content, message)
                .bindDismissClick(R.id.tv_confirm, v -> presenter.stop())
                .bindClickConfigurable(R.id.tv_cancel, null, true);

        showConfirmMessage(message, zone);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Barcode
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Show driver barcode.
     *
     * @param view View
     */
    public final void showDriverBarcode(View view) {
        // Uses the cached barcode when one exists. Only a strict success opens the dialog with the
        // account name and uid; a thrown error goes to ApiErrorHelper.
        loadBarcode().compose(IoMainSchedulers.applySchedulers()).as(autoDispose()).subscribe(barcode -> {
            if (barcode.isStrictSuccess()) {
                // Taps on the backdrop or the close text dismiss the dialog. The content view gets
                // an empty listener, which keeps its taps from reaching the backdrop.
                new FluentDialog(this, R.layout.home_dialog_driver_barcode)
                        .setImageBitmapById(R.id.iv_barcode, barcode.data)
                        .setViewText(R.id.tv_driver_name, AccountManager.getInstance().getName())
                        .setViewText(R.id.tv_driver_id, AccountManager.getInstance().getUidString())
                        .bindDismissClick(R.id.main_layout, null)
                        .bindClickConfigurable(R.id.content, v -> { }, false)
                        .bindDismissClick(R.id.tv_close, null)
                        .show();
            }
        }, ApiErrorHelper::showThrowable);
    }

    /**
     * Nothing here clears this cache, so the barcode is built once per activity instance from the
     * uid at that time.
     */
    public Result<Bitmap> barcodeResult;

    public final Single<Result<Bitmap>> loadBarcode() {
        // fromCallable defers the work until subscription, so barcode creation runs on whatever
        // scheduler the caller composes in.
        return Single.fromCallable(() -> {
            if (barcodeResult != null) {
                return barcodeResult;
            }
            // The assignment stores the result for later calls. The dimension is truncated to int
            // to give the barcode width.
            return barcodeResult = new Result<>(BarcodeUtils.createBarcode(AccountManager.getInstance().getUidString(), (int) getResources().getDimension(R.dimen.driver_trip_barcode_width), 3));
        });
    }

    private void onBarcodeLoadSucceeded(Result<Bitmap> barcode) {
        // Unlike showDriverBarcode, this dialog shows only the barcode image, and a non-success
        // result is passed to ApiErrorHelper.reportResult instead of being ignored.
        if (barcode.isStrictSuccess()) {
            new FluentDialog(this, R.layout.home_dialog_arrive_barcode)
                    .setImageBitmapById(R.id.iv_barcode, barcode.data)
                    .bindDismissClick(R.id.main_layout, null)
                    .bindClickConfigurable(R.id.content, v -> { }, false)
                    .bindDismissClick(R.id.tv_close, null)
                    .show();
        } else {
            ApiErrorHelper.reportResult(barcode);
        }
    }

    /**
     * Called from onResume and after each arrival or departure success.
     */
    public void reloadData() {
        // The calls go in a fixed order: loading off first, then the status refresh, then
        // presenter.checkOut.
        presenter.setLoading(false);
        presenter.refreshStatus();
        presenter.checkOut();
    }

}
