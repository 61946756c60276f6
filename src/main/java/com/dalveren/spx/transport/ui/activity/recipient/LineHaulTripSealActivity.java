/*
 * Drives sealing a line-haul trip at one station. It shows the trip, station and load counts,
 * collects seal input, submits it to the transport service and, on success, opens the handover
 * result screen. The station bean arrives as a serializable extra, and the screen closes with an
 * error toast when it is missing. At an origin position a vehicle type picker and a second seal
 * field are also shown; the vehicle type list is fetched on the first tap and cached in
 * vehicleTypes. The submit button's enabled state is recomputed from the visible fields after
 * every input or selection change.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.R;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.VehicleTypeBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripSealParams;
import com.dalveren.spx.transport.databinding.LhActivityTripSealBinding;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.LineHaulTripHandoverDetailActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripHandoverResultActivity;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.widget.VehicleTypeSelectDialog;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LineHaulTripSealActivity extends BaseViewBindingActivity<LhActivityTripSealBinding> {

    /**
     * Set once in onCreate; initViews and the submit path read it without null checks, which holds
     * because onCreate returns before initViews when it is null.
     */
    public TripStationInfoBean tripStationInfo;
    /**
     * Latest text of the first seal field, null until the user types.
     */
    public String sealNumber;
    /**
     * Latest text of the second field, which is only listened to at origin positions, so elsewhere
     * it stays null.
     */
    public String secondSealNumber;
    /**
     * Cached result of the vehicle type request; null means not loaded yet, so the next tap
     * fetches again.
     */
    public List<VehicleTypeBean> vehicleTypes;
    public VehicleTypeBean selectedVehicleType = null;
    /**
     * Position of selectedVehicleType within vehicleTypes, or -1 when unknown or cleared; it is
     * passed to the dialog to mark the checked entry.
     */
    public int selectedVehicleTypeIndex = -1;

    public static void start(
        @NonNull Context context,
        @NonNull TripStationInfoBean tripStationInfo) {

        Intent intent = new Intent(context, LineHaulTripSealActivity.class);
        intent.putExtra("key_trip_station_info_bean", tripStationInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        tripStationInfo = (TripStationInfoBean) getIntent().getSerializableExtra("key_trip_station_info_bean");
        if (tripStationInfo == null) {
            ToastUtils.showShortToast(R.string.internal_error);
            finish();
            // createEnd is still reported on this early exit so the begin and end calls stay
            // paired.
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        Logger2.debug("LineHaulTripSealActivity", "selected station: " + tripStationInfo);

        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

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

    public final void initViews() {
        String tripStationInfoText = String.format("%s (%s)",
            tripStationInfo.getTripNumber(),
            tripStationInfo.getStationName());
        getBinding().tvHandoverInfo.setText(tripStationInfoText);

        // Renders text such as "<unloaded label>: 12 | <loaded label>: 30", using the device
        // locale for the numbers.
        String tripStatusText = String.format(Locale.getDefault(), "%s: %d | %s: %d",
            getString(R.string.lh_trip_unloaded),
            tripStationInfo.getUnloadedQuantity(),
            getString(R.string.lh_trip_loaded),
            tripStationInfo.getLoadedQuantity());
        getBinding().tvLoadingDesc.setText(tripStatusText);

        // set first seal number input field data
        getBinding().nelSealCode.setOnInputListener(new NewEditLayout.OnInputListener() {

            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onTextChanged(@NonNull String text) {
                sealNumber = text;
                updateSubmitEnabled();
            }
        });
        getBinding().nelSealCode.setMaxInputLength(50);

        // Only origin positions show the vehicle type and second seal views; elsewhere both are
        // hidden, which also drops them from the checks in updateSubmitEnabled.
        if (TripStationUtils.isOriginPosition(tripStationInfo.getPositionType())) {
            // set vehicle type data
            getBinding().containerVehicleType.setVisibility(View.VISIBLE);
            getBinding().nelVehicleNumber.setVisibility(View.VISIBLE);
            getBinding().tvVehicleType.setOnClickListener(this::onVehicleTypeClick);
            getBinding().ivVehicleTypeArrowRight.setOnClickListener(this::onVehicleTypeClick);
            getBinding().ivClearVehicleType.setOnClickListener(v -> setVehicleType(null, -1));
            // Preselects the type already on the trip with index -1 because the list is not loaded
            // yet; onVehicleTypeClick looks up the real index after fetching.
            setVehicleType(tripStationInfo.getVehicleTypeBean(), -1);

            // set second seal number
            getBinding().nelVehicleNumber.setOnInputListener(new NewEditLayout.OnInputListener() {
                @Override
                public void onFocusChanged(boolean hasFocus) {
                }

                @Override
                public void onTextChanged(@NonNull String text) {
                    secondSealNumber = text;
                    updateSubmitEnabled();
                }
            });
        } else {
            getBinding().containerVehicleType.setVisibility(View.GONE);
            getBinding().nelVehicleNumber.setVisibility(View.GONE);
        }

        // Starts disabled until the first input. In the origin branch setVehicleType has already
        // run the check, which fails anyway while sealNumber is still null.
        getBinding().tvComplete.setEnabled(false);
        getBinding().tvComplete.setOnClickListener(v -> submitSeal());
        getBinding().ivDetail.setOnClickListener(
            v -> LineHaulTripHandoverDetailActivity.launch(this, tripStationInfo));
    }

    /**
     * Shows progress on the submit button and blocks taps on it, so a second request cannot be
     * sent while one is running.
     */
    public void setLoading(boolean loading) {
        getBinding().tvComplete.setRefreshing(loading);
        getBinding().tvComplete.setClickable(!loading);
    }

    public void submitSeal() {
        setLoading(true);
        // Null when no type is chosen, for example at non-origin stations where the picker is
        // hidden.
        Long vehicleType = selectedVehicleType != null ? selectedVehicleType.getVehicleTypeId() : null;
        TransportNetwork.getInstance().getService().sealTrip(
                new LineHaulTripSealParams(
                    tripStationInfo.getTripId(),
                    sealNumber,
                    vehicleType,
                    secondSealNumber,
                    CodeGetWayEnum.GET_BY_INPUT))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                // Runs after success, error or disposal, so the submit button is released in every
                // case.
                setLoading(false);
            })
            .as(autoDispose())
            .subscribe((result) -> {
                // A response that arrives but is not successful is reported through
                // ApiErrorHelper; request failures go to the error callback instead.
                if (result.isSuccess()) {
                    navigateToResult();
                } else {
                    ApiErrorHelper.reportResult(result);
                }
            }, throwable -> {
                Logger2.warn("LineHaulTripSealActivity", "realSealTrip error: " + throwable);
                ApiErrorHelper.showThrowable(throwable);
            });
    }

    public void navigateToResult() {
        // Tells other screens to refresh before the result screen opens; this activity is not
        // finished here.
        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
        LineHaulTripHandoverResultActivity.start(this, tripStationInfo);
    }

    public final void showVehicleTypeDialog(@NonNull List<VehicleTypeBean> vehicleTypes, int selectedIndex) {
        final VehicleTypeSelectDialog dialog = new VehicleTypeSelectDialog(this, vehicleTypes, selectedIndex);
        // A pick stores both the bean and its index, so reopening the dialog shows it checked.
        dialog.setOnCheckedChangeListener((vehicleTypeBean, index) -> {
            setVehicleType(vehicleTypeBean, index);
            dialog.dismiss();
        });
        dialog.show();
    }

    public void updateSubmitEnabled() {
        boolean enabled;
        // Each field counts only while visible. At a non-origin station both vehicle views are
        // GONE, so a non-empty first seal alone enables submit; at origin, a type, the second seal
        // and the first seal are all needed.
        enabled = !(
            // vehicle type not selected
            getBinding().containerVehicleType.getVisibility() == View.VISIBLE && selectedVehicleType == null
        ) && !(
            // second seal number empty
            getBinding().nelVehicleNumber.getVisibility() == View.VISIBLE && TextUtils.isEmpty(secondSealNumber)
        ) && !(
            // seal number empty
            getBinding().nelSealCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(sealNumber)
        );
        getBinding().tvComplete.setEnabled(enabled);
    }

    /**
     * The one place that changes the selection, keeping bean, index, label and submit state in
     * step; a null bean with -1 clears it.
     */
    public void setVehicleType(VehicleTypeBean vehicleType, int vehicleTypeIndex) {
        this.selectedVehicleType = vehicleType;
        selectedVehicleTypeIndex = vehicleTypeIndex;
        updateVehicleTypeView(vehicleType);
        updateSubmitEnabled();
    }

    /**
     * With no type, the label is made INVISIBLE with its hint restored and the clear icon is
     * hidden, so only the arrow remains as a tap target.
     */
    public void updateVehicleTypeView(VehicleTypeBean vehicleType) {
        if (vehicleType != null) {
            getBinding().tvVehicleType.setVisibility(View.VISIBLE);
            getBinding().tvVehicleType.setHint("");
            getBinding().tvVehicleType.setText(vehicleType.getVehicleTypeName());
            getBinding().ivClearVehicleType.setVisibility(View.VISIBLE);
            return;
        }

        getBinding().tvVehicleType.setVisibility(View.INVISIBLE);
        getBinding().tvVehicleType.setHint(R.string.vehicle_type);
        getBinding().tvVehicleType.setText("");
        getBinding().ivClearVehicleType.setVisibility(View.GONE);
    }

    /**
     * Disables both views that open the picker while the list loads, so another tap cannot start a
     * second request.
     */
    public final void setVehicleLoading(boolean loading) {
        setLoadingVisible(loading);
        getBinding().tvVehicleType.setClickable(!loading);
        getBinding().ivVehicleTypeArrowRight.setClickable(!loading);
    }

    public void onVehicleTypeClick(@NonNull View v) {
        // Once cached, the list is reused and no request is made.
        if (vehicleTypes != null) {
            showVehicleTypeDialog(vehicleTypes, selectedVehicleTypeIndex);
            return;
        }

        setVehicleLoading(true);
        TransportNetwork.getInstance().getService()
            .getVehicleTypeList(1, 999)
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> {
                setVehicleLoading(false);
            })
            .as(autoDispose())
            .subscribe((result) -> {
                if (result.isSuccess()) {
                    // On an empty or null payload vehicleTypes stays null, so the next tap tries
                    // the request again.
                    if (result.data == null || result.data.getList().isEmpty()) {
                        Logger2.warn("LineHaulTripSealActivity", "load vehicle type get empty list!");
                        ToastUtils.showShortToast(R.string.system_error);
                        return;
                    }

                    vehicleTypes = result.data.getList();
                    // Finds the index of the preselected type by id; a trip type whose id matches
                    // the fourth entry gives 3, and with no match the previous index is kept.
                    if (selectedVehicleType != null) {
                        for (int i = 0; i < vehicleTypes.size(); i++) {
                            if (vehicleTypes.get(i).getVehicleTypeId() == selectedVehicleType.getVehicleTypeId()) {
                                selectedVehicleTypeIndex = i;
                                break;
                            }
                        }
                    }
                    showVehicleTypeDialog(vehicleTypes, selectedVehicleTypeIndex);
                } else {
                    ApiErrorHelper.reportResult(result);
                }
            }, throwable -> {
                Logger2.warn("LineHaulTripSealActivity", "load vehicle type list error:" + throwable);
                ApiErrorHelper.showThrowable(throwable);
            });
    }
}
