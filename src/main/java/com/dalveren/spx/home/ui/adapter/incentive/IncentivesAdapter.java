/*
 * Renders the incentive screen's list, where each row is one of four kinds: an error or no-data
 * row with a tappable refresh link, a summary card with a histogram, an expandable metrics card
 * with two nested lists, or a card of points per tier. The convert method picks a binder per row,
 * first by item type and then by the entity's runtime class; each binder fills the row's views
 * from its entity. The refresh and summary-change callbacks are adapter fields that the binders
 * read, so set them before rows are bound. Each method first offers the call to the Robust patch
 * proxy and skips its own body when a patch handles it.
 */
package com.dalveren.spx.home.ui.adapter.incentive;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.CustomHistogramView;
import com.dalveren.spx.home.HomeColorIds;
import com.dalveren.spx.home.HomeDrawableIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.incentive.IncentiveMetricResultBean;
import com.dalveren.spx.home.bean.incentive.IncentivePointsBean;
import com.dalveren.spx.home.bean.incentive.IncentivePointsInfo;
import com.dalveren.spx.home.bean.incentive.LegacyIncentiveDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveErrorDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveMetricsDisplayEntity;
import com.dalveren.spx.home.bean.incentive.display.IncentiveSummaryDisplayEntity;
import com.dalveren.spx.home.ui.activity.incentive.IncentivePointsActivity;
import com.dalveren.spx.home.ui.activity.incentive.IncentivesMonthDetailActivity;
import com.dalveren.spx.home.utils.IncentiveUtils;

import java.util.ArrayList;
import java.util.List;

public class IncentivesAdapter extends BaseMultiItemQuickAdapter<IncentiveDisplayEntity, BaseViewHolder> {
    // Hot-fix redirect used by Robust patches
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adapter-level mode flag, changed only by setIncentiveMode; the binders read each entity's
     * own mode instead, so this field alone does not change what a row shows.
     */
    public boolean incentiveMode;
    /**
     * Read when an error row is bound and passed into its clickable text, so reassigning it later
     * does not affect rows already on screen until they are bound again.
     */
    public View.OnClickListener refreshClickListener;

    /**
     * Builds one row per tier index up to the size of the tier info, labelled from the tier and
     * range with the tier-points format string. An index whose point bean is null is skipped, so
     * three tiers with a null second bean yield two items. Static, so the patch proxy gets a null
     * receiver.
     */
    public static List<IncentivePointsActivity.TierPointItem> buildPointsList(@NonNull Context context, IncentivePointsInfo pointsInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pointsInfo}, null, changeQuickRedirect, true, 20701, new Class[]{Context.class, IncentivePointsInfo.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<IncentivePointsActivity.TierPointItem> list = new ArrayList<>();
        for (int i = 0; i < pointsInfo.getTierInfo().size(); i++) {
            final IncentivePointsInfo.TierPointBean item = pointsInfo.getPointBean(i);
            if (item != null) {
                list.add(new IncentivePointsActivity.TierPointItem(context.getString(HomeStringIds.format_tier_points, item.getTier(), item.getRange()), item.getPoints()));
            }
        }
        return list;
    }

    /**
     * Starts with no data; item types 0 and 2 share the error/refresh layout, type 1 is the
     * summary, 3 the metrics card and 11 the special points card.
     */
    public IncentivesAdapter() {
        super(null);
        addItemType(0, LayoutIds.home_item_incentive_error_refresh);
        addItemType(1, LayoutIds.home_item_incentive_summary);
        addItemType(2, LayoutIds.home_item_incentive_error_refresh);
        addItemType(3, LayoutIds.home_item_incentive_metrics);
        addItemType(11, LayoutIds.home_item_incentive_special_points);
    }

