/*
 * Shows a paged, date-range list of earnings: each day's summary row acts as a sticky header and
 * is followed by that day's incentive and trip rows. Callers open the screen through start with a
 * range in seconds, and onCreate reads that range into startTime, endTime and wholeMonth. The
 * paging base class then calls loadPagingBean, which on the head load first fetches totals into
 * overviewInfo, then fetches details and flattens each day into rows. onSuccess shows the range
 * label and totals. Picking a new range rewrites the three fields and reloads paging, and a back
 * press hands the final range to the caller.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.dialog.SelectTimeDialog;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyIncentiveBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningDailyTripBean;
import com.dalveren.spx.p2p.bean.personal.P2PEarningItemEntity;
import com.dalveren.spx.p2p.bean.personal.P2PEarningOverviewInfo;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.sticky.StickyNormalQuickAdapter;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging activity whose row type is P2PEarningItemEntity. startTime, endTime and wholeMonth are
 * shared by the requests, the range label and the result returned on back.
 */
public class P2PEarningsDetailActivity extends BasePagingActivity<P2PEarningItemEntity> {
    /**
     * Static hook read by every PatchProxy.proxy guard in the outer class. When a guard reports
     * isSupported, the method returns at once, with the proxied result where it has one, and its
     * own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * startTime and endTime are in seconds, as onTimeSelected stores them and updateTimeText
     * multiplies them by 1000. The extra keys must match those read in onCreate and written in
     * onBackPressed.
     */
    public static void start(Activity activity, long startTime, long endTime,
            boolean wholeMonth) {
        if (PatchProxy.proxy(new Object[]{activity, new Long(startTime), new Long(endTime),
                        new Byte(wholeMonth ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16235,
                new Class[]{Activity.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, P2PEarningsDetailActivity.class);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);
        intent.putExtra("key_is_whole_month", wholeMonth);
        // Started for a result under request code 10011, so the caller gets back the range the
        // user ended on when this screen closes through back.
        activity.startActivityForResult(intent, 10011);
    }

    /**
     * Adapter for the flattened row list. Daily bean rows act as sticky headers, and convert
     * dispatches each row to its bind method by runtime type.
     */
    public static class EarningsItemAdapter extends StickyNormalQuickAdapter<P2PEarningItemEntity,
            BaseViewHolder> {
        /**
         * A separate hook for the adapter's own guards, with the same early-return rule as the
         * outer class.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Starts with no data; rows arrive from the paging helper. Types 202 and 203 share the
         * sub-row layout, which both bindIncentiveItem and bindTripItem fill through tv_amount,
         * tv_title, tv_content and space.
         */
        public EarningsItemAdapter() {
            super(null);
            this.addItemType(201, LayoutIds.item_p2p_earning_daily);
            this.addItemType(202, LayoutIds.item_p2p_earning_daily_sub);
            this.addItemType(203, LayoutIds.item_p2p_earning_daily_sub);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, P2PEarningItemEntity data) {
            if (PatchProxy.proxy(new Object[]{baseViewHolder, data}, this, changeQuickRedirect, false,
                    16233, new Class[]{BaseViewHolder.class, P2PEarningItemEntity.class},
                    Void.TYPE).isSupported) {
                return;
            }
            Context context = baseViewHolder.itemView.getContext();
            // Rows of any other type are left unbound.
            if (data instanceof P2PEarningDailyBean) {
                bindDailyItem(baseViewHolder, (P2PEarningDailyBean) data);
            } else if (data instanceof P2PEarningDailyIncentiveBean) {
                bindIncentiveItem(context, baseViewHolder, ((P2PEarningDailyIncentiveBean) data));
            } else if (data instanceof P2PEarningDailyTripBean) {
                bindTripItem(context, baseViewHolder, ((P2PEarningDailyTripBean) data));
            }
        }

        public final void bindDailyItem(BaseViewHolder helper, P2PEarningDailyBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 16230,
                    new Class[]{BaseViewHolder.class, P2PEarningDailyBean.class},
                    Void.TYPE).isSupported) {
                return;
            }
            Context context = helper.itemView.getContext();
            // The header shows the earning date in the pattern yyyy-MM-dd EEE, plus a summary
            // built from the day's trip count and its formatted total compensation.
            helper.setText(ViewIds.tv_date, FormatUtils.formatUnixTime(
                    item.getEarningDate(), "yyyy-MM-dd EEE"));
            String earning = FormatUtils.formatDecimalAmount(item.getTotalCompensation(), true);
            helper.setText(ViewIds.tv_summary,
                    context.getString(StringResourceIds.p2p_format_earning_trip_summary, item.getTotalTrip(), earning));
        }

        public final void bindIncentiveItem(Context context, BaseViewHolder helper,
                P2PEarningDailyIncentiveBean item) {
            if (PatchProxy.proxy(new Object[]{context, helper, item}, this, changeQuickRedirect, false,
                    16231, new Class[]{Context.class, BaseViewHolder.class,
                            P2PEarningDailyIncentiveBean.class}, Void.TYPE).isSupported) {
                return;
            }
            TextView amountView = helper.getView(ViewIds.tv_amount);
            String money = FormatUtils.formatDecimalAmount(item.getIncentivePayout(), true);
            String amountText = "+ " + money;
            amountView.setText(amountText);

            helper.setText(ViewIds.tv_title, StringResourceIds.p2p_hint_incentive);

            // Status 2 gets the earned colour and the audit time, split into MM-dd and HH:mm
            // parts. Every other status shows the pending-audit text in the secondary colour. Both
            // branches set colour and content because holders are recycled and would otherwise
            // keep the previous row's values.
            if (item.getIncentiveStatus() == 2) {
                amountView.setTextColor(ContextCompat.getColor(context,
                        ColorRes2.colorMoneyEarned));
                String auditTimeDate = FormatUtils.formatUnixTime(item.getAuditTime(), "MM-dd");
                String auditTimeHour = FormatUtils.formatUnixTime(item.getAuditTime(), "HH:mm");
                String content = context.getString(StringResourceIds.p2p_format_audit_time, auditTimeDate, auditTimeHour);
                helper.setText(ViewIds.tv_content, content);
            } else {
                amountView.setTextColor(ContextCompat.getColor(context,
                        ColorRes2.font_color_second));
                helper.setText(ViewIds.tv_content, StringResourceIds.p2p_title_pending_audit);
            }

            View spaceView = helper.getView(ViewIds.space);
            // Visible only under the last row of a day, as flagged during flattening in
            // loadPagingBean. It is set both ways because holders are recycled.
            spaceView.setVisibility(item.isDailyLastItem() ? View.VISIBLE : View.GONE);
        }

        public final void bindTripItem(Context context, BaseViewHolder helper,
                P2PEarningDailyTripBean item) {
            if (PatchProxy.proxy(new Object[]{context, helper, item}, this, changeQuickRedirect, false,
                    16232, new Class[]{Context.class, BaseViewHolder.class,
                            P2PEarningDailyTripBean.class}, Void.TYPE).isSupported) {
                return;
            }
            TextView amountView = helper.getView(ViewIds.tv_amount);
            // Trip amounts are always drawn in the earned colour, unlike incentive amounts, whose
            // colour depends on status.
            String money = FormatUtils.formatDecimalAmount(item.getCompensation(), true);
            String amountText = "+ " + money;
            amountView.setText(amountText);
            amountView.setTextColor(ContextCompat.getColor(context,
                    ColorRes2.colorMoneyEarned));

            // The title is the trip id; the content combines the order count with the completion
            // time in HH:mm.
            helper.setText(ViewIds.tv_title, item.getTripId());
            String timeStr = FormatUtils.formatUnixTime(item.getTripCompleteTime(), "HH:mm");
            String content = context.getString(StringResourceIds.p2p_format_order_completed_at, item.getTotalOrders(), timeStr);
            helper.setText(ViewIds.tv_content, content);
            helper.getView(ViewIds.space).setVisibility(item.isDailyLastItem() ? View.VISIBLE : View.GONE);

            // The listener is replaced on every bind, so it captures this row's item rather than
            // one left on a recycled holder. A tap opens the trip detail screen for that item.
            helper.itemView.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 16234,
                        new Class[]{P2PEarningDailyTripBean.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                P2PEarningTripDetailActivity.start(v.getContext(), item);
            });
        }

        @Override
        public boolean isStickyHeader(P2PEarningItemEntity item, int position) {
            return item instanceof P2PEarningDailyBean;
        }
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding. They
     * are null before that call and again after unbind.
     */
    @BindView(ViewIds.layout_header)
    public ScCommonTitle mScCommonTitle;
    @BindView(ViewIds.cb_time)
    public CheckBox mCbTime;
    @BindView(ViewIds.tv_summary)
    public TextView mTvSummary;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Range bounds in seconds since the epoch. The zero defaults apply only when the intent
     * carries no extras.
     */
    public long startTime = 0L;
    public long endTime = 0L;
    /**
     * Passed to formatMonthRange to choose how the range label is written, and returned to the
     * caller on back.
     */
    public boolean wholeMonth = false;

    /**
     * Totals from the latest successful head load. They are kept across later pages and read by
     * onSuccess for the summary line, so the field stays null until a head load succeeds.
     */
    public P2PEarningOverviewInfo overviewInfo;
    /**
     * Created on first use and reused afterwards, keeping its listeners and range setup.
     */
    public SelectTimeDialog timePicker;

    @Override
    public void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16241,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setStatusBarStyle(this, true);
    }

