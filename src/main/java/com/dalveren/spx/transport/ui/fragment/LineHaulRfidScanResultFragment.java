/*
 * Shows RFID scan results for one line-haul trip station in remove, load or unload mode, with the
 * mode read from fragment arguments in onCreate. onCreate also builds the list adapter and
 * subscribes to a view model shared with the host activity. Each paging fetch zips a count request
 * with a scan-record page. The counts are posted to the shared view model, whose observer inserts
 * successful scans at the top of the list and refreshes the tally texts. The confirm button either
 * calls completeUnloading at end positions or opens a dialog that routes to the signature,
 * checklist or unload detail screens.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.util.ActivityUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.base.utils.LogUtils;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.transport.ColorIds;
import com.dalveren.spx.transport.LayoutIds;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.LineHaulTripLoadingParams;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanToInfoBean;
import com.dalveren.spx.transport.databinding.LhFragmentRfidScanResultBinding;
import com.dalveren.spx.transport.network.TransportNetwork;
import com.dalveren.spx.transport.ui.activity.LineHaulCheckListActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulRfidLoadAndRemoveDetailActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripLoadUnloadDetailActivity;
import com.dalveren.spx.transport.ui.activity.recipient.LineHaulTripToSignatureActivity;
import com.dalveren.spx.transport.utils.TransportCodeUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.utils.UnloadExceptionHelper;
import com.dalveren.spx.transport.viewmodel.LineHaulTripScanSharedViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Paged list of scan rows, with success, failure and exception counters above it and a detail link
 * and confirm button below.
 */
public class LineHaulRfidScanResultFragment extends BaseViewBindingPagingFragment<RfidScanToInfoBean, LhFragmentRfidScanResultBinding> {

