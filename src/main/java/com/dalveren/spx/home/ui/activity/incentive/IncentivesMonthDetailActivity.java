/*
 * Shows one month's incentive or points records, for the summary passed in the launching Intent,
 * as a list with a month total above it. open() packs the summary as a Serializable extra, and
 * onCreate reads it back and finishes at once if it is absent. bindViews then sets up the adapter,
 * the month label, the totals and the title. Each load asks for the whole month in one call and
 * refreshes the month total from the response, so the header follows the latest list. The
 * summary's incentive-mode flag decides whether amounts come from the incentive fields or the
 * points fields.
 */
package com.dalveren.spx.home.ui.activity.incentive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.bean.incentive.IncentivePointsBean;
import com.dalveren.spx.home.bean.incentive.display.IncentiveSummaryDisplayEntity;
import com.dalveren.spx.home.databinding.HomeActivityIncentivesMonthDetailBinding;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class IncentivesMonthDetailActivity extends BaseViewBindingPagingActivity<IncentivePointsBean, HomeActivityIncentivesMonthDetailBinding> {
    private static final String KEY_SUMMARY_ENTITY = "key_summary_entity";
    /**
     * Set once in onCreate from the Intent. Every later method reads it without a null check, so
     * they must run only after it is non-null.
     */
    public IncentiveSummaryDisplayEntity summary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The createBegin/createEnd calls bracket the super call, and every exit path, including
        // the early finish, must reach createEnd so the pair stays matched.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        summary = (IncentiveSummaryDisplayEntity) getIntent().getSerializableExtra(KEY_SUMMARY_ENTITY);
        // Without a summary nothing can be shown or loaded, so the screen closes before any views
        // or paging are set up.
        if (summary == null) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        bindViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void bindViews() {
        final BaseQuickAdapter<IncentivePointsBean, BaseViewHolder> adapter;
        adapter = new BaseQuickAdapter<IncentivePointsBean, BaseViewHolder>(LayoutIds.home_item_incentives_month_detail) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, IncentivePointsBean item) {
                helper.setText(HomeViewIds.tv_date, FormatUtils.formatUnixTimeZone(item.getCenterTime(), "dd-MM-yyyy", true));
                // Uses the same mode switch as showMonthTotals: incentive mode shows the row's
                // incentive sum, otherwise its points.
                double displayValue = summary.isIncentiveMode() ? item.getTotalIncentives() : item.getTotalPoints();
                helper.setText(HomeViewIds.tv_incentives, formatIncentiveValue(helper.itemView.getContext(), displayValue, summary.isIncentiveMode()));
            }
        };
        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);
        getBinding().tvMonth.setText(FormatUtils.formatUnixTimeZone(summary.getCurrentSecond(), "MMM yyyy", true));

        // Seeds the header with the totals carried in the summary; loadPagingBean overwrites them
        // once the server answers with a strict success.
        showMonthTotals(summary.getCurrentMonthPayout(), summary.getCurrentMonthPoints());

        getBinding().commonTitle.setCenterTitle(summary.isIncentiveMode() ? HomeStringIds.base_title_incentives_detail : HomeStringIds.base_title_points_detail);
    }

    public void showMonthTotals(double totalIncentives, double totalPoints) {
        double displayValue = summary.isIncentiveMode() ? totalIncentives : totalPoints;
        getBinding().tvMonthAmount.setText(formatIncentiveValueText(this, displayValue, summary.isIncentiveMode()));
    }

    @Override
    public Single<Result<PagingBean<IncentivePointsBean>>> loadPagingBean(int pageNo, int pageSize, boolean forceFetch) {
        // The request runs from the start of the summary's month up to its current second. pageNo
        // and pageSize are never sent, so every call returns the whole range.
        long timeStart = CommonUtils.getMonthStartSeconds(summary.getCurrentSecond(), true);
        return HomeNetworkManager.getInstance().getDefaultService()
                .getIncentiveResultNewList(summary.getIncentiveFunction(), summary.getIncentivePeriodType(), timeStart, summary.getCurrentSecond(), null)
                .observeOn(AndroidSchedulers.mainThread())
                .map(incentivePointsPagingRespResult -> {
                    // Stays null when the response is not a strict success. The totals are then
                    // left unchanged, and the page is passed on with the original retcode, message
                    // and cache flag.
                    List<IncentivePointsBean> list = null;
                    // update ui
                    if (incentivePointsPagingRespResult.isStrictSuccess()) {
                        // refresh month totals by current month data
                        showMonthTotals(incentivePointsPagingRespResult.data.getCurrentMonthPayout(), incentivePointsPagingRespResult.data.getCurrentMonthPoints());
                        list = incentivePointsPagingRespResult.data.getList();
                    }
                    return new Result<>(PagingBean.fromList(list), incentivePointsPagingRespResult.retcode, incentivePointsPagingRespResult.message, incentivePointsPagingRespResult.isCache);
                });
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<IncentivePointsBean> builder) {
        // A single page covers everything, which matches loadPagingBean ignoring paging and
        // returning the full month.
        builder.setPageSize(Integer.MAX_VALUE);
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<IncentivePointsBean> data) {
        super.onSuccess(type, data);
        // Only forced fetches decide the spacer: it is hidden when the list came back empty and
        // shown otherwise.
        if (type.isForceFetch()) {
            getBinding().spaceBelowDivider.setVisibility(data.finalList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public static void open(@NonNull Context activity, @NonNull IncentiveSummaryDisplayEntity summary) {
        Intent intent = new Intent(activity, IncentivesMonthDetailActivity.class);
        intent.putExtra(KEY_SUMMARY_ENTITY, summary);
        activity.startActivity(intent);
    }

    public static String formatIncentiveValue(Context context, double value, boolean displayPoint){
        return formatIncentiveValueText(context, value, displayPoint);
    }

    /**
     * With displayPoint true the value is formatted as a plain amount. With false it is formatted
     * with formatDecimalAmount's flag false and followed by a space and the localized points
     * label. Callers pass isIncentiveMode as displayPoint, so the label appears only outside
     * incentive mode.
     */
    public static String formatIncentiveValueText(@NonNull Context context, double value, boolean displayPoint) {
        if (displayPoint) {
            return FormatUtils.formatDecimalAmount(value, true);
        } else {
            return FormatUtils.formatDecimalAmount(value, false) + " " + context.getString(HomeStringIds.points);
        }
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

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