    @Override
    public void onPagingConfigure(@NonNull PagingLoadHelper.Builder<P2PEarningItemEntity> builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 16238,
                new Class[]{PagingLoadHelper.Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The details request and the hasNext arithmetic treat page size as a number of days, so
        // 31 lets one page cover up to a whole month.
        builder.setPageSize(31);
    }

    @Override
    public Single<Result<PagingBean<P2PEarningItemEntity>>> loadPagingBean(final int pageIndex, final int pageSize, final boolean isHead) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize), new Byte(isHead ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                16242, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE},
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Only the head load fetches totals. It stores them in the overviewInfo field and, when
        // the server returns both bounds as 0, fills in the requested range. Non-head pages skip
        // that request and start from a Result with null data and code 0.
        Single<Result<P2PEarningOverviewInfo>> single = isHead ?
                ServiceProvider.getInstance().getP2pService().getEarningsTripTotal(startTime, endTime).map(result -> {
                    PatchProxyResult overviewProxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 16249, new Class[]{Result.class}, Result.class);
                    if (overviewProxyResult.isSupported) {
                        return (Result) overviewProxyResult.result;
                    }
                    if (result.isStrictSuccess()) {
                        overviewInfo = result.data;
                        if (overviewInfo.getStartTime() == 0L && overviewInfo.getEndTime() == 0L) {
                            overviewInfo.setStartTime(startTime);
                            overviewInfo.setEndTime(endTime);
                        }
                    }
                    return result;
                }) :
                Single.just(new Result<>(null, 0));

        // The lambda's overviewInfo parameter is the Result from the step above, not the field. A
        // failed totals call ends the load with an empty PagingBean carrying its retcode and
        // message, so no details request is made.
        return single.flatMap(overviewInfo -> {
            PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize), overviewInfo}, this, changeQuickRedirect, false, 16247, new Class[]{Integer.TYPE, Integer.TYPE, Result.class}, SingleSource.class);
            if (flatMapProxyResult.isSupported) {
                return (SingleSource) flatMapProxyResult.result;
            }
            if (!overviewInfo.isSuccess()) {
                return Single.just(new Result<>(PagingBean.fromList(null),
                        overviewInfo.retcode, overviewInfo.message));
            }
            return ServiceProvider.getInstance().getP2pService().getEarningsTripDetails(pageIndex,
                    pageSize, startTime, endTime)
                    .map(result -> {
                        PatchProxyResult listProxyResult = PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Integer(pageSize), result}, this, changeQuickRedirect, false, 16248, new Class[]{Integer.TYPE, Integer.TYPE, Result.class}, Result.class);
                        if (listProxyResult.isSupported) {
                            return (Result) listProxyResult.result;
                        }
                        if (result.isSuccess()) {
                            // Each P2PEarningDailyBean is added, followed by its own item list,
                            // giving rows in the order day, its entries, next day, its entries.
                            // The last entry of each non-empty day is flagged so the adapter shows
                            // its spacer.
                            List<P2PEarningItemEntity> bulkList = new ArrayList<>();
                            if (result.data != null && result.data.getList() != null) {
                                for (P2PEarningDailyBean monthItem : result.data.getList()) {
                                    bulkList.add(monthItem);
                                    List<P2PEarningItemEntity> dayList = monthItem.getItemList();
                                    int size;
                                    // Days with an empty item list add only their header row.
                                    if ((size = dayList.size()) > 0) {
                                        dayList.get(size - 1).setDailyLastItem(true);
                                        bulkList.addAll(dayList);
                                    }
                                }
                            }

                            // 本页时间戳实际limit值
                            long pageLimitTime = startTime + pageIndex * pageSize * DateCompareUtils.SECONDS_PER_DAY;
                            // 该页已覆盖到结束时间, 表示是最后一页
                            boolean hasNext = (pageLimitTime < endTime);

                            // hasNext is decided by time, not by row count. With pageSize 31 and
                            // pageIndex 2, the limit is startTime plus 62 times SECONDS_PER_DAY,
                            // and if endTime is at or before that, this page is the last. While
                            // more pages remain, the count passed is pageSize; on the last page it
                            // is the actual number of flattened rows.
                            PagingBean<P2PEarningItemEntity> pagingBean = new PagingBean<>(hasNext ? pageSize : bulkList.size(), bulkList);
                            return new Result<>(pagingBean, 0);

                        }
                        // A failed details response becomes an empty PagingBean that keeps the
                        // server's retcode and message.
                        return new Result<>(PagingBean.fromList(null),
                                result.retcode, result.message);
                    });
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16236, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Begin and end markers bracket the whole creation, including view binding and paging
        // setup.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_p2p_earnings_detail);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // The current field values serve as defaults, so missing extras leave 0 and false.
        startTime = getIntent().getLongExtra("start_time", startTime);
        endTime = getIntent().getLongExtra("end_time", endTime);
        wholeMonth = getIntent().getBooleanExtra("key_is_whole_month", wholeMonth);
        initViews();

        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hands the refresh layout, the list and a new adapter to the base class's paging setup.
        initPaging(mSwipeRefreshLayout, mRecyclerView, new EarningsItemAdapter());

        mScCommonTitle.getCenterTextView().setTextColor(Color.WHITE);
        mScCommonTitle.getCenterTextView().setTextSize(20f);
        mScCommonTitle.setBackIconColor(Color.WHITE);

        // Only a check opens the picker. The picker's dismiss listener unchecks the box, which
        // arrives here with checked false and does nothing, so the box can be checked again to
        // reopen the picker.
        mCbTime.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16250, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (checked) {
                showTimePicker();
            }
        });

        // Shows the range label from the intent before any data has loaded.
        updateTimeText();
    }

    public final void showTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timePicker == null) {
            // Listeners and range are set once here; later calls only show the existing dialog.
            timePicker = new SelectTimeDialog(this, 0);
            timePicker.setOnTimeSelectListener(this::onTimeSelected);
            timePicker.setOnDismissListener(dialog -> {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 16246, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCbTime.setChecked(false);
            });
            timePicker.setRangeFromToday(0, 6, 0, 0, 0, 0);
        }

        timePicker.show();
    }

    public void onTimeSelected(CalendarBean start, CalendarBean end, boolean isWholeMonth) {
        if (PatchProxy.proxy(new Object[]{start, end, new Byte(isWholeMonth ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16245, new Class[]{CalendarBean.class, CalendarBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logWarn("onTimeSelected start=" + start + ", end=" + end + ", isMonth=" + isWholeMonth);
        // Incomplete selections are ignored, keeping the current range and data.
        if (start == null || end == null) {
            return;
        }
        // Start is moved to the start of its day and end to the end of its day, both in seconds,
        // so the range covers whole days.
        startTime = CommonUtils.getDayStartSeconds(start.getTimeInMillis());
        endTime = CommonUtils.getDayEndSeconds(end.getTimeInMillis());
        wholeMonth = isWholeMonth;
        // Reloads with the new fields. The range label and summary are refreshed only once
        // onSuccess runs.
        reloadPaging();
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<P2PEarningItemEntity> pagingBean) {
        if (PatchProxy.proxy(new Object[]{pagingType, pagingBean}, this, changeQuickRedirect, false, 16243, new Class[]{PagingType.class, PagingBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles the page first, then the range label and summary follow. The
        // summary reads overviewInfo, which holds the totals from the last successful head load.
        super.onSuccess(pagingType, pagingBean);
        updateTimeText();
        if (overviewInfo != null) {
            String earning = FormatUtils.formatDecimalAmount(overviewInfo.getTotalAmount(), true);
            mTvSummary.setText(getString(StringResourceIds.p2p_format_earning_trip_summary, overviewInfo.getTotalTrips(), earning));
        }
    }

    public final void updateTimeText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fields hold seconds, so they are multiplied by 1000 to give the formatter
        // milliseconds.
        String text = FormatUtils.formatMonthRange(startTime * 1000, endTime * 1000, wholeMonth);
        mCbTime.setText(text);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns the current range under the same keys start uses, so the caller can restore the
        // selection.
        setResult(RESULT_OK, new Intent().putExtra("start_time", startTime)
                .putExtra("end_time", endTime).putExtra("key_is_whole_month", wholeMonth));
        super.onBackPressed();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This and the lifecycle callbacks below bracket their super call with the manager's begin
        // and end markers.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