    public TripStationInfoBean stationInfo;
    public boolean isRemove;
    /**
     * Overwritten by every updateStatistics call; showConfirmDialog reads it to pick the load
     * message.
     */
    public int successQuantity = 0;
    /**
     * Created in onCreate from the remove flag and the station's position, so it exists before
     * initView hands it to the paging helper.
     */
    public RfidScanResultAdapter adapter;
    /**
     * Both fed by fetchPagingResp and observed by this fragment; confirm clicks reset its count to
     * zero.
     */
    public LineHaulTripScanSharedViewModel sharedViewModel;

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static LineHaulRfidScanResultFragment newInstance(TripStationInfoBean stationInfo, boolean isRemoveStage) {
        final LineHaulRfidScanResultFragment fragment = new LineHaulRfidScanResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_trip_station_info_bean", stationInfo);
        bundle.putBoolean("key_is_remove", isRemoveStage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = getActivity();
        // Without arguments, the fields stay unset and no observer is registered.
        if (getArguments() == null) {
            return;
        }
        stationInfo = (TripStationInfoBean) getArguments().getSerializable("key_trip_station_info_bean");
        // A missing station or a detached fragment cannot be shown, so the host activity is
        // finished after a toast.
        if (stationInfo == null || activity == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            ActivityUtils.finish(getActivity());
            return;
        }
        isRemove = getArguments().getBoolean("key_is_remove");
        // The adapter's unload flag comes from the position type, so per-row exception tags are
        // drawn only at end positions.
        adapter = new RfidScanResultAdapter(isRemove, TripStationUtils.isEndPosition(stationInfo.getPositionType()));
        // Scoped to the activity, so any other owner using the same activity gets this same
        // instance.
        sharedViewModel = new ViewModelProvider(activity).get(LineHaulTripScanSharedViewModel.class);
        LogUtils.log("[LineHaulRfidScanResultFragment] selected station: " + stationInfo);
        // Observed with this fragment as lifecycle owner, so results arrive only while it is
        // active.
        observeScanResults();
    }

    @Override
    public void initView() {
        super.initView();
        // Labels are chosen in a fixed order: remove first, then origin hub, then end position; if
        // none matches, the layout's own texts stay.
        if (isRemove) {
            createBinding().loadDetailText.setText(StringResourceIds.lh_remove_detail);
            createBinding().confirmText.setText(StringResourceIds.lh_trip_to_sign);
        } else if (TripStationUtils.isOriginHubStation(stationInfo)) {
            createBinding().loadDetailText.setText(StringResourceIds.lh_trip_load_detail);
            createBinding().confirmText.setText(StringResourceIds.lh_trip_to_load);
        } else if (TripStationUtils.isEndPosition(stationInfo.getPositionType())) {
            createBinding().loadDetailText.setText(StringResourceIds.lh_trip_unload_detail);
            createBinding().confirmText.setText(StringResourceIds.complete_scan_lowercase);
        }

        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().scanResultList, adapter);
        // Renders the counters from a freshly built bean so the texts are filled before the first
        // fetch returns.
        updateStatistics(new RfidScanPagingRespToInfoBean());

        createBinding().loadDetailLayout.setOnClickListener(v -> {
            // End positions open the unload detail screen; every other position opens the
            // load/remove detail with the remove flag.
            if (TripStationUtils.isEndPosition(stationInfo.getPositionType())) {
                LineHaulTripLoadUnloadDetailActivity.startForUnload(getContext(), stationInfo);
            } else {
                LineHaulRfidLoadAndRemoveDetailActivity.launch(getContext(), stationInfo, isRemove);
            }
        });
        createBinding().confirmText.setOnClickListener(v -> {
            // The shared count is reset before either path runs.
            sharedViewModel.postCount(0);
            // At end positions the server is asked to complete unloading first, and the dialog
            // appears only if it answers with the checked code.
            if (TripStationUtils.isEndPosition(stationInfo.getPositionType())) {
                loadTrip();
                return;
            }
            showConfirmDialog();
        });

        TextView tvEmpty = adapter.getEmptyView().findViewById(ViewIds.tv_empty);
        if (tvEmpty != null) {
            tvEmpty.setText(TripStationUtils.isEndPosition(stationInfo.getPositionType()) ? StringResourceIds.lh_unload_scan_empty_result : StringResourceIds.lh_trip_empty_to);
        }
    }

    public Disposable disposable;

