/*
 * Loads and displays the current account's performance overview and its other metrics.
 * loadPerformance chains two requests: first the overview for the account's function type and
 * station, then, when the overview has a non-zero frequency, the metric list for that frequency
 * and period start. The overview is kept in performanceInfo, and the subscriber uses it to decide
 * whether a failed second step still shows the overview or falls back to an error screen.
 * renderPerformance switches between content, an empty screen with no action, and an error screen
 * that retries on tap. showLoading hides the main layout for the whole chain, and doFinally
 * restores it after success, error or disposal.
 */
package com.dalveren.spx.home.ui.activity.performance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CommonListInfo;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.home.bean.performance.MetricInfo;
import com.dalveren.spx.home.bean.performance.PerformanceInfo;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.databinding.ActivityPerformanceBinding;
import com.dalveren.spx.home.diff.IHomeDiff;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.helper.EvaluationTextHelper;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PerformanceActivity extends BaseViewBindingActivity<ActivityPerformanceBinding> {

    /**
     * Written inside flatMap, before observeOn moves work to the main thread, and read later by
     * the subscriber and the render methods.
     */
    public PerformanceInfo performanceInfo;
    /**
     * Holds the running load, so a new call such as a retry tap can cancel the earlier one first.
     */
    public Disposable loadDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        loadPerformance();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadPerformance() {
        // Disposing the previous chain keeps two loads from racing to set performanceInfo and the
        // views.
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        showLoading(true);
        loadDisposable = HomeNetworkManager.getInstance().getDefaultService()
                .getPerformanceOverview(AccountManager.getInstance().getFunctionType(),  AccountManager.getInstance().getStationId())
                .flatMap(persInfoResult -> {
                    if (persInfoResult.isStrictSuccess()) {
                        performanceInfo = persInfoResult.data;
                        // A frequency of 0 means no key metric is configured. Instead of making a
                        // second request, the chain produces a failed Result with code 982700001,
                        // and the subscriber checks that code to show the no-key-metric message.
                        if (performanceInfo.getFrequency() != 0)
                            return HomeNetworkManager.getInstance().getDefaultService()
                                    .getMetricList(persInfoResult.data.getFrequency(), persInfoResult.data.getPeriodStartTime(), AccountManager.getInstance().getFunctionType());
                        else
                            // no key metric configured
                            return Single.just(new Result(null, 982700001, persInfoResult.message));
                    }
                    // An overview failure becomes a failed Result carrying the server's retcode
                    // and message, so the subscriber handles a single Result type for either step.
                    return Single.just(new Result(null, persInfoResult.retcode, persInfoResult.message));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .as(autoDispose())
                .subscribe((Consumer<Result>) metricInfoResult -> {
                    // Strict success here means both requests succeeded, so the overview and the
                    // filtered metric list are both shown.
                    if (metricInfoResult.isStrictSuccess()) {
                        showPerformance(true, performanceInfo);
                        // 处理指标列表
                        showOtherMetrics(((CommonListInfo<MetricInfo>) metricInfoResult.data).getList());
                    } else {
                        // The overview arrived but the metric step did not succeed. The overview
                        // is still rendered, and the empty-state text distinguishes the
                        // no-key-metric code from other failures.
                        if (performanceInfo != null) {
                            boolean isNoKeyMetric = metricInfoResult.retcode == 982700001;
                            renderPerformance(true, performanceInfo, isNoKeyMetric);
                        } else {
                            // Nothing usable was received, so the error is reported and the retry
                            // screen is shown.
                            ApiErrorHelper.reportResult(metricInfoResult);
                            showPerformance(false, null);
                        }
                    }
                }, throwable -> {
                    // If the error is thrown after the overview was stored, the overview is still
                    // shown; otherwise the error is logged and handled, and the retry screen is
                    // shown.
                    if (null != performanceInfo) {
                        showPerformance(true, performanceInfo);
                    } else {
                        LegacyLogUtils.logFatal("get performance error:" + throwable);
                        ApiErrorHelper.handleThrowable(throwable, true);
                        showPerformance(false, null);
                    }
                });
    }

    public final void showOtherMetrics(@Nullable List<MetricInfo> list) {
        // A null or empty list hides the whole section. Otherwise the title gets the lowercased
        // period label when the overview is known.
        if (list != null && list.size() > 0) {
            if (null != performanceInfo) {
                String period = EvaluationTextHelper.getPeriodLabel(this, performanceInfo.getFrequency(),
                        false, false).toLowerCase();
                getBinding().tvMetricTitle.setText(getString(HomeStringIds.other_metric, period));
            }
            getBinding().llMetric.setVisibility(View.VISIBLE);
            getBinding().rvMetric.setNestedScrollingEnabled(false);
            // The key metric already has its own card, so it is removed from this list.
            getBinding().rvMetric.setAdapter(new MetricAdapter(filterOutKeyMetric(list)));
        } else {
            getBinding().llMetric.setVisibility(View.GONE);
        }
    }

    /**
     * Copies every item whose metric id differs from the overview's, keeping their order and
     * leaving the input list untouched. It dereferences performanceInfo, so it may only be called
     * after the overview is stored.
     */
    public final List<MetricInfo> filterOutKeyMetric(List<MetricInfo> list) {
        List<MetricInfo> metricInfoList = new ArrayList<>();
        for (MetricInfo item : list) {
            if (item.getMetricId() != performanceInfo.getMetricId()) {
                metricInfoList.add(item);
            }
        }
        return metricInfoList;
    }

    public final void showPerformance(boolean isSuccess, @Nullable PerformanceInfo performanceInfo) {
        // Always passes isNoKeyMetric false, so an empty state here shows the generic no-data
        // text.
        renderPerformance(isSuccess, performanceInfo, false);
    }

    public final void renderPerformance(boolean isSuccess, @Nullable PerformanceInfo performanceInfo,
                                   boolean isNoKeyMetric) {
        // isSuccess false gives the error screen with tap to retry. True with a missing or invalid
        // overview gives an empty screen that cannot be tapped. Otherwise the content is filled
        // in.
        if (isSuccess) {
            if (performanceInfo != null && performanceInfo.isValid()) {
                getBinding().rlEmptyLayout.setVisibility(View.GONE);
                getBinding().tvPerformancePeriod.setText(performanceInfo.getPeriod());
                // 是否支持绩效评级，true：显示绩效评级，false：隐藏绩效评级
                if (CDiffManager.getInstance().getService(IAppDiff.class).supportPerformanceGrade()) {
                    getBinding().containerGradeInfo.setVisibility(View.VISIBLE);
                    // 更新时间
                    if (0 < performanceInfo.getMtime()) {
                        getBinding().tvUpdateTime.setVisibility(View.VISIBLE);
                        // The time text is produced by the home diff service, which receives the
                        // whole overview.
                        String timeStr = CDiffManager.getInstance().getService(IHomeDiff.class).handlePerformanceInfoInPerformanceActivity(performanceInfo);
                        getBinding().tvUpdateTime.setText(getString(HomeStringIds.last_update_time, timeStr));
                    } else {
                        getBinding().tvUpdateTime.setVisibility(View.GONE);
                    }
                    // Flags 1, 2 and 3 select the A, B and C image and text colour; any other
                    // value leaves the image and colour as they were.
                    switch (performanceInfo.getMetricFlag()) {
                        case 1:
                            getBinding().ivPerformance.setImageResource(DrawableRes2.bg_performance_a);
                            getBinding().tvMetricResult.setTextColor(ContextCompat.getColor(PerformanceActivity.this, ColorRes2.text_color_performance_a));
                            break;
                        case 2:
                            getBinding().ivPerformance.setImageResource(DrawableRes2.bg_performance_b);
                            getBinding().tvMetricResult.setTextColor(ContextCompat.getColor(PerformanceActivity.this, ColorRes2.text_color_performance_b));
                            break;
                        case 3:
                            getBinding().ivPerformance.setImageResource(DrawableRes2.bg_performance_c);
                            getBinding().tvMetricResult.setTextColor(ContextCompat.getColor(PerformanceActivity.this, ColorRes2.text_color_performance_c));
                            break;
                    }
                    getBinding().tvMetricResult.setText(performanceInfo.getRemark());
                    getBinding().tvPerformanceMsg.setText(EvaluationTextHelper.getEvaluationText(this,
                            performanceInfo.getEvaluationType(),
                            performanceInfo.getEvaluationResult(), AccountManager.getInstance().getFunctionType()));
                } else {
                    getBinding().containerGradeInfo.setVisibility(View.GONE);
                }
                // 是否有司机指标配置
                if (!TextUtils.isEmpty(performanceInfo.getDriverMetricCfgName(!LanguageUtils.isEnglish()))) {
                    // The key-metric card appears only when the name for the current language is
                    // non-empty; the same language flag selects the name shown below.
                    getBinding().clKeyMetric.setVisibility(View.VISIBLE);
                    // 司机指标名称
                    getBinding().tvMetricName.setText(performanceInfo.getDriverMetricCfgName(!LanguageUtils.isEnglish()));
                    // 司机指标结果
                    getBinding().tvMetricValue.setText(performanceInfo.getDriverMetricCfgValue());
                    // 时间类型
                    getBinding().tvMetricTag.setText(EvaluationTextHelper.getPeriodLabel(this, performanceInfo.getFrequency(), false, false));
                } else {
                    getBinding().clKeyMetric.setVisibility(View.GONE);
                }
            } else {
                getBinding().rlEmptyLayout.setVisibility(View.VISIBLE);
                getBinding().ivEmpty.setImageResource(DrawableRes2.ic_empty_normal);
                getBinding().tvEmpty.setText(isNoKeyMetric ? HomeStringIds.no_key_metric_tips : HomeStringIds.no_data);
                // Clearing the listener removes a retry action that an earlier error state may
                // have set, so tapping an empty result does nothing.
                getBinding().rlEmptyLayout.setOnClickListener(null);
            }
        } else {
            getBinding().rlEmptyLayout.setVisibility(View.VISIBLE);
            getBinding().ivEmpty.setImageResource(DrawableRes2.ic_error_normal);
            getBinding().tvEmpty.setText(HomeStringIds.please_try_again);
            // Tapping the error screen restarts the whole two-step chain through loadPerformance.
            getBinding().rlEmptyLayout.setOnClickListener(v -> loadPerformance());
        }
    }

    public void showLoading(boolean isLoading) {
        setLoadingVisible(isLoading);
        // The main layout stays hidden while loading, so stale or partly filled views are not
        // visible.
        getBinding().mainLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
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

    /**
     * Binds each metric's name, chosen by the current language, and its value into one row of the
     * other-metrics list.
     */
    public static class MetricAdapter extends BaseQuickAdapter<MetricInfo, BaseViewHolder> {
        public MetricAdapter(List<MetricInfo> list) {
            super(LayoutIds.item_metric, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MetricInfo item) {
            helper.setText(HomeViewIds.tv_metric_name, item.getMetricName(!LanguageUtils.isEnglish()));
            helper.setText(HomeViewIds.tv_metric_result, item.getMetricValue());
        }
    }
}
