/*
 * Lists earnings entries loaded in one request and opens a record screen for them in two ways.
 * Tapping a row passes its entity to EarningsMadeRecordActivity. Confirming a range in the date
 * dialog, which the title's right icon opens, passes that range as seconds. Rows show a week-level
 * status label, a time range and the total amount. ButterKnife binds the views in onCreate and
 * onDestroy releases them.
 */
package com.dalveren.spx.base.ui.activity.earning;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.earning.EarningsMadeEntity;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

public class EarningsMadeListActivity extends BasePagingActivity<EarningsMadeEntity> {

    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    public Unbinder unbinder;

    public SelectDateRangeDialog dateRangeDialog;

    /**
     * Built by a field initializer at construction time, so it is already non-null when onCreate
     * hands it to initPaging.
     */
    public EarningsMadeAdapter adapter = createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_earnings_made_list);

        unbinder = ButterKnife.bind(this);

        initPaging(mSwipeRefreshLayout, mRecyclerView, adapter);

        mCommonTitle.setFirstRightIconListener(v -> showDateRangeDialog());

        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Creates the dialog on first use and reuses that one instance afterwards, so its confirm
     * listener is registered only once.
     */
    public final void showDateRangeDialog() {
        if (dateRangeDialog == null) {
            dateRangeDialog = createDateRangeDialog();
        }

        dateRangeDialog.show();
    }

    public SelectDateRangeDialog createDateRangeDialog() {
        SelectDateRangeDialog dialog = new SelectDateRangeDialog(this);
        dialog.setOnDateRangeConfirmListener(this::onDateRangeConfirm);
        return dialog;
    }

    public EarningsMadeAdapter createAdapter() {
        return new EarningsMadeAdapter((view, entity) ->
            EarningsMadeRecordActivity.startWithEntity(view.getContext(), entity));
    }

    /**
     * Receives the dialog's chosen bounds, and a null start or end ends the call without
     * navigating. Otherwise the start goes through the day-start helper and the end through the
     * day-end helper before both are passed on.
     */
    public final void onDateRangeConfirm(CalendarBean start, CalendarBean end) {
        LegacyLogUtils.logWarn("onRangeConfirm start=" + start + ", end=" + end);
        if (start == null || end == null) {
            return;
        }
        EarningsMadeRecordActivity.startByTimeRange(this,
            CommonUtils.getCalendarDayStartSeconds(start), CommonUtils.getCalendarDayEndSeconds(end));
    }

    // The whole list comes in one request; the paging arguments are not used.
    @Override
    public Single<Result<PagingResp<EarningsMadeEntity>>> fetchPagingResp(int pageIndex, int pageSize, boolean isNextPageIndex) {
        return ServiceProvider.getInstance().getAccountService().getWeeklyEarningsMade();
    }

    public static class EarningsMadeAdapter extends BaseQuickAdapter<EarningsMadeEntity, BaseViewHolder> {

        @Nullable
        public ItemClickListener listener;

        public EarningsMadeAdapter(@Nullable ItemClickListener listener) {
            super(LayoutIds.item_earnings_made);
            this.listener = listener;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, EarningsMadeEntity item) {
            TextView tvStatus = helper.getView(ViewIds.tv_status);
            // Only week-level entries show a status; others set the label to GONE, which also
            // resets a recycled row that showed one before.
            if (item.isWeekLevel()) {
                tvStatus.setVisibility(View.VISIBLE);
                // A status of exactly 2 picks the paid label; every other value, unknown ones
                // included, shows pending payment.
                if (item.getEarningStatus() == 2) {
                    setStatusLabel(tvStatus, StringResourceIds.earnings_made_status_paid, 0xff55cc77);
                } else {
                    setStatusLabel(tvStatus, StringResourceIds.earnings_made_status_pending_payment, 0xfffaad14);
                }
            } else {
                tvStatus.setVisibility(View.GONE);
            }

            // Start and end are multiplied by 1000L so the product stays in long arithmetic, e.g.
            // 1700000000 becomes 1700000000000, and the two formatted dates are joined by a spaced
            // dash.
            helper.setText(ViewIds.tv_time, FormatUtils.formatDateRange(
                    1000L * item.getStartTime(), 1000L * item.getEndTime(), "  -  "));

            helper.setText(ViewIds.tv_amount, FormatUtils.formatAmountTrimmed(item.getTotalAmount()));

            ImageView arrowView = helper.getView(ViewIds.iv_arrow);
            // With a listener the arrow shows and the row forwards clicks with its entity; without
            // one both are cleared, so a recycled row never keeps an old click handler.
            if (listener != null) {
                arrowView.setVisibility(View.VISIBLE);
                helper.itemView.setOnClickListener(v -> listener.onItemClick(v, item));
            } else {
                arrowView.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(null);
            }
        }

        /**
         * Text and label share bgColor, and the background masks it with 0x1fffffff, so 0xff55cc77
         * becomes 0x1f55cc77: the RGB is kept and the alpha drops from 0xff to 0x1f.
         */
        public final void setStatusLabel(TextView textView, int strResId, @ColorInt int bgColor) {
            textView.setText(strResId);
            textView.setTextColor(bgColor);
            // Background is the same color with its alpha reduced
            textView.setBackgroundColor(0x1fffffff & bgColor);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, EarningsMadeEntity item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the field stays null if onCreate stopped before binding; unbinding
        // releases the three bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
