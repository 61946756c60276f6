/*
 * Binds each line-haul trip into a list row with a date tag, header labels and a nested
 * RecyclerView of its stations and mid-journey check points. convert sets row visibility from
 * storePointMode and hands off to bindTrip. bindTrip fills the header through bindTripInfo, builds
 * LineHaulStationPathBean entries from the trip's stations, merges check points in, then picks a
 * layout manager and an inner adapter. In normal mode the inner list is a horizontal, snapping
 * LineHaulStationAdapter whose taps open the trip detail; in store point mode it is a vertical
 * LineHaulStorePointAdapter. storePointMode and tripType are shared by every row and by the inner
 * store point adapter.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.bean.trip.LineHaulStationPathBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.bean.trip.LineHaulTripStationBean;
import com.dalveren.spx.transport.diff.ITransportDiff;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.dalveren.spx.transport.utils.CheckPointUtils;
import com.dalveren.spx.transport.utils.TripStationUtils;

import java.util.ArrayList;
import java.util.List;

public class LineHaulTripTaskAdapter extends BaseQuickAdapter<TransportDisplayEntity, BaseViewHolder> {
    public static final String TAG = "LineHaulTripTaskAdapter";

    /**
     * Consulted by each PatchProxy.proxy guard in this class; when a patch supplies a replacement,
     * isSupported is true and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to the detail screen on every launch; the value 5 switches bindTrip to the
     * initial-trip tag colours and date choice.
     */
    public int tripType;
    /**
     * Applies to all rows at once: it picks the inner list style and adapter, hides the row arrow
     * for trips and shows the trip name.
     */
    public boolean storePointMode = false; //存点或取点模式

    /**
     * All rows share the lh_item_trip_task_list layout, and tripType stays fixed for the life of
     * this adapter.
     */
    public LineHaulTripTaskAdapter(int tripType) {
        super(LayoutRes2.lh_item_trip_task_list);
        this.tripType = tripType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TransportDisplayEntity tripItem) {
        if (PatchProxy.proxy(new Object[]{helper, tripItem}, this, changeQuickRedirect, false, 3073, new Class[]{BaseViewHolder.class, TransportDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        //存点/取点 模式不可进入
        boolean showArrow = !(storePointMode && tripItem instanceof LineHaulTripBean);
        // setGone shows a view when its flag is true, so the arrow is hidden only for a trip in
        // store point mode, and the trip divider shows only in store point mode.
        helper.setGone(ViewIds.iv_left_arrow, showArrow);
        helper.setGone(ViewIds.divider_trip, storePointMode);
        TextView tvTripName = helper.getView(ViewIds.tv_trip_name);
        // Reset on every bind because holders are recycled; a holder last bound in store point
        // mode would otherwise keep the name visible.
        tvTripName.setVisibility(View.GONE);
        // Items are expected to be LineHaulTripBean; any other TransportDisplayEntity fails this
        // cast, since the instanceof check above only affects the arrow.
        LineHaulTripBean tripBean = (LineHaulTripBean) tripItem;
        bindTrip(helper, tripBean);

        // Set after bindTrip so that in store point mode the row header carries the trip name.
        if (storePointMode) {
            tvTripName.setVisibility(View.VISIBLE);
            helper.setText(ViewIds.tv_trip_name, tripBean.getTripName());
        }
    }

    public final void bindTrip(BaseViewHolder helper, LineHaulTripBean tripBean) {
        if (PatchProxy.proxy(new Object[]{helper, tripBean}, this, changeQuickRedirect, false, 3074, new Class[]{BaseViewHolder.class, LineHaulTripBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // tripType 5 gives the green tag with normal text colour; every other type gets the white
        // tag with red text.
        boolean isInitialTrip = tripType == 5;
        TextView tvDate = helper.getView(ViewIds.tv_trip_date);
        @ColorRes int colorId = isInitialTrip ? ColorRes2.tag_normal_color : ColorRes2.common_font_EE4D2D;
        tvDate.setBackgroundResource(isInitialTrip ? DrawableRes2.bg_rect_light_green_radius_2 : DrawableRes2.bg_rect_white_fff5f0_radius_2);
        tvDate.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), colorId));
        // Both times are in seconds and are scaled to milliseconds for formatting. mtime is used
        // only for an initial trip and only when positive, so an initial trip with mtime 0 falls
        // back to tripDate.
        long timeStamp = (isInitialTrip && tripBean.getMtime() > 0) ? tripBean.getMtime() : tripBean.getTripDate();
        String dateStr = FormatUtils.formatDate(timeStamp * 1000L, "yyyy-MM-dd");
        helper.setText(ViewIds.tv_trip_date, FormatUtils.appendSpace(dateStr));
        helper.setVisible(ViewIds.divider, true);

        bindTripInfo(helper, tripBean);
        List<LineHaulStationPathBean> stationPaths = new ArrayList<>();
        for (LineHaulTripStationBean item : tripBean.getTripStation()) {
            LineHaulStationPathBean stationPathBean;
            // Store point entries carry docking name, quantities and status for
            // LineHaulStorePointAdapter; no entered flag or day offset is computed for them.
            if (storePointMode) {
                stationPathBean = LineHaulStationPathBean.generateStationPathBeanForStorePoint(
                        item.getSequenceNumber(), item.getStationName(),
                        item.getScheduleArriveTime(), item.getDockingName(),
                        item.getLoadQuantity(), item.getUnloadQuantity(),
                        item.getExpectUnloadQuantity(), item.getTripStationStatus()
                );
            } else {
                boolean isEnterStation = false;
                // With check point support, a station counts as entered once it has an actual
                // arrival time above 0.
                if (CDiffManager.getInstance().getDiff(ITransportDiff.class).supportCheckPoint()) {
                    isEnterStation = (item.getActualArriveTime() > 0);
                } else {

                    // Without it, the entered station is inferred from currentSequenceNumber, and
                    // an initial trip marks every station. When the current number equals the
                    // station count, only the last item (matched by identity) is marked; otherwise
                    // only the station with sequence current + 1 is. E.g. 4 stations with current
                    // 2 marks sequence 3, and current 4 marks the fourth item.
                    if (tripBean.getTripStation().size() == tripBean.getCurrentSequenceNumber()) {
                        if (isInitialTrip || item == tripBean.getTripStation().get(tripBean.getTripStation().size() - 1)) {
                            isEnterStation = true;
                        }
                    } else if (isInitialTrip || item.getSequenceNumber() == (tripBean.getCurrentSequenceNumber() + 1)) {
                        isEnterStation = true;
                    }
                }
                // The last argument is the whole-day gap between the trip date and the scheduled
                // arrival, both scaled from seconds to milliseconds; LineHaulStationAdapter shows
                // it as a +N tag when it is positive.
                stationPathBean = new LineHaulStationPathBean(
                        item.getSequenceNumber(), item.getStationName(),
                        item.getScheduleArriveTime(), isEnterStation,
                        DateCompareUtils.daysBetween(
                                tripBean.getTripDate() * 1000L,
                                item.getScheduleArriveTime() * 1000L
                        ));
            }
            stationPaths.add(stationPathBean);
        }

        // Check points are merged into the station list here, so the merged size, not the station
        // count, drives the column count below.
        List<LineHaulStationPathBean> finalList = CheckPointUtils.insertCheckPointPaths(stationPaths, tripBean.getCheckPointBeanList(), tripBean.getTripDate());

        RecyclerView recyclerView = helper.getView(ViewIds.recycler_view);
        // Must run before addScrollSnap, which reads the layout manager back and casts it to
        // LinearLayoutManager.
        setupLayoutManager(finalList.size(), recyclerView);

        // A new inner adapter is built on each bind, so a recycled row shows only this trip's
        // entries.
        if (storePointMode) {
            LineHaulStorePointAdapter storePointAdapter = new LineHaulStorePointAdapter(finalList, tripBean);
            recyclerView.setAdapter(storePointAdapter);
        } else {
            BaseQuickAdapter stationAdapter = new LineHaulStationAdapter(finalList);
            recyclerView.setAdapter(stationAdapter);
            // A tap on a station and a tap on the whole row both open the detail screen for this
            // trip.
            stationAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{tripBean, adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3080, new Class[]{LineHaulTripBean.class, BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                openTripDetail(tripBean);
            });
            helper.itemView.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{tripBean, view}, this, changeQuickRedirect, false, 3079, new Class[]{LineHaulTripBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                openTripDetail(tripBean);
            });

            // Attached after the layout manager is set; any snap listener from an earlier bind of
            // this holder is replaced.
            addScrollSnap(recyclerView, (LinearLayoutManager) recyclerView.getLayoutManager());

            // The inner list is assumed to sit in a ConstraintLayout; the horizontal strip gets a
            // left margin of 4 and a right margin of 16.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(4, 0, 16, 0);
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * In store point mode the trip number goes into tv_stations_number, tv_trip_id is hidden and a
     * current-of-total progress line is shown. Otherwise the trip number goes into tv_trip_id,
     * with the station count and, when check points are supported, the check point count.
     */
    public final void bindTripInfo(BaseViewHolder helper, LineHaulTripBean tripBean) {
        if (PatchProxy.proxy(new Object[]{helper, tripBean}, this, changeQuickRedirect, false, 3075, new Class[]{BaseViewHolder.class, LineHaulTripBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (storePointMode) {  //存点/取点
            helper.setGone(ViewIds.tv_trip_id, false);
            helper.setGone(ViewIds.tv_stations_sequence, true);
            helper.setGone(ViewIds.tv_stations_number, true);
            helper.setText(ViewIds.tv_stations_number, tripBean.getTripNumber());
            int sequence = tripBean.getCurrentSequenceNumber();
            // The format string receives the current sequence number and then the station count;
            // e.g. the second of five stations passes 2 and 5.
            String sequenceStr = String.format(mContext.getString(StringResourceIds.trip_station_sequence), sequence, tripBean.getTripStation().size());
            helper.setText(ViewIds.tv_stations_sequence, sequenceStr);

        } else {
            // The check point count and its divider appear only when the diff reports check point
            // support, though the label is formatted either way.
            boolean supportCheckPoint = CDiffManager.getInstance().getDiff(ITransportDiff.class).supportCheckPoint();
            helper.setGone(ViewIds.tv_trip_id, true);
            helper.setGone(ViewIds.tv_stations_sequence, false);
            helper.setGone(ViewIds.tv_stations_number, true);
            helper.setGone(ViewIds.divider2, supportCheckPoint);
            helper.setGone(ViewIds.tv_mid_journey_points_number, supportCheckPoint);

            helper.setText(ViewIds.tv_trip_id, tripBean.getTripNumber());

            String stationNumLabel = String.format(mContext.getString(StringResourceIds.lh_station_number), tripBean.getTripStation().size());
            String checkPointNumLabel = String.format(mContext.getString(StringResourceIds.lh_mid_journey_point_number), tripBean.getCheckPointBeanList().size());

            helper.setText(ViewIds.tv_stations_number, stationNumLabel);
            helper.setText(ViewIds.tv_mid_journey_points_number, checkPointNumLabel);
        }
    }

    /**
     * Passes tripType along, so the detail screen opens for the same trip type as this list.
     */
    public final void openTripDetail(LineHaulTripBean tripBean) {
        if (PatchProxy.proxy(new Object[]{tripBean}, this, changeQuickRedirect, false, 3078, new Class[]{LineHaulTripBean.class}, Void.TYPE).isSupported) {
            return;
        }
        LineHaulTripDetailActivity.launch(mContext, tripBean, tripType);
    }

    /**
     * Store point mode stacks entries vertically. Otherwise the list is horizontal and each child
     * is forced to a fixed share of the RecyclerView's width: 2 columns for at most 2 entries, 3
     * otherwise. E.g. a width of 900 with 5 entries gives 300-wide children, and the rest of the
     * entries scroll into view.
     */
    public final void setupLayoutManager(int stationCount, RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{new Integer(stationCount), recyclerView}, this, changeQuickRedirect, false, 3077, new Class[]{Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }

        if (storePointMode) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        } else {
            int columnCount = 3;
            if (stationCount <= 2) {
                columnCount = 2;
            }
            // Copied into a local that is never reassigned so that the anonymous subclass can
            // capture it.
            int finalColumnCount = columnCount;
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // force expand all item view.
                    lp.width = getWidth() / finalColumnCount;
                    // Returning true accepts the params after the width rewrite, so each child is
                    // laid out at that width.
                    return true;
                }
            });
        }
    }


    /**
     * Once a scroll comes to rest, nudges the strip so that the last visible child ends up either
     * fully shown or fully scrolled out of view.
     */
    public final void addScrollSnap(RecyclerView recyclerView, final LinearLayoutManager mLayoutManager) {

        if (PatchProxy.proxy(new Object[]{recyclerView, mLayoutManager}, this, changeQuickRedirect, false, 3076, new Class[]{RecyclerView.class, LinearLayoutManager.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cleared first because rows are rebound on recycle; without it, each bind would stack
        // another snap listener on the same RecyclerView.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = mLayoutManager.findLastVisibleItemPosition();
                    View lastView = mLayoutManager.findViewByPosition(pos);
                    if (lastView != null) {
                        Rect lastViewRect = new Rect();
                        // getLocalVisibleRect fills the child's on-screen part in its own
                        // coordinates, so visible is the number of its pixels left showing.
                        lastView.getLocalVisibleRect(lastViewRect);
                        final int width = lastView.getWidth();
                        final int visible = lastViewRect.right - lastViewRect.left;
                        int deltaX = width - visible;
                        final int deltaXAgs = Math.abs(deltaX);
                        // Snaps only when more than 13 px are hidden and more than 13 px are
                        // showing. If half or less shows, it scrolls back by the visible amount to
                        // push the child out; otherwise it scrolls on by the hidden part. E.g.
                        // with width 300, visible 100 gives deltaX -100, and visible 200 gives
                        // deltaX 100.
                        if (deltaXAgs > 13 && visible > 13) {
                            if (visible <= width / 2) {
                                deltaX = -visible;
                            }
                            LegacyLogUtils.logVerbose(TAG, "onScrollStateChanged:  pos " + pos + " width " + width + " visible " + visible);
                            recyclerView.smoothScrollBy(deltaX, 0, new LinearInterpolator());
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Draws one station or check point of the horizontal strip: name, tinted icon, time,
     * day-offset tag and a connector to the next entry. Being static, it keeps no link to the
     * outer adapter. Taps on the name, icon or time show a toast instead of opening the detail.
     */
    public static class LineHaulStationAdapter extends BaseQuickAdapter<LineHaulStationPathBean, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public LineHaulStationAdapter(List<LineHaulStationPathBean> data) {
            super(LayoutRes2.lh_item_trip_task_station, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LineHaulStationPathBean stationPathBean) {
            if (PatchProxy.proxy(new Object[]{helper, stationPathBean}, this, changeQuickRedirect, false, 3069, new Class[]{BaseViewHolder.class, LineHaulStationPathBean.class}, Void.TYPE).isSupported) {
                return;
            }
            TextView tvStation = helper.getView(ViewIds.tv_trip_station);
            ImageView ivStationIcon = helper.getView(ViewIds.iv_station_icon);
            TextView tvTime = helper.getView(ViewIds.tv_trip_time);

            // Compared by identity with the last data item; only that entry hides the connector to
            // a following station.
            boolean isLastStation = getItem(getData().size() - 1) == stationPathBean;
            // Selected entries use the primary font colour for name and time, and unselected
            // entries the secondary one.
            int colorId = stationPathBean.isSelect() ? ColorRes2.font_color : ColorRes2.font_color_second;
            int textColor = ContextCompat.getColor(mContext, colorId);

            helper.setTextColor(ViewIds.tv_trip_time, textColor);
            // The +N tag shows only for a positive day offset and only while
            // isEcitLaterThanStation is false, the same case in which the time reads N/A.
            helper.setVisible(ViewIds.tv_cross_day, stationPathBean.getCrossDay() > 0 && !stationPathBean.isEcitLaterThanStation());
            helper.setText(ViewIds.tv_cross_day, "+" + stationPathBean.getCrossDay());
            helper.setVisible(ViewIds.iv_trip_station, !isLastStation);
            tvStation.setTextColor(textColor);
            tvStation.setText(stationPathBean.getStationName());

            tvStation.setOnClickListener(v -> {

                if (PatchProxy.proxy(new Object[]{stationPathBean, v}, null, changeQuickRedirect, true, 3072, new Class[]{LineHaulStationPathBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }

                ToastUtils.showShortToast(stationPathBean.getStationName());
            });

            // Check points get the mid-journey icon and stations the station icon; both are tinted
            // darker when selected.
            @DrawableRes int iconId = stationPathBean.isCheckPoint() ? DrawableRes2.ic_lh_mid_journey_point : DrawableRes2.ic_lh_station;
            @ColorRes int colorIconId = stationPathBean.isSelect() ? ColorRes2.text_gray_black_color : ColorRes2.color_97A0AD;

            ivStationIcon.setImageResource(iconId);
            ivStationIcon.setColorFilter(ContextCompat.getColor(helper.itemView.getContext(), colorIconId));

            ivStationIcon.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{stationPathBean, v}, null, changeQuickRedirect, true, 3071, new Class[]{LineHaulStationPathBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.showShortToast(stationPathBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_check_point : StringResourceIds.station);
            });

            // Times are in seconds and formatted as HH:mm. A time of 0 or below hides the field,
            // and isEcitLaterThanStation replaces the value with N/A.
            String timeStr = stationPathBean.isEcitLaterThanStation() ? "N/A" : FormatUtils.formatDate(stationPathBean.getTime() * 1000L, "HH:mm");
            tvTime.setVisibility(stationPathBean.getTime() > 0 ? View.VISIBLE : View.GONE);
            tvTime.setText(timeStr);

            tvTime.setOnClickListener(v -> {

                if (PatchProxy.proxy(new Object[]{stationPathBean, v}, null, changeQuickRedirect, true, 3070, new Class[]{LineHaulStationPathBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }

                ToastUtils.showShortToast(stationPathBean.isCheckPoint() ? StringResourceIds.lh_mid_journey_check_point : StringResourceIds.station);
            });
        }
    }

    /**
     * An inner class, so it reads the outer tripType when launching the detail screen. Each entry
     * is drawn as a vertical timeline node with up and down connector lines, a status icon, STA or
     * unload figures, docking details and an ongoing tag.
     */
    public class LineHaulStorePointAdapter extends BaseQuickAdapter<LineHaulStationPathBean, BaseViewHolder> {

        public final LineHaulTripBean trip;

        public LineHaulStorePointAdapter(List<LineHaulStationPathBean> data, LineHaulTripBean trip) {
            super(LayoutRes2.lh_item_trip_task_store_point, data);
            this.trip = trip;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LineHaulStationPathBean stationPoint) {
            boolean sta_empty;
            helper.setText(ViewIds.tv_station_name, stationPoint.getStationName());

            int position = getStationPosition(stationPoint);
            // Opens the trip detail redirected to this station's sequence number, together with
            // its position code of 1 for first, 2 for middle or 3 for last.
            helper.itemView.setOnClickListener(v -> LineHaulTripDetailActivity.launchWithRedirect(mContext, trip, tripType, stationPoint.getSequenceNumber(), position, false));

            // The first node draws only its lower line, the last node only its upper line, and
            // middle nodes draw both. A single entry matches the first check, so it is drawn as
            // first.
            boolean isFirst = position == 1;
            boolean isLast = position == 3;
            boolean showMidLine = !isFirst && !isLast;
            boolean showUpLine = showMidLine || isLast;
            boolean showDownLine = isFirst || showMidLine;

            helper.setVisible(ViewIds.divider_up, showUpLine);
            helper.setVisible(ViewIds.divider_down, showDownLine);

            // In variant J the first node shows its STA time and later nodes show their pending
            // unload quantity; other variants show the STA time on every node.
            if (AppEnvironment.isVariantJ()) {
                sta_empty = "".equals(stationPoint.getDockingName());
                if (isFirst) {
                    helper.setText(ViewIds.tv_sta_hint, AppContextHolder.getString(StringResourceIds.lh_trip_sta_hint));
                    helper.setText(ViewIds.tv_sta, FormatUtils.formatUnixTime(stationPoint.getTime(), "HH:mm:ss"));
                } else {
                    helper.setText(ViewIds.tv_sta_hint, AppContextHolder.getString(StringResourceIds.lh_trip_unload_hint));
                    helper.setText(ViewIds.tv_sta, String.valueOf(stationPoint.getPendingUnloadQuantity()));
                }
            } else {
                sta_empty = true;
                helper.setText(ViewIds.tv_sta_hint, AppContextHolder.getString(StringResourceIds.lh_trip_sta_hint));
                helper.setText(ViewIds.tv_sta, FormatUtils.formatUnixTime(stationPoint.getTime(), "HH:mm:ss"));
            }
            helper.setText(ViewIds.tv_docking, stationPoint.getDockingName());
            // Docking divider, name and hint appear only when sta_empty is false, so outside
            // variant J they stay hidden.
            helper.setGone(ViewIds.divider_sta, !sta_empty);
            helper.setGone(ViewIds.tv_docking, !sta_empty);
            helper.setGone(ViewIds.tv_docking_hint, !sta_empty);
            helper.setGone(ViewIds.tv_docking, !sta_empty);

            // A finished trip forces category 99 for every node, whatever the status of each
            // station.
            int statusBusiness = TripStationUtils.mapStatusToCategory(stationPoint.getStatus());
            boolean tripIsFinish = TripStationUtils.isFinishedTripStatus(trip.getTripStatus());
            if (tripIsFinish) {
                statusBusiness = 99;
            }
            // status categories: 77 grey, 88 blue, 99 green; middle stations use the circle icon
            int iconResFinishedId = DrawableRes2.ic_ellipse_grey_filled;
            // Middle nodes use outlined circles and end nodes filled ones; any other category
            // keeps the filled grey default.
            switch (statusBusiness) {
                case 88:
                    iconResFinishedId = showMidLine ? DrawableRes2.ic_ellipse_blue_circle : DrawableRes2.ic_ellipse_blue_filled;
                    break;
                case 99:
                    iconResFinishedId = showMidLine ? DrawableRes2.ic_ellipse_green_circle : DrawableRes2.ic_ellipse_green_filled;
                    break;
                case 77:
                    iconResFinishedId = showMidLine ? DrawableRes2.ic_ellipse_grey_circle : iconResFinishedId;
                    break;
                default:
            }
            helper.setImageDrawable(ViewIds.iv_status, AppCompatResources.getDrawable(mContext, iconResFinishedId));
            // The tag appears only when TripStationUtils allows unloading for this status and
            // these quantities, and the trip is not finished.
            boolean showOngoing = TripStationUtils.shouldShowUnload(stationPoint.getStatus(), stationPoint.getLoadQuantity(), stationPoint.getUnloadQuantity()) && !tripIsFinish;
            helper.setGone(ViewIds.tv_ongoing_tag, showOngoing);
            helper.setGone(ViewIds.divider_bottom, !isLast);
        }

        /**
         * Identity checks against the data list: the first item returns 1, the last returns 3 and
         * any other item 2. The first check wins when the list has a single item.
         */
        public final int getStationPosition(LineHaulStationPathBean stationPoint) {
            if (getItem(0) == stationPoint) {
                return 1;
            }

            if (getItem(getData().size() - 1) == stationPoint) {
                return 3;
            }

            return 2;
        }
    }


    /**
     * Only stores the flag, so rows already on screen keep their old layout until they are
     * rebound.
     */
    public void setStorePointMode(boolean storePointMode) {
        this.storePointMode = storePointMode;
    }
}
