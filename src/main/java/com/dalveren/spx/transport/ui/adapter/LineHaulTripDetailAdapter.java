/*
 * Binds each stop of a line-haul trip, covering both stations and checkpoints, into a list row
 * that shows arrival and departure times, the seal code, the checkpoint location result and one
 * action button. BaseQuickAdapter calls convert for each row. It works out whether the row counts
 * as delivered, sets which time and expand sections are visible, and hands the button to
 * bindActionButton, which wires it for check-in, depart, arrive or handover. Clicks either call
 * LineHaulTripViewModel or launch a scan activity with stationInfo. Output depends on state set
 * through the setters before a refresh (isOutbound, isOperating, selectedFlag, stationInfo,
 * currentStationIndex), and the helpers at the end scan getData() to decide which buttons are
 * enabled.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.DividerView;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.trip.LineHaulCheckStationStatusParams;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripStationBean;
import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.diff.ITransportDiff;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.DimenRes2;
import com.dalveren.spx.transport.ui.activity.LineHaulRfidScanActivity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripToScanActivity;
import com.dalveren.spx.transport.utils.TripStationUtils;
import com.dalveren.spx.transport.viewmodel.LineHaulTripViewModel;

import java.util.ArrayList;
import java.util.List;

public class LineHaulTripDetailAdapter
    extends BaseQuickAdapter<TransportDetailEntity, BaseViewHolder> {

    /**
     * Tag styles are resolved once in the constructor: green marks a step already done, red marks
     * the next pending step, and grey marks a departure that cannot happen yet because the stop
     * has not been arrived at.
     */
    public int greenBgRes;
    public int greenTextColor;
    public int redBgRes;
    public int redTextColor;
    public int greyBgRes;
    public int greyTextColor;
    /**
     * Read only by convert, and only while isOperating; it then decides for every row whether the
     * row is laid out as the final stop.
     */
    public boolean selectedFlag;
    /**
     * Shared field that convert overwrites for each row, so it holds the value for the row bound
     * most recently, not one per item.
     */
    public boolean isDelivered;

    public final Activity activity;
    /**
     * Compared against a checkpoint's adapter position in bindCheckInAction when skipping
     * checkpoints is not supported.
     */
    public int currentStationIndex;
    public final long tripId;
    public final int tripType;
    public final LineHaulTripViewModel viewModel;

    /**
     * May be null; it is passed unchanged to the scan activities, the view model and the
     * TripStationUtils hub checks.
     */
    @Nullable
    public TripStationInfoBean stationInfo;
    public boolean isOutbound;
    /**
     * Chooses which tracking event names are logged for phone, location, arrive, depart and expand
     * clicks.
     */
    public boolean isSpecialTrip;

    /**
     * When true, convert hides the action button, sequence tag, seal code and expand arrow, and
     * bindDepartAction takes its operating branches.
     */
    public boolean isOperating = false;

    public LineHaulTripDetailAdapter(
        Activity activity,
        LineHaulTripViewModel viewModel,
        long tripId,
        int tripType,
        @NonNull LineHaulTripBean tripData,
        int tripStatus) {
        super(LayoutRes2.lh_item_trip_task_detail);
        this.activity = activity;
        this.viewModel = viewModel;
        this.tripId = tripId;
        this.tripType = tripType;
        greenBgRes = DrawableRes2.bg_rect_line_green_radius_2;
        greenTextColor = ContextCompat.getColor(activity, ColorRes2.green_deep);
        // Derived from trip type 4; the same value also marks the last row as an exception in
        // convert.
        isSpecialTrip = this.tripType == 4;

        redBgRes = DrawableRes2.bg_rect_line_red_radius_2;
        redTextColor =
            ContextCompat.getColor(activity, ColorRes2.common_font_EE4D2D);

        greyBgRes = DrawableRes2.bg_rect_line_grey_radius_2;
        greyTextColor =
            ContextCompat.getColor(activity, ColorRes2.slate_gray);
    }

    /**
     * The tag is green once TripStationUtils reports arrival and red otherwise. Checkpoints get
     * check-in wording instead of arrival wording.
     */
    public final void bindArriveTime(
        TextView tv_trip_arrive_tag,
        TextView tv_trip_arrive_time_desc,
        TextView tv_trip_arrive_time,
        TransportDetailEntity testBean) {
        long arriveTime = TripStationUtils.getEffectiveArriveTime(testBean, isOutbound);
        // The effective time is in seconds and is scaled to milliseconds for formatting.
        String arriveTimeStr = FormatUtils.formatDate(arriveTime * 1000L, "MM-dd HH:mm");
        if (TripStationUtils.hasArrived(testBean, isOutbound)) {
            tv_trip_arrive_tag.setBackgroundResource(greenBgRes);
            tv_trip_arrive_tag.setTextColor(greenTextColor);
            tv_trip_arrive_time_desc.setText(
                    testBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_actual_checkin_time
                            : StringResourceIds.trip_actual_arrival_time);
        } else {
            tv_trip_arrive_tag.setBackgroundResource(redBgRes);
            tv_trip_arrive_tag.setTextColor(redTextColor);
            tv_trip_arrive_time_desc.setText(
                    testBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_estimated_checkin_time
                            : StringResourceIds.trip_schedule_arrival_time);
        }
        // A formatted time is shown unless the stop has not arrived and its estimate is flagged
        // later than the station. For example, not arrived with the flag set gives "N/A", while
        // arrived with the flag set still shows the time.
        tv_trip_arrive_time.setText(
            TripStationUtils.hasArrived(testBean, isOutbound) || !testBean.isEcitLaterThanStation() ? arriveTimeStr
                        : "N/A");
    }

    /**
     * Uses three states: departed is green, arrived but not departed is red because departing is
     * the next step, and not yet arrived is grey. The label wording follows the same checkpoint
     * rule as bindArriveTime.
     */
    public final void bindDepartTime(
        TextView tv_trip_depart_tag,
        TextView tv_trip_depart_time_desc,
        TextView tv_trip_depart_time,
        TransportDetailEntity testBean) {
        long departTime = TripStationUtils.getEffectiveDepartTime(testBean, isOutbound);
        String departTimeStr = FormatUtils.formatDate(departTime * 1000L, "MM-dd HH:mm");
        if (TripStationUtils.hasDeparted(testBean, isOutbound)) {
            tv_trip_depart_tag.setBackgroundResource(greenBgRes);
            tv_trip_depart_tag.setTextColor(greenTextColor);
            tv_trip_depart_time_desc.setText(
                    testBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_actual_checkout_time
                            : StringResourceIds.trip_actual_depart_time);
        } else if (TripStationUtils.hasArrived(testBean, isOutbound)) {
            tv_trip_depart_tag.setBackgroundResource(redBgRes);
            tv_trip_depart_tag.setTextColor(redTextColor);
            tv_trip_depart_time_desc.setText(
                    testBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_estimated_checkout_time
                            : StringResourceIds.trip_schedule_departure_time);
        } else {
            tv_trip_depart_tag.setBackgroundResource(greyBgRes);
            tv_trip_depart_tag.setTextColor(greyTextColor);
            tv_trip_depart_time_desc.setText(
                    testBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_estimated_checkout_time
                            : StringResourceIds.trip_schedule_departure_time);
        }
        // Shows "N/A" only when the stop has not departed and its estimate is flagged later than
        // the station.
        tv_trip_depart_time.setText(
            TripStationUtils.hasDeparted(testBean, isOutbound) || !testBean.isEcitLaterThanStation() ? departTimeStr
                        : "N/A");
    }

    public void bindTrip(@NonNull LineHaulTripBean tripData) {
    }

    /**
     * The order of checks matters. Delivered rows hide the button, checkpoint rows always go to
     * check-in whatever their times, and a station then shows nothing once departed, a depart
     * action once arrived, and an arrive action otherwise.
     */
    public void bindActionButton(
        TextView tvConfirm,
        TransportDetailEntity transportDetailEntity,
        boolean lastOne,
        boolean isDeliver) {
        if (isDeliver) {
            tvConfirm.setVisibility(View.GONE);
            return;
        }

        // Removes any compound drawable, such as the scan icon that bindHandoverButton sets on
        // this reused view.
        if (isOperating) {
            tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // This is the adapter position, or -1 if the entity is not in the data. Checkpoints use it
        // as their sequence.
        int stationPosition = this.indexOfEntity(transportDetailEntity);
        if (transportDetailEntity.isCheckPoint()) {
            bindCheckInAction(tvConfirm, transportDetailEntity, stationPosition);
            return;
        }

        if (TripStationUtils.hasDeparted(transportDetailEntity, isOutbound)) {
            tvConfirm.setVisibility(View.GONE);
        } else if (TripStationUtils.hasArrived(transportDetailEntity, isOutbound)) {
            bindDepartAction(tvConfirm, transportDetailEntity, lastOne);
        } else {
            bindArriveAction(tvConfirm, transportDetailEntity, lastOne);
        }
    }

    /**
     * On the final stop the button is either hidden or turned into a handover button. On any other
     * stop it becomes a depart button, or a handover button during operating mode when the station
     * status is not 30 or 40.
     */
    public final void bindDepartAction(TextView tvConfirm, final TransportDetailEntity transportDetailEntity, boolean lastOne) {
        if (lastOne) {
            boolean isFinishedTripStatus = TripStationUtils.isFinishedTripStatus(transportDetailEntity.getTripStatus());
            // The final stop offers handover only while operating, only when the station status
            // passes TripStationUtils.isCategory88, and only when the trip status is not finished.
            if (!isOperating || !TripStationUtils.isCategory88(transportDetailEntity.getTripStationStatus()) || isFinishedTripStatus) {
                tvConfirm.setVisibility(View.GONE);
                return;
            }
            // The environment flag and the station-type check must match as a pair: the J
            // environment with a terminal station, or the secure flow with a hub station.
            if ((AppEnvironment.isJEnvActive() && TripStationUtils.isTerminalStatus(transportDetailEntity.getStationType()))
                || (AppEnvironment.isSecureFlowEnabled() && TripStationUtils.isHubStationType(transportDetailEntity.getStationType()))) {
                tvConfirm.setVisibility(View.VISIBLE);
                bindHandoverButton(tvConfirm);
            } else {
                tvConfirm.setVisibility(View.GONE);
            }
        } else {
            // Enabled while operating, or when this row is the currently selected item.
            tvConfirm.setEnabled(isOperating || transportDetailEntity.isCurrentItemSelect());
            tvConfirm.setVisibility(View.VISIBLE);
            if (!isOperating || transportDetailEntity.getTripStationStatus() == 30 || transportDetailEntity.getTripStationStatus() == 40) {
                tvConfirm.setText(StringResourceIds.trip_schedule_depart);
                tvConfirm.setOnClickListener(v -> {
                    if (isSpecialTrip) {
                        TrackingUtils.logEvent("btn_lh_task_info_depart_un_new");
                    }
                    // Entities that are not LineHaulTripStationBean send station code 0.
                    int station = transportDetailEntity instanceof LineHaulTripStationBean ? ((LineHaulTripStationBean) transportDetailEntity).getStation() : 0;
                    // The final argument is 2 for depart, where bindArriveAction passes 1 for
                    // arrive.
                    LineHaulCheckStationStatusParams params = new LineHaulCheckStationStatusParams(AccountManager.getInstance().getUid2(), tripId,
                            transportDetailEntity.getSequenceNumber(), 2);
                    viewModel.validateAndDepart(params, station);
                });
            } else {
                bindHandoverButton(tvConfirm);
            }
        }
    }

    public final void bindArriveAction(TextView tvConfirm, final TransportDetailEntity transportDetailEntity, boolean lastOne) {

        // Enabled only for the selected station once the checkpoints right before it have been departed
        boolean isCheckedSelect = transportDetailEntity.isCurrentItemSelect() && isPreviousStationDeparted(this.indexOfEntity(transportDetailEntity));
        // Operating mode enables the button regardless of selection or checkpoint progress.
        tvConfirm.setEnabled(isOperating || isCheckedSelect);

        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(StringResourceIds.arrive);

        tvConfirm.setOnClickListener(v -> {
            if (isSpecialTrip) {
                TrackingUtils.logEvent("btn_lh_task_info_arrive_un_new");
            }

            LineHaulCheckStationStatusParams params = new LineHaulCheckStationStatusParams(AccountManager.getInstance().getUid2(), tripId,
                    transportDetailEntity.getSequenceNumber(), 1);
            if (transportDetailEntity instanceof LineHaulTripStationBean) {
                LineHaulTripStationBean station = (LineHaulTripStationBean) transportDetailEntity;
                int stationCode = station.getStation();
                // When the final stop's station type and SIP flag put it in arrive state, the
                // station is only selected in the view model and no arrival is validated.
                if (lastOne && TripStationUtils.isArriveState(transportDetailEntity.getStationType(), station.isSipStation())) {
                    viewModel.setSelectedStation(station, stationInfo);
                } else {
                    viewModel.validateAndArrive(params, stationCode, stationInfo, true);
                }
            } else {
                // Rows that are not stations validate with station code 0 and no station info.
                viewModel.validateAndArrive(params, 0, null, true);
            }
        });
    }

    /**
     * checkPointSeq is the adapter position from indexOfEntity, not the entity's sequence number.
     * A stop with no actual arrival time (zero or negative) shows check-in, otherwise check-out.
     */
    public final void bindCheckInAction(TextView tvConfirm, TransportDetailEntity transportDetailEntity, int checkPointSeq) {
        boolean isCurrentStation = checkPointSeq == currentStationIndex;
        boolean isInbound = transportDetailEntity.getActualArriveTime() <= 0;

        if (ConfigManager.getInstance().isSupportSkipCheckPoint()) {
            // With skipping supported, every checkpoint at or after the last checkpoint that has
            // an actual time is enabled, once the start station has departed. Example: if position
            // 2 has an arrival time, positions 2 and later qualify; if no checkpoint has a time,
            // the index is 0 and every position qualifies.
            tvConfirm.setEnabled(checkPointSeq >= getLastActualCheckPointIndex() && isStartStationDeparted(transportDetailEntity.getStartStationSequence()));
        } else {
            tvConfirm.setEnabled(isCurrentStation);
        }

        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(isInbound ? StringResourceIds.lh_mid_journey_check_in : StringResourceIds.lh_mid_journey_check_out);

        tvConfirm.setOnClickListener(v -> {
            // The click only passes the position to the view model; no validation happens here.
            viewModel.setStationIndex(checkPointSeq);
        });
    }

    public void setCurrentStationIndex(int currentStationIndex) {
        this.currentStationIndex = currentStationIndex;
    }

    /**
     * Shows or hides the departure tag, label, time and the divider together, so the final stop
     * shows arrival only.
     */
    public final void setViewsVisible(TextView tvDepartTag, TextView tvDepartTimeDesc, TextView tvDepartTime, View v2, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        tvDepartTag.setVisibility(visibility);
        tvDepartTimeDesc.setVisibility(visibility);
        tvDepartTime.setVisibility(visibility);
        v2.setVisibility(visibility);
    }

    public final void bindHandoverButton(TextView tvConfirm) {
        tvConfirm.setText(StringResourceIds.lh_trip_handover);
        tvConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes2.ic_scan_white, 0, 0, 0);
        // Forces the button enabled, overriding any setEnabled applied earlier on this row.
        tvConfirm.setEnabled(true);

        // On EltaLia devices an active station goes through bindRfidScanButton, which is checked
        // first if both tests match. A depot opens the RFID scan directly, and every other case
        // opens the to-scan screen.
        if (EnvManager.isEltaLiaDevice && (TripStationUtils.isEndHubStation(stationInfo) || TripStationUtils.isOriginHubStation(stationInfo))) {
            if (TripStationUtils.isOriginHubStation(stationInfo)) {
                bindRfidScanButton(null, tvConfirm);
            } else {
                tvConfirm.setOnClickListener(v1 -> LineHaulRfidScanActivity.launch(mContext, stationInfo, false));
            }
        } else {
            tvConfirm.setOnClickListener(v -> {
                LineHaulTripToScanActivity.start(mContext, stationInfo);
            });
        }
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setStationInfo(TripStationInfoBean stationInfo) {
        this.stationInfo = stationInfo;
    }

    public void setOutbound(boolean outbound) {
        isOutbound = outbound;
    }

    public void setOperating(boolean operating) {
        isOperating = operating;
    }

    /**
     * The dialog is optional and is dismissed before the RFID scan launches; bindHandoverButton
     * passes null.
     */
    public void bindRfidScanButton(@Nullable Dialog dialog, @NonNull TextView tvConfirm) {
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setEnabled(true);
        tvConfirm.setOnClickListener(
            v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }

                LineHaulRfidScanActivity.launch(mContext, stationInfo, false);
            });
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TransportDetailEntity transportDetailEntity) {

        // Trip type 5 makes every row count as delivered.
        boolean isLaunchRecipient = tripType == 5;
        isDelivered = transportDetailEntity.isDelivered(isOutbound) || isLaunchRecipient;
        // The row is last when it equals the final item in the data.
        boolean lastOne = transportDetailEntity.equals(getItem(getData().size() - 1));
        TextView tvArriveTag = helper.getView(ViewIds.tv_trip_arrive_tag);
        TextView tvArriveTimeDesc = helper.getView(ViewIds.tv_trip_arrive_time_desc);
        TextView tvArriveTime = helper.getView(ViewIds.tv_trip_arrive_time);
        TextView tvStationSequence = helper.getView(ViewIds.tv_trip_station_sequence);
        TextView tvDepartTag = helper.getView(ViewIds.tv_trip_depart_tag);
        TextView tvDepartTimeDesc = helper.getView(ViewIds.tv_trip_depart_time_desc);
        TextView tvDepartTime = helper.getView(ViewIds.tv_trip_depart_time);
        TextView tvConfirm = helper.getView(ViewIds.tv_confirm);
        ConstraintLayout clItem = helper.getView(ViewIds.ll_item_trip_task_detail);
        ConstraintLayout clOperate = helper.getView(ViewIds.cl_lh_trip_operate);
        View llExpand = helper.getView(ViewIds.ll_expand);
        DividerView viewDivider = helper.getView(ViewIds.divider);
        ImageView ivExpand = helper.getView(ViewIds.iv_expand);
        View llSealCode = helper.getView(ViewIds.ll_seal_code);
        TextView tvSealCode = helper.getView(ViewIds.tv_seal_code);
        View vExpandSpace = helper.getView(ViewIds.space_seal_code_expand);
        View vShrinkSpace = helper.getView(ViewIds.space_seal_code_shrink);

        TextView tvCheckPointTag = helper.getView(ViewIds.tv_check_point_tag);
        LinearLayout llEstimatedError = helper.getView(ViewIds.ll_estimated_error);
        LinearLayout llCheckPointLocation = helper.getView(ViewIds.ll_check_point_location);
        TextView tvCheckPointLocation = helper.getView(ViewIds.tv_check_point_location);
        ImageView ivCheckPointLocation = helper.getView(ViewIds.iv_check_point_location);

        helper.setText(ViewIds.tv_station_address,
            TextUtils.isEmpty(transportDetailEntity.getStationAddress()) ? " - " :
                transportDetailEntity.getStationAddress());

        helper.setText(ViewIds.tv_trip_station_name, transportDetailEntity.getStationName());

        helper.getView(ViewIds.iv_trip_phone).setVisibility(transportDetailEntity.isCheckPoint() ? View.GONE : View.VISIBLE);
        helper.getView(ViewIds.iv_trip_phone).setOnClickListener(v -> {
            if (isSpecialTrip) {
                TrackingUtils.logEvent("btn_lh_task_info_phone_un_new");
            } else {
                TrackingUtils.logEvent("btn_lh_task_info_phone_done_new");
            }
            viewModel.showShareDialog(activity, transportDetailEntity.getStationContact());
        });

        helper.getView(ViewIds.iv_trip_address).setOnClickListener(v -> {
            if (isSpecialTrip) {
                TrackingUtils.logEvent("btn_lh_task_info_location_un_new");
            } else {
                TrackingUtils.logEvent("btn_lh_task_info_location_done_new");
            }
            MapNavigationSelectUtil.INSTANCE.forwardNaviMap(v.getContext(),
                Route2.RouteFactory.fromLatLng(transportDetailEntity.getStationLatitude(), transportDetailEntity.getStationLongitude()));
        });

        // On trip type 4 the last row never switches to the collapsed delivered layout, though it
        // still takes the delivered colours.
        boolean isDispatchException = tripType == 4 && lastOne;

        // Outside operating mode the actual last row is the final stop. In operating mode
        // selectedFlag applies to every row alike.
        boolean isDeliversTripLastItem;
        if (isOperating) {
            isDeliversTripLastItem = this.selectedFlag;
        } else {
            isDeliversTripLastItem = lastOne;
        }

        // Delivered if already delivered, if the final stop has arrived, if a non-final stop has
        // departed, or if a checkpoint reports delivered with outbound false. For example, a
        // middle station that has arrived but not departed stays undelivered.
        isDelivered = isDelivered ||
                (isDeliversTripLastItem && TripStationUtils.hasArrived(transportDetailEntity, isOutbound)) ||
                (!isDeliversTripLastItem && TripStationUtils.hasDeparted(transportDetailEntity, isOutbound) || (transportDetailEntity.isCheckPoint() && transportDetailEntity.isDelivered(false)));

        boolean showLastOptions = !isDispatchException && isDelivered;

        clOperate.setVisibility(View.VISIBLE);
        // The final stop has no departure, so its depart fields and divider are hidden.
        setViewsVisible(tvDepartTag, tvDepartTimeDesc, tvDepartTime, viewDivider, !isDeliversTripLastItem);

        bindArriveTime(tvArriveTag, tvArriveTimeDesc, tvArriveTime, transportDetailEntity);
        bindDepartTime(tvDepartTag, tvDepartTimeDesc, tvDepartTime, transportDetailEntity);

        // The estimate warning is shown only on undelivered rows whose estimate is flagged later
        // than the station.
        llEstimatedError.setVisibility((transportDetailEntity.isEcitLaterThanStation() && !isDelivered) ?
            View.VISIBLE : View.GONE);

        if (isOperating) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            // The button logic receives the final-stop flag computed above, not the raw lastOne,
            // so operating selection changes which depart path applies.
            bindActionButton(tvConfirm, transportDetailEntity, isDeliversTripLastItem, isDelivered);
        }

        int padding = mContext.getResources().getDimensionPixelSize(DimenRes2.space_12);
        // The row collapses with equal top and bottom padding when it is delivered (and not the
        // type-4 exception) or when the item is not to be shown; the arrow is hidden entirely in
        // the not-shown case.
        if (showLastOptions || !transportDetailEntity.isItemShow()) {
            ivExpand.setVisibility(transportDetailEntity.isItemShow() ? View.VISIBLE : View.GONE);
            ivExpand.setImageResource(DrawableRes2.ic_arrow_down_16);
            llExpand.setVisibility(View.GONE);
            clItem.setPadding(0, padding, 0, padding);  //default padding
            vExpandSpace.setVisibility(View.GONE);
            vShrinkSpace.setVisibility(View.VISIBLE);
        } else {
            ivExpand.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(DrawableRes2.ic_arrow_up_16);
            llExpand.setVisibility(View.VISIBLE);
            clItem.setPadding(0, padding, 0, 0);
            vExpandSpace.setVisibility(View.VISIBLE);
            vShrinkSpace.setVisibility(View.GONE);
        }
        // The toggle reads the current visibility of the expand section and does not store it in
        // the entity, so the next convert resets it by the rules above.
        ivExpand.setOnClickListener(
                view -> {
                    if (llExpand.getVisibility() == View.VISIBLE) {
                        ivExpand.setImageResource(DrawableRes2.ic_arrow_down_16);
                        llExpand.setVisibility(View.GONE);
                        if (isSpecialTrip) {
                            TrackingUtils.logEvent("icon_lh_task_info_pack_un_new");
                        } else {
                            TrackingUtils.logEvent("icon_lh_task_info_pack_done_new");
                        }
                    } else {
                        ivExpand.setImageResource(DrawableRes2.ic_arrow_up_16);
                        llExpand.setVisibility(View.VISIBLE);
                        if (isSpecialTrip) {
                            TrackingUtils.logEvent("icon_lh_task_info_show_un_new");
                        } else {
                            TrackingUtils.logEvent("icon_lh_task_info_show_done_new");
                        }
                    }
                }
        );
        // The sequence badge is green for delivered rows and orange otherwise.
        int colorId = isDelivered ? ColorRes2.green_deep : ColorRes2.orange_light;
        int bgRes = isDelivered ? DrawableRes2.bg_rect_green_ecfff1_radius_2 : DrawableRes2.bg_rect_light_orange_radius_2;
        int color = ContextCompat.getColor(mContext, colorId);
        // The number counts every row, checkpoints included, starting at 1.
        tvStationSequence.setText(String.valueOf(helper.getLayoutPosition() + 1));
        tvStationSequence.setTextColor(color);
        tvStationSequence.setBackgroundResource(bgRes);
        if (TextUtils.isEmpty(transportDetailEntity.getSealCode())) {
            llSealCode.setVisibility(View.GONE);
        } else {
            llSealCode.setVisibility(View.VISIBLE);
            tvSealCode.setText(
                    mContext.getString(StringResourceIds.format_show_seal_code, transportDetailEntity.getSealCode())
                    );
        }
        // Runs after the layout above and overrides it: the details are always expanded and the
        // arrow, sequence, seal code and location rows are hidden.
        if (this.isOperating) {
            tvStationSequence.setVisibility(View.GONE);
            ivExpand.setVisibility(View.GONE);
            llExpand.setVisibility(View.VISIBLE);
            llSealCode.setVisibility(View.GONE);
            llCheckPointLocation.setVisibility(View.GONE);
        }

        // Result 1 means within the checkpoint area and 2 means outside it. Any other value hides
        // the location row.
        boolean isCheckLocationPass = transportDetailEntity.getCheckLocationResult() == 1 || transportDetailEntity.getCheckLocationResult() == 2;
        boolean isEnableCheck = CDiffManager.getInstance().get(ITransportDiff.class).supportCheckPoint();
        // Runs after the operating block, so a checkpoint with a passing result shows its location
        // row again even while operating.
        if (isEnableCheck && (isCheckLocationPass &&
                                  transportDetailEntity.isCheckPoint())) {
            boolean isInCheckPoint = transportDetailEntity.getCheckLocationResult() == 1;
            llCheckPointLocation.setVisibility(View.VISIBLE);
            tvCheckPointLocation.setText(
                isInCheckPoint ? StringResourceIds.lh_mid_journey_within_checkpoint_area :
                    StringResourceIds.lh_mid_journey_outside_checkpoint_area);
            ivCheckPointLocation.setColorFilter(ContextCompat.getColor(mContext,
                isInCheckPoint ? ColorRes2.tag_normal_color :
                    ColorRes2.yellow));
        } else {
            llCheckPointLocation.setVisibility(View.GONE);
        }

        // Checkpoint rows display their checkpoint type as the tag text only while the checkpoint
        // feature is enabled.
        if (isEnableCheck && transportDetailEntity.isCheckPoint()) {
            tvCheckPointTag.setText(transportDetailEntity.getCheckPointType());
            tvCheckPointTag.setVisibility(View.VISIBLE);
        } else {
            tvCheckPointTag.setVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 for null or empty data; otherwise returns the first position of an equal entry,
     * or -1 if none.
     */
    public final int indexOfEntity(TransportDetailEntity entity) {
        if (entity == null || StringCheckUtil.isCollectionEmpty(getData())) {
            return -1;
        }
        return getData().indexOf(entity);
    }

    /**
     * @return Pair(first, second): first is the last station before the selected item that is neither a checkpoint
     * nor selected, second is the position of the selected item
     */
    @NonNull
    public Pair<Integer, Integer> getSelectableRange() {
        // Example: for rows [station, checkpoint, station, checkpoint, selected] this returns (2,
        // 4). If nothing is selected, end stays 0 and start is the last non-checkpoint row; with
        // no earlier non-checkpoint row, start stays 0.
        int start = 0;
        int end = 0;
        for (int i = 0; i < getData().size(); i++) {
            TransportDetailEntity entity = getData().get(i);
            if (!entity.isCheckPoint() && !entity.isCurrentItemSelect()) {
                start = i;
            }
            if (entity.isCurrentItemSelect()) {
                end = i;
                break;
            }
        }
        return new Pair<>(start, end);
    }

    /**
     * Returns the position of the last checkpoint that has an actual arrival or departure time. It
     * returns 0 when there is none, which looks the same as a match at position 0.
     */
    public int getLastActualCheckPointIndex() {
        List<TransportDetailEntity> transportDetailEntityList = getData();
        int result = 0;
        for (int i = 0; i < transportDetailEntityList.size(); i++) {
            TransportDetailEntity item = transportDetailEntityList.get(i);
            if (item != null && item.isCheckPoint() && (item.getActualArriveTime() > 0 || item.getActualDepartTime() > 0)) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Keeps stations in order and drops nulls and checkpoints; isStartStationDeparted indexes this
     * list with a 1-based sequence.
     */
    @NonNull
    public final List<TransportDetailEntity> getNonCheckPointEntities() {
        List<TransportDetailEntity> data = getData();
        List<TransportDetailEntity> list = new ArrayList<>();
        if (StringCheckUtil.isCollectionEmpty(data)) {
            return list;
        }
        for (TransportDetailEntity item : data) {
            if (item == null || item.isCheckPoint()) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    public final boolean isPreviousStationDeparted(int currentIndex) {
        // When checkpoints may be skipped, the preceding checkpoints are not checked
        if (ConfigManager.getInstance().isSupportSkipCheckPoint()) {
            return true;
        }

        List<TransportDetailEntity> data = getData();
        if (StringCheckUtil.isCollectionEmpty(data) ||
            currentIndex < 0 || currentIndex >= data.size()) {
            return false;
        }
        // every checkpoint directly before the current item must have been departed
        for (int i = currentIndex - 1; i >= 0 && data.get(i).isCheckPoint(); i--) {
            if (data.get(i).getActualDepartTime() <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * startStationSeq counts stations only and starts at 1. Zero, negative or too-large values
     * return false, and sequence 2 checks the second non-checkpoint row's departure time.
     */
    public final boolean isStartStationDeparted(int startStationSeq) {
        if (startStationSeq <= 0 || startStationSeq > this.getNonCheckPointEntities().size()) {
            return false;
        }
        return this.getNonCheckPointEntities().get(startStationSeq - 1).getActualDepartTime() > 0;
    }
}