    /**
     * With refreshData false only the adapter flag changes and the entities keep their old mode.
     */
    public void setIncentiveMode(boolean incentiveMode, boolean refreshData) {
        if (PatchProxy.proxy(new Object[]{new Byte(incentiveMode ? (byte) 1 : (byte) 0), new Byte(refreshData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20690, new Class[]{boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        this.incentiveMode = incentiveMode;
        // Each entity takes the new mode and its position is notified one at a time, so every row
        // rebinds and reads the mode from its own entity.
        if (refreshData) {
            final List<IncentiveDisplayEntity> data = getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIncentiveMode(incentiveMode);
                refreshNotifyItemChanged(i);
            }
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IncentiveDisplayEntity item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 20693, new Class[]{BaseViewHolder.class, IncentiveDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        final Context context = holder.itemView.getContext();
        // Type 2 is tested before any class check, so a type-2 entity of any class shows the
        // no-data message and skips the other binders.
        if (item.getItemType() == 2) {
            showErrorRefresh(context, holder, item, HomeStringIds.base_msg_no_data_click);
            return;
        }
        if (item instanceof IncentiveErrorDisplayEntity) {
            final IncentiveErrorDisplayEntity errorEntity = (IncentiveErrorDisplayEntity) item;
            // Error entities pick the network-error or load-failed message; an entity matching
            // none of the classes below leaves its row unbound.
            showErrorRefresh(context, holder, item, errorEntity.isNetworkError() ? HomeStringIds.base_msg_network_error_click : HomeStringIds.base_msg_load_failed_click);
        } else if (item instanceof IncentiveSummaryDisplayEntity) {
            final IncentiveSummaryDisplayEntity summaryEntity = (IncentiveSummaryDisplayEntity) item;
            bindSummary(context, holder, summaryEntity);
        } else if (item instanceof IncentiveMetricsDisplayEntity) {
            final IncentiveMetricsDisplayEntity metricsEntity = (IncentiveMetricsDisplayEntity) item;
            bindMetrics(context, holder, metricsEntity);
        } else if (item instanceof IncentivePointsInfo) {
            final IncentivePointsInfo pointsInfo = (IncentivePointsInfo) item;
            bindPoints(context, holder, pointsInfo);
        }
    }

    public final void showErrorRefresh(@NonNull Context context, @NonNull BaseViewHolder holder, @NonNull IncentiveDisplayEntity displayEntity, @StringRes int stringRes) {
        if (PatchProxy.proxy(new Object[]{context, holder, displayEntity, new Integer(stringRes)}, this, changeQuickRedirect, false, 20696, new Class[]{Context.class, BaseViewHolder.class, IncentiveDisplayEntity.class, int.class}, void.class).isSupported) {
            return;
        }
        // The trailing space separates the message from the refresh word, and only the refresh
        // word becomes the clickable, link-coloured span.
        final String no_data = context.getString(stringRes) + " ";
        final String ask_again = context.getString(HomeStringIds.base_msg_refresh);
        final TextView textView = holder.getView(HomeViewIds.tv_error_refresh);
        textView.setText(ViewUtils.buildClickableText(no_data + ask_again, ask_again, ContextCompat.getColor(context, HomeColorIds.colorLink), false, refreshClickListener));
        // Without LinkMovementMethod the clickable span would not receive taps, so the refresh
        // listener would never be called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void bindMetrics(@NonNull Context context, @NonNull BaseViewHolder holder, @NonNull IncentiveMetricsDisplayEntity displayEntity) {
        if (PatchProxy.proxy(new Object[]{context, holder, displayEntity}, this, changeQuickRedirect, false, 20697, new Class[]{Context.class, BaseViewHolder.class, IncentiveMetricsDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        final View container = holder.getView(HomeViewIds.container_metrics);
        String incentiveName;
        // In incentive mode the title is the type title followed by the currency code in
        // parentheses; otherwise it is the points title for the same type.
        if (displayEntity.isIncentiveMode()) {
            String incentiveTypeTitle = IncentiveUtils.getIncentiveTypeTitle(context, displayEntity.getIncentiveType());
            incentiveName = incentiveTypeTitle + " (" + FormatUtils.getCurrencyCode() + ")";
        } else {
            incentiveName = IncentiveUtils.getIncentivePointsTitle(context, displayEntity.getIncentiveType());
        }
        holder.setText(HomeViewIds.tv_incentive_type, incentiveName);
        final CheckBox cbAmount = holder.getView(HomeViewIds.cb_amount);

        // Checked state mirrors the entity's expand flag so a recycled holder shows this item's
        // state, not the previous one's.
        cbAmount.setChecked(displayEntity.isExpand());
        // Invalid data still shows an expandable card with "-" as the amount, and both metric
        // sections show their no-data placeholder.
        if (!displayEntity.isValidData()) {
            container.setVisibility(displayEntity.isExpand() ? View.VISIBLE : View.GONE);
            cbAmount.setText("-");
            cbAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    HomeDrawableIds.selector_arrow_up_down_16, 0);
            cbAmount.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{displayEntity, cbAmount, container, v}, null, changeQuickRedirect, true, 20703, new Class[]{IncentiveMetricsDisplayEntity.class, CheckBox.class, View.class, View.class}, void.class).isSupported) {
                    return;
                }
                // The CheckBox has already toggled itself when onClick runs, so isChecked is the
                // new state; storing it in the entity keeps the expansion across rebinds.
                displayEntity.setExpand(cbAmount.isChecked());
                container.setVisibility(displayEntity.isExpand() ? View.VISIBLE : View.GONE);
            });

            final View preMetricContainer = holder.getView(HomeViewIds.container_pre_metric);
            final RecyclerView rvPreMetric = holder.getView(HomeViewIds.rv_pre_metric);
            final View llPreMetricNoData = holder.getView(HomeViewIds.ll_pre_metric_no_data);
            showNoDataState(preMetricContainer, rvPreMetric, llPreMetricNoData);
            final View otherMetricContainer = holder.getView(HomeViewIds.container_other_metric);
            final RecyclerView rvOtherMetric = holder.getView(HomeViewIds.rv_other_metric);
            final View llOtherMetricNoData = holder.getView(HomeViewIds.ll_other_metric_no_data);
            showNoDataState(otherMetricContainer, rvOtherMetric, llOtherMetricNoData);
        } else {
            // Valid data shows the formatted amount; whether the card can expand depends on
            // whether the entity has metrics.
            cbAmount.setText(FormatUtils.formatDecimalAmount(displayEntity.getAmountCompat(), false));
            if (displayEntity.hasMetrics()) {
                container.setVisibility(displayEntity.isExpand() ? View.VISIBLE : View.GONE);
                cbAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        HomeDrawableIds.selector_arrow_up_down_16, 0);
                cbAmount.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{displayEntity, cbAmount, container, v}, null, changeQuickRedirect, true, 20702, new Class[]{IncentiveMetricsDisplayEntity.class, CheckBox.class, View.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    displayEntity.setExpand(cbAmount.isChecked());
                    container.setVisibility(displayEntity.isExpand() ? View.VISIBLE : View.GONE);
                });

                final View preMetricContainer = holder.getView(HomeViewIds.container_pre_metric);
                final RecyclerView rvPreMetric = holder.getView(HomeViewIds.rv_pre_metric);
                final View llPreMetricNoData = holder.getView(HomeViewIds.ll_pre_metric_no_data);
                // The pre-metric list is bound with isBonus true and the other-metric list with
                // false; the flag goes to the nested adapter.
                bindMetricList(preMetricContainer, rvPreMetric, llPreMetricNoData, displayEntity.getPreMetricList(), true);
                final View otherMetricContainer = holder.getView(HomeViewIds.container_other_metric);
                final RecyclerView rvOtherMetric = holder.getView(HomeViewIds.rv_other_metric);
                final View llOtherMetricNoData = holder.getView(HomeViewIds.ll_other_metric_no_data);
                bindMetricList(otherMetricContainer, rvOtherMetric, llOtherMetricNoData, displayEntity.getOtherMetricList(), false);
            } else {
                // No metrics: the card stays collapsed, loses its arrow, and its click listener is
                // cleared so a listener left from an earlier item on this recycled holder cannot
                // toggle it.
                container.setVisibility(View.GONE);
                cbAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                cbAmount.setOnClickListener(null);
            }
        }
    }

    /**
     * A section with results shows its list and hides its placeholder; an empty list hides the
     * whole section rather than showing the placeholder.
     */
    public final void bindMetricList(@NonNull View container, @NonNull RecyclerView recyclerView, @NonNull View emptyContainer, @NonNull List<IncentiveMetricResultBean> resultBeanList, boolean isBonus) {
        if (PatchProxy.proxy(new Object[]{container, recyclerView, emptyContainer, resultBeanList, new Byte(isBonus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20699, new Class[]{View.class, RecyclerView.class, View.class, List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (!resultBeanList.isEmpty()) {
            container.setVisibility(View.VISIBLE);
            // List and placeholder visibility are set back here because showNoDataState may have
            // hidden the list on this reused holder.
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // A new nested adapter is created on every bind, so no state from an earlier bind's
            // list is carried over.
            recyclerView.setAdapter(new IncentiveMetricResultAdapter(resultBeanList, isBonus));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Used for invalid data: the section stays visible with its list hidden and the no-data
     * placeholder shown.
     */
    public final void showNoDataState(@NonNull View container, @NonNull RecyclerView recyclerView, @NonNull View emptyContainer) {
        if (PatchProxy.proxy(new Object[]{container, recyclerView, emptyContainer}, this, changeQuickRedirect, false, 20698, new Class[]{View.class, RecyclerView.class, View.class}, void.class).isSupported) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Payloads are ignored and the row is fully rebound, so any partial-update notification costs
     * a full convert.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder holder, IncentiveDisplayEntity item, @NonNull List<Object> payloads) {
        if (PatchProxy.proxy(new Object[]{holder, item, payloads}, this, changeQuickRedirect, false, 20692, new Class[]{BaseViewHolder.class, IncentiveDisplayEntity.class, List.class}, void.class).isSupported) {
            return;
        }
        convert(holder, item);
    }

    public final void bindPoints(@NonNull Context context, @NonNull BaseViewHolder holder, @NonNull IncentivePointsInfo pointsInfo) {
        if (PatchProxy.proxy(new Object[]{context, holder, pointsInfo}, this, changeQuickRedirect, false, 20700, new Class[]{Context.class, BaseViewHolder.class, IncentivePointsInfo.class}, void.class).isSupported) {
            return;
        }
        // The total is shown with one decimal; the tier list is rebuilt and a new adapter set on
        // every bind.
        final String total = FormatUtils.formatOneDecimal(pointsInfo.getTotalPoints());
        holder.setText(HomeViewIds.tv_total, total);
        final RecyclerView recyclerView = holder.getView(HomeViewIds.recycler_view);
        final IncentivePointsActivity.IncentivePointsAdapter adapter = new IncentivePointsActivity.IncentivePointsAdapter();
        adapter.replaceData(buildPointsList(context, pointsInfo));
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshClickListener(View.OnClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    /**
     * Optional; notified only when the histogram selection moves to a different index, and null
     * means no one is notified.
     */
    public SummaryChangedListener summaryChangedListener;

    /**
     * Receives the same summary entity after its checked position has been updated, so the
     * receiver reads the new selection from it.
     */
    public interface SummaryChangedListener {
        void onSummaryChanged(@NonNull IncentiveSummaryDisplayEntity summaryDisplayEntity);
    }

    public void setOnSummaryChangedListener(SummaryChangedListener summaryChangedListener) {
        this.summaryChangedListener = summaryChangedListener;
    }

    public final void bindSummary(@NonNull Context context, @NonNull BaseViewHolder holder, @NonNull IncentiveSummaryDisplayEntity summaryEntity) {
        if (PatchProxy.proxy(new Object[]{context, holder, summaryEntity}, this, changeQuickRedirect, false, 20694, new Class[]{Context.class, BaseViewHolder.class, IncentiveSummaryDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        // The header label depends on the app variant: attendance allowance in variant C, bonus
        // otherwise.
        final int titleRes = AppEnvironment.isVariantC() ? HomeStringIds.base_title_attendance_allowance : HomeStringIds.base_title_bonus;
        holder.setText(HomeViewIds.tv_bonus_mark, mContext.getString(titleRes));

        final TextView tvSummary = holder.getView(HomeViewIds.tv_summary);
        holder.setText(HomeViewIds.tv_summary_tip,
                IncentiveUtils.buildHeaderTitle(context, summaryEntity.getIncentivePeriodType(),
                        summaryEntity.getCurrentSecond(), summaryEntity.isIncentiveMode()));

        // Only period type 1 shows the period sum, and tapping it opens the month detail for this
        // summary; other types hide it.
        if (summaryEntity.getIncentivePeriodType() == 1) {
            tvSummary.setVisibility(View.VISIBLE);
            tvSummary.setText(FormatUtils.formatDecimalAmount(summaryEntity.getCurMonthSumAmount(), false));
            tvSummary.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{summaryEntity, v}, null, changeQuickRedirect, true, 20705, new Class[]{IncentiveSummaryDisplayEntity.class, View.class}, void.class).isSupported) {
                    return;
                }
                IncentivesMonthDetailActivity.open(v.getContext(), summaryEntity);
            });
        } else {
            tvSummary.setVisibility(View.GONE);
        }
        final TextView tvAmountTip = holder.getView(HomeViewIds.tv_amount_tip);
        final TextView tvAmount = holder.getView(HomeViewIds.tv_amount);
        final TextView tvAmountUnit = holder.getView(HomeViewIds.tv_amount_unit);

        // The checked data is the entry for the currently selected histogram bar.
        final IncentivePointsBean pointsBean = summaryEntity.getCheckedData();
        if (pointsBean != null) {
            // Data not valid for the entity's mode shows "-" while the period label and unit are
            // still filled in.
            if (pointsBean.isValidForMode(summaryEntity.isIncentiveMode())) {
                tvAmount.setText(FormatUtils.formatDecimalAmount(pointsBean.getTotalAmountCompat(summaryEntity.isIncentiveMode()), false));
            } else {
                tvAmount.setText("-");
            }
            final String pointsDate = IncentiveUtils.formatPeriodLabel(summaryEntity.getIncentivePeriodType(), pointsBean.getStartTime(), pointsBean.getEndTime(), true);
            final String total = context.getString(HomeStringIds.total);
            tvAmountTip.setText(pointsDate + " , " + total);
            // The unit is the currency code in incentive mode and the points string otherwise.
            final String amountUnit = summaryEntity.isIncentiveMode() ? FormatUtils.getCurrencyCode() : context.getString(HomeStringIds.points);
            tvAmountUnit.setText(amountUnit);
        } else {
            // With no checked data all three texts are cleared so a recycled holder shows no
            // values from an earlier item.
            tvAmountTip.setText("");
            tvAmount.setText("");
            tvAmountUnit.setText("");
        }

        bindHistogram(holder.getView(HomeViewIds.chv_points), summaryEntity);
    }

    public final void bindHistogram(CustomHistogramView chvPoints, IncentiveSummaryDisplayEntity summaryEntity) {
        if (PatchProxy.proxy(new Object[]{chvPoints, summaryEntity}, this, changeQuickRedirect, false, 20695, new Class[]{CustomHistogramView.class, IncentiveSummaryDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        // Both series are derived from the summary; the entity's mode picks incentive amounts or
        // points for bar values and bubble texts, and both modes share the time labels.
        LegacyIncentiveDisplayEntity legacyDisplayEntity = IncentiveUtils.buildLegacyDisplayEntity(chvPoints.getContext(), summaryEntity);
        if (summaryEntity.isIncentiveMode()) {
            chvPoints.setTwoDimenValues(legacyDisplayEntity.getFullIncentiveValues());
            chvPoints.setBubblePairList(legacyDisplayEntity.getIncentiveDescList());
        } else {
            chvPoints.setTwoDimenValues(legacyDisplayEntity.getFullPointValues());
            chvPoints.setBubblePairList(legacyDisplayEntity.getPointDescList());
        }
        chvPoints.setLabels(legacyDisplayEntity.getDisplayTimes());
        chvPoints.setOnSelectedChangedListener(index -> {
            if (PatchProxy.proxy(new Object[]{summaryEntity, new Integer(index)}, this, changeQuickRedirect, false, 20704, new Class[]{IncentiveSummaryDisplayEntity.class, int.class}, void.class).isSupported) {
                return;
            }
            // Picking the bar already selected returns early, so the listener fires only on a real
            // change: with position 2 checked, tapping bar 4 stores 4 and notifies, and tapping 4
            // again does nothing.
            if (summaryEntity.getCheckedPosition() == index) {
                return;
            }
            summaryEntity.setCheckedPosition(index);
            SummaryChangedListener listener = summaryChangedListener;
            if (listener != null) {
                listener.onSummaryChanged(summaryEntity);
            }
        });
        // Applied after the listener is attached; if the view reports this selection, the equality
        // guard above makes it a no-op because the index already matches.
        chvPoints.setSelectedIndex(summaryEntity.getCheckedPosition());
    }

    /**
     * Returns the adapter flag last passed to setIncentiveMode, false until it is first called.
     */
    public boolean isIncentiveMode() {
        return incentiveMode;
    }
}
