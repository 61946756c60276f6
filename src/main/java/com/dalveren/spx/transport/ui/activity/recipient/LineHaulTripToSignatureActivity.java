/*
 * Shows a signature pad for one line-haul trip station, saves the drawn signature as an image and
 * passes it to a TripSealPresenter for upload. onCreate reads the TripStationInfoBean extra that
 * launch stores, finishes at once if it is missing, then builds the presenter and calls initViews,
 * which wires the pad, clear, submit and detail controls. Drawing on the pad enables submit and
 * clear, and clearing disables both. Submit saves the image and then uploads it with tripId, while
 * the presenter talks back through setLoading and onRefresh. When EnvManager.isEltaLiaDevice is
 * set, onResume refetches the loaded total and redraws the quantity line.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.report.OperationInfoParams;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.bean.LineHaulPagingResp;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.contract.TransportRefreshView;
import com.dalveren.spx.transport.contract.presenter.TripSealPresenter;
import com.dalveren.spx.transport.databinding.LhActivityToSignatureBinding;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.LineHaulTripHandoverDetailActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripHandoverResultActivity;
import com.dalveren.spx.ui.widget.PdaTextView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;

public class LineHaulTripToSignatureActivity extends BaseViewBindingActivity<LhActivityToSignatureBinding>
        implements TransportRefreshView {

    /**
     * Read by every PatchProxy.proxy guard in this class; when the guard reports the call as
     * supported, the guard's result is returned and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned from the view binding in initViews and null before it runs; setLoading dereferences
     * submitButton, so it must not be called before initViews.
     */
    public PaletteView       palette;
    public TextView          clearButton;
    public PdaTextView       submitButton;

    /**
     * Set in onCreate from the intent extra, with tripId taken from it; initViews and
     * getSignatureFileName read both, so they must be set first.
     */
    public TripStationInfoBean stationInfo;
    public long                tripId;

    public TripSealPresenter presenter;

    /**
     * Stores info under the same extra key that onCreate reads; if the key is changed on one side
     * only, onCreate gets null, shows an internal-error toast and finishes.
     */
    public static void launch(Context context, TripStationInfoBean info) {
        if (PatchProxy.proxy(new Object[]{context, info}, null, changeQuickRedirect, true, 3017, new Class[]{Context.class, TripStationInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LineHaulTripToSignatureActivity.class);
        intent.putExtra("key_trip_station_info_bean", info);
        context.startActivity(intent);
    }

    /**
     * Joins trip id, station sequence number and station name with underscores, so trip 42,
     * sequence 3 and station Hub give 42_3_Hub_signature.jpg.
     */
    public final String getSignatureFileName() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3020, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return tripId + "_" + stationInfo.getSequenceNumber() + "_" +
                stationInfo.getStationName() + "_signature.jpg";
    }


    /**
     * Called once from onCreate after stationInfo and presenter exist; the header and quantity
     * text read stationInfo directly.
     */
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3019, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        palette = getBinding().signView;
        clearButton = getBinding().tvSignRewrite;
        submitButton = getBinding().tvComplete;

        // Header is the trip number followed by the station name in parentheses, for example T100
        // (Hub).
        String handoverInfo = String.format("%s (%s)", stationInfo.getTripNumber(), stationInfo.getStationName());
        getBinding().tvHandoverInfo.setText(handoverInfo);
        updateQuantityText();

        // Clear starts disabled because the pad starts empty; the draw callback below switches it
        // on and off after that.
        clearButton.setEnabled(false);
        clearButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3031, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            palette.clear();
        });
        // onDraw and onCleared keep both buttons in step with whether the pad holds strokes, and
        // swap the clear text between the full and _50 blue colors to show its state.
        palette.setDrawCallBack(new PaletteView.DrawCallback() {
            @Override
            public void onDraw() {
                submitButton.setEnabled(true);
                clearButton.setEnabled(true);
                clearButton.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes2.blue_deep));
            }

            @Override
            public void onCleared() {
                submitButton.setEnabled(false);
                clearButton.setEnabled(false);
                clearButton.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorRes2.blue_deep_50));
            }
        });

        // Submit stays disabled until the first stroke, so an empty pad cannot be saved and
        // uploaded.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3028, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            String fileName = getSignatureFileName();
            // Loading goes on before the save; on success it stays on while the presenter uploads,
            // and only the two failure paths below turn it off here.
            setLoading(true);
            // The saved result is delivered on the main thread, and autoDispose ties the
            // subscription to the activity's lifecycle so it is dropped when the screen goes away.
            addDisposables(palette
                    .saveImage(fileName, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(this.autoDispose())
                    .subscribe(result -> {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3030, new Class[]{com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a strict success hands result.data to the presenter together with
                        // tripId; any other result ends loading and is reported without uploading.
                        if (result.isStrictSuccess()) {
                            presenter.uploadSealPhoto(result.data, tripId);
                        } else {
                            setLoading(false);
                            ApiErrorHelper.reportResult(result);
                        }

                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 3029, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        setLoading(false);
                        ApiErrorHelper.showThrowable(throwable);
                    }));
        });

        // The detail icon opens the handover detail screen for the same station object.
        getBinding().ivDetail.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3027, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            LineHaulTripHandoverDetailActivity.launch(LineHaulTripToSignatureActivity.this, stationInfo);
        });
    }

    /**
     * Formats the labels and counts as label: n | label: m using the default locale, so 5 unloaded
     * and 12 loaded give unloaded-label: 5 | loaded-label: 12; it runs from initViews and again
     * after onResume updates the loaded count.
     */
    public final void updateQuantityText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int unloadedQuantity = stationInfo.getUnloadedQuantity();
        int loadedQuantity = stationInfo.getLoadedQuantity();
        String quantityNum = String.format(
                Locale.getDefault(),
                "%s: %d | %s: %d",
                getString(StringResourceIds.lh_trip_unloaded),
                unloadedQuantity,
                getString(StringResourceIds.lh_trip_loaded),
                loadedQuantity);
        getBinding().tvLoadingDesc.setText(quantityNum);
    }


    /**
     * Used by the submit flow and by the presenter through TransportRefreshView; it shows or hides
     * the base loading view and makes submit unclickable while busy, so a second tap cannot start
     * another save.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3021, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLoadingVisible(isLoading);
        submitButton.setClickable(!isLoading);
    }

    /**
     * Called through the TransportRefreshView contract; it posts a TabUpdateEvent on the default
     * EventBus and then opens the handover result screen for this station.
     */
    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
        LineHaulTripHandoverResultActivity.start(LineHaulTripToSignatureActivity.this, stationInfo);
    }



    /**
     * The ActivityLifecycleManager begin and end calls bracket the method, and the early-return
     * path also calls createEnd, so each createBegin is matched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3018, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        stationInfo = (TripStationInfoBean) getIntent().getSerializableExtra("key_trip_station_info_bean");
        // With no station data, none of the screen can work, so it shows an internal-error toast
        // and finishes before initViews would dereference stationInfo.
        if (stationInfo == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            finish();
            com.dalveren.apm.core.activity.ActivityLifecycleManager.createEnd(this);
            return;
        }

        // The presenter is created and given this view before initViews, so the submit handler can
        // reach it.
        presenter = new TripSealPresenter();
        presenter.setView(this);
        tripId = stationInfo.getTripId();

        LegacyLogUtils.logVerbose("[LineHaulTripToSignatureActivity] selected station: " + stationInfo);

        initViews();
        com.dalveren.apm.core.activity.ActivityLifecycleManager.createEnd(this);
    }

    /**
     * The lifecycle markers wrap the whole method, including the optional loading-list request.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.resumeBegin(this);
        super.onResume();

        // Refresh the loaded quantity shown for this station
        if (EnvManager.isEltaLiaDevice) {
            // Only the total from the response is used. It overwrites stationInfo's loaded
            // quantity, so the quantity line and any later screen launched with stationInfo see
            // the new value.
            addDisposables(TransportNetwork.getInstance().getService()
                    .getLoadingList(1, 1, stationInfo.getTripId(), stationInfo.getSequenceNumber(), OperationInfoParams.currentDeviceType())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDispose())
                    .subscribe(result -> {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3026, new Class[]{com.dalveren.sc.common.bean.Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (result.isStrictSuccess()) {
                            stationInfo.setLoadedQuantity(result.data.getTotal());
                            updateQuantityText();
                        } else {
                            // A non-success result is reported, and the shown count keeps its
                            // previous value.
                            ApiErrorHelper.reportResult(result);
                        }
                    }, throwable -> {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 3025, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The error path hides the base loading view and shows the throwable, and
                        // the count stays as it was.
                        super.setLoadingVisible(false);
                        ApiErrorHelper.showThrowable(throwable);
                    }));
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Only the lifecycle begin and end markers around the super call.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        com.dalveren.apm.core.activity.ActivityLifecycleManager.restartEnd(this);
    }

    /**
     * Only the lifecycle begin and end markers around the super call.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.dalveren.apm.core.activity.ActivityLifecycleManager.startBegin(this);
        super.onStart();
        com.dalveren.apm.core.activity.ActivityLifecycleManager.startEnd(this);
    }
}