    @SuppressLint("AutoDispose")
    public final void loadTrip() {
        // Any earlier completion request is disposed so only one is tracked in the field.
        DisposableUtils.dispose(disposable);
        // The override below also disables the confirm button while loading, which blocks repeated
        // taps; doFinally turns both back on.
        setLoadingVisible(true);
        disposable = TransportNetwork.getInstance().getService()
                .completeUnloading(new LineHaulTripLoadingParams(stationInfo.getTripId()))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    // This code is checked before isSuccess, so it leads to the end-position
                    // dialog (back to scan or remark) instead of an error report.
                    if (TransportCodeUtils.isCode2103001(result.retcode)) {
                        showConfirmDialog();
                    } else if (result.isSuccess()) {
                        ToastUtils.showLongToast(StringResourceIds.lh_completed_success);
                        // After the success toast, the host is asked to log out only when it is a
                        // BaseActivity.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).tryLogout();
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    public final void observeScanResults() {
        sharedViewModel.getRfidResult().observe(this, this::onScanResultReceived);
    }

    public final void showConfirmDialog() {
        // Example: not remove, 3 successes, not an end position, gives message2; with 0 successes
        // it gives message1. Remove mode always uses the to-sign message.
        int messageResId = isRemove ? StringResourceIds.lh_remove_scan_to_sign_notification_message
                : (successQuantity > 0 ? StringResourceIds.lh_load_scan_to_load_notification_message2 : StringResourceIds.lh_load_scan_to_load_notification_message1);
        int confirmBtnTextResId = StringResourceIds.confirm;
        int cancelBtnTextResId = StringResourceIds.cancel;
        // End positions override the message and both button texts, whatever the remove flag or
        // count.
        if (TripStationUtils.isEndPosition(stationInfo.getPositionType())) {
            messageResId = StringResourceIds.lh_unload_scan_complete_message;
            confirmBtnTextResId = StringResourceIds.back_to_scan;
            cancelBtnTextResId = StringResourceIds.lh_trip_to_remark;
        }
        // The default cancel and confirm views are hidden, and the two alternate buttons are shown
        // with the divider between them.
        FluentDialog dialog = new FluentDialog(getContext(), LayoutIds.dialog_notify_normal_new)
                .setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                .setTextResource(ViewIds.tv_message, messageResId)
                .setTextResource(ViewIds.tv_button2, confirmBtnTextResId).setTextColorById(ViewIds.tv_button2, ColorIds.common_font_EE4D2D)
                .setTextResource(ViewIds.tv_button3, cancelBtnTextResId)
                .setViewVisibility(ViewIds.tv_cancel, View.GONE).setViewVisibility(ViewIds.tv_confirm, View.GONE)
                .setViewVisibility(ViewIds.tv_button2, View.VISIBLE).setViewVisibility(ViewIds.divider3, View.VISIBLE)
                .setViewVisibility(ViewIds.tv_button3, View.VISIBLE);
        // The confirm button goes to signature in remove mode and to the checklist at origin
        // positions; at other positions this listener starts nothing.
        dialog.setClickListener(ViewIds.tv_button2, v -> {
            if (isRemove) {
                LineHaulTripToSignatureActivity.launch(getContext(), stationInfo);
                return;
            }
            if (TripStationUtils.isOriginPosition(stationInfo.getPositionType())) {
                LineHaulCheckListActivity.start(getContext(), stationInfo);
            }
        }).setClickListener(ViewIds.tv_button3, v -> {
            // The cancel button starts a screen only at end positions, where it is labelled as the
            // remark path.
            if (TripStationUtils.isEndPosition(stationInfo.getPositionType())) {
                LineHaulTripLoadUnloadDetailActivity.startForUnload(getContext(), stationInfo);
            }
        });
        // The user must pick one of the two buttons to leave the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void onScanResultReceived(@NonNull RfidScanPagingRespToInfoBean bean) {
        // Successful scans are inserted at index 0 and the list scrolls to the top, so the newest
        // entries stay in view.
        adapter.addData(0, bean.getRfidScanToSuccessList());
        createBinding().scanResultList.smoothScrollToPosition(0);
        updateStatistics(bean);
        showUnloadExceptionToast(bean);
    }

    public final void showUnloadExceptionToast(@NonNull RfidScanPagingRespToInfoBean statisticResp) {
        // TextUtils.isEmpty also covers null, so no toast appears without a message.
        if (TextUtils.isEmpty(statisticResp.getUnloadExceptionToast())) {
            return;
        }
        ToastUtils.showShortToast(statisticResp.getUnloadExceptionToast());
    }

    @SuppressLint("StringFormatInvalid")
    public final void updateStatistics(@NonNull RfidScanPagingRespToInfoBean statisticResp) {
        successQuantity = statisticResp.getSuccessQuantity();
        int failedQuantity = statisticResp.getFailQuantity();
        int layoutUnloadNeedTotal = statisticResp.getShouldUnloadTotal();
        int layoutExceptionNumber = statisticResp.getAbnormalToQuantity();
        // At unload, abnormal items are taken out of the success figure. Example: 10 successes, 2
        // abnormal, 12 to unload shows "8/12" highlighted and an exception count of 2.
        int layoutSuccessNumber = successQuantity - layoutExceptionNumber;

        // The unload flag is set in fetchPagingResp only for end positions.
        if (statisticResp.isUnload()) {
            final String target = getString(StringResourceIds.lh_trip_to_unload_number, layoutSuccessNumber, layoutUnloadNeedTotal);
            ViewUtils.setHighlightText(createBinding().successQuantityText, target, layoutSuccessNumber + "/" + layoutUnloadNeedTotal, getResources().getColor(ColorIds.orange_common));
            updateExceptionView(true, layoutExceptionNumber);
        } else {
            // In load and remove modes the raw success count is shown and the exception line is
            // hidden.
            ViewUtils.setHighlightText(createBinding().successQuantityText, getString(StringResourceIds.lh_trip_to_load_number, successQuantity), String.valueOf(successQuantity), getResources().getColor(ColorIds.orange_common));
            updateExceptionView(false, 0);
        }

        // The failed count is always shown; the red dot appears only when it is above zero.
        ViewUtils.setHighlightText(createBinding().failedQuantityText, getString(StringResourceIds.lh_trip_failed_to_load_number, failedQuantity), String.valueOf(failedQuantity), getResources().getColor(ColorIds.orange_common));
        createBinding().redDotImage.setVisibility(failedQuantity > 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateExceptionView(boolean isUploadVisible, int count) {
        // The count is formatted only when the line is visible; the hidden case ignores it.
        createBinding().exceptionQuantityText.setVisibility(isUploadVisible ? View.VISIBLE : View.GONE);
        if (isUploadVisible) {
            final String target = getString(StringResourceIds.lh_trip_to_exception_unload_number, count);
            ViewUtils.setHighlightText(createBinding().exceptionQuantityText, target, String.valueOf(count), getResources().getColor(ColorIds.orange_common));
        }
    }

    @Override
    public void setLoadingVisible(boolean show) {
        super.setLoadingVisible(show);
        // Keeps the confirm button in step with the loading state, so both completion and paging
        // loads lock it.
        createBinding().confirmText.setEnabled(!show);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a late completion callback from touching a view that is already
        // gone.
        DisposableUtils.dispose(disposable);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof CodeToggleEvent) {
            final CodeToggleEvent code = (CodeToggleEvent) event;
            // Only this event code turns pull-to-refresh back on; every other event is ignored.
            if (code.getEvent() == 1000) {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public Single<Result<PagingResp<RfidScanToInfoBean>>> fetchPagingResp(int pageNo, int pageSize, boolean fromRefresh) {
        final long tripId = stationInfo.getTripId();
        // 3: remove, 1: load at origin, 2: unload at end, 0: nothing to query
        int uploadType;
        if (isRemove) {
            uploadType = 3;
        } else {
            uploadType = TripStationUtils.isOriginPosition(stationInfo.getPositionType()) ? 1 : (TripStationUtils.isEndPosition(stationInfo.getPositionType()) ? 2 : 0);
        }
        // A station that is neither origin nor end, outside remove mode, gets an empty result with
        // no network call.
        if (uploadType == 0) {
            return Single.just(new Result<>(null));
        }
        // zipWith waits for both requests. A failed count is reported before a failed page, and
        // either failure returns a result with null data and that call's code and message.
        return TransportNetwork.getInstance()
                .getService()
                .countByResult(tripId, uploadType, stationInfo.getSequenceNumber(), stationInfo.getStation())
                .zipWith(TransportNetwork.getInstance()
                                .getService()
                                .getScanRecordList(pageNo, pageSize, tripId, uploadType, stationInfo.getSequenceNumber(), 1),
                        (rfidScanPagingRespToInfoBeanResult, result) -> {
                            if (!rfidScanPagingRespToInfoBeanResult.isStrictSuccess()) {
                                return new Result<>(null, rfidScanPagingRespToInfoBeanResult.retcode, rfidScanPagingRespToInfoBeanResult.message);
                            } else if (!result.isStrictSuccess()) {
                                return new Result<>(null, result.retcode, result.message);
                            }
                            // The unload mark must be set before posting, because updateStatistics
                            // picks its layout from it.
                            if (TripStationUtils.isEndPosition(stationInfo.getPositionType())) {
                                rfidScanPagingRespToInfoBeanResult.data.setUnload(true);
                            }
                            // Posting the counts drives onScanResultReceived through the observer
                            // set up in onCreate, which refreshes the list head and the counters.
                            sharedViewModel.postRfidResult(rfidScanPagingRespToInfoBeanResult.data);
                            // Only the page result goes back to the paging helper.
                            return result;
                        });
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<RfidScanToInfoBean> builder) {
        // Neither refresh nor load-more marks the list as finished here, and the empty state uses
        // this layout.
        builder.setEndOnRefresh(false);
        builder.setEndOnLoadMore(false);
        builder.setLayoutResId(LayoutIds.layout_empty_to_view);
    }

    /**
     * Binds one scan row. The two flags are fixed at construction and change the second text line
     * and the exception tags.
     */
    public static class RfidScanResultAdapter extends BaseQuickAdapter<RfidScanToInfoBean, BaseViewHolder> {
        public final boolean isRemove;
        public final boolean isUnload;

        public RfidScanResultAdapter(boolean isRemove, boolean isUnload) {
            super(LayoutIds.item_lh_rfid_scan_result);
            this.isRemove = isRemove;
            this.isUnload = isUnload;
        }

        @Override
        @SuppressLint("StringFormatInvalid")
        public void convert(@NonNull BaseViewHolder helper, RfidScanToInfoBean item) {
            // The parcel number is preferred, and the scan number is the fallback when it is empty
            // or null.
            helper.setText(ViewIds.tv_lh_to_id, TextUtils.isEmpty(item.getParcelNumber()) ? item.getScanNumber() : item.getParcelNumber());
            // Result flag 1 is drawn as success and 2 as failed; the failed text takes its colour
            // from a resource and the success text from a literal.
            if (item.getResultFlag() == 1) {
                helper.setText(ViewIds.tv_scan_result_flag, mContext.getString(StringResourceIds.success));
                helper.setTextColor(ViewIds.tv_scan_result_flag, Color.parseColor("#FF19BC5C"));
                helper.setBackgroundColor(ViewIds.tv_scan_result_flag, Color.parseColor("#FFEBFCEF"));
            } else if (item.getResultFlag() == 2) {
                helper.setText(ViewIds.tv_scan_result_flag, mContext.getString(StringResourceIds.failed));
                helper.setTextColor(ViewIds.tv_scan_result_flag, mContext.getResources().getColor(ColorIds.colorError));
                helper.setBackgroundColor(ViewIds.tv_scan_result_flag, Color.parseColor("#FFFFF0F0"));
            }
            // Remove rows show the receiving station name instead of a scan time.
            if (isRemove) {
                helper.setText(ViewIds.tv_scan_time, mContext.getString(StringResourceIds.lh_rfid_scan_receiver, item.getUnLoadStationName()));
            } else {
                // The item time is multiplied by 1000 before formatting, so it is held in seconds
                // and shown to the second.
                String time = mContext.getString(StringResourceIds.lh_trip_scan_time) + FormatUtils.formatDate(item.getTime() * 1000L, "dd/MM/yyyy HH:mm:ss");
                helper.setText(ViewIds.tv_scan_time, time);
            }
            if (isUnload) {
                FlowLabelLayout exceptionView = helper.getView(ViewIds.flow_label_layout_unLoad_exception);
                // The helper fills the tag layout and returns a flag, and that flag is passed as
                // the visibility of the hint row.
                boolean show = UnloadExceptionHelper.initUnloadExceptionView(helper.itemView.getContext(), exceptionView, item.getUnLoadExceptionTags());
                helper.setGone(ViewIds.ll_unLoad_exception_hint, show);
            } else {
                // Rows outside unload mode always pass false for the hint row.
                helper.setGone(ViewIds.ll_unLoad_exception_hint, false);
            }
        }
    }

}
