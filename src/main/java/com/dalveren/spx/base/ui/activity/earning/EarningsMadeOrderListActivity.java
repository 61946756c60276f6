/*
 * Shows paged order-level earning details for an optional time window passed as intent extras.
 * start() packs the bounds, and onCreate reads them back into fields before setting up paging with
 * the adapter. fetchPagingResp then forwards the page index and size plus the bounds to the
 * account service. Each row shows the shipment id, the earning amount and a labelled delivered
 * time.
 */
package com.dalveren.spx.base.ui.activity.earning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.earning.EarningsMadeOrderEntity;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

public class EarningsMadeOrderListActivity extends BasePagingActivity<EarningsMadeOrderEntity> {

    public long startTime;
    public long endTime;

    /**
     * The extra keys must match those read back in onCreate.
     */
    public static void start(Context context, long startTime, long endTime) {
        Intent intent = new Intent(context, EarningsMadeOrderListActivity.class);
        intent.putExtra("start_time", startTime);
        intent.putExtra("end_time", endTime);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_performance_history);

        // Absent extras default to -1, which fetchPagingResp treats as no bound; they are read
        // before initPaging, so the fields are set before any load configured there.
        startTime = getIntent().getLongExtra("start_time", -1L);
        endTime = getIntent().getLongExtra("end_time", -1L);

        initPaging(findViewById(ViewIds.swipe_refresh_layout), findViewById(ViewIds.recycler_view),
                new EarningsMadeOrderAdapter());

        ((ScCommonTitle) findViewById(ViewIds.common_title)).setCenterTitle(StringResourceIds.title_earnings_made_detail);

        ActivityLifecycleManager.createEnd(this);
    }

    // A negative time means no bound was given
    @Override
    public Single<Result<PagingResp<EarningsMadeOrderEntity>>> fetchPagingResp(int pageIndex, int pageSize, boolean isNextPageIndex) {
        // A bound is sent only if it is zero or more, otherwise null; e.g. a startTime of -1 sends
        // null, while 0 sends 0.
        return ServiceProvider.getInstance().getAccountService().getEarningsMadeOrderDetails(pageIndex, pageSize,
                startTime >= 0 ? startTime : null, endTime >= 0 ? endTime : null);
    }

    public static class EarningsMadeOrderAdapter extends BaseQuickAdapter<EarningsMadeOrderEntity, BaseViewHolder> {

        public EarningsMadeOrderAdapter() {
            super(LayoutIds.item_earnings_made_order);
        }

        @Override
        public void convert(BaseViewHolder helper, EarningsMadeOrderEntity item) {
            helper.setText(ViewIds.tv_order_id, item.getShipmentId());
            helper.setText(ViewIds.tv_amount, FormatUtils.formatDecimalAmount(item.getEarningAmount(), true));
            // The delivered time is multiplied by 1000L and formatted as yyyy-MM-dd HH:mm, after
            // the localized label and a colon.
            helper.setText(ViewIds.tv_time, helper.itemView.getContext().getString(StringResourceIds.delivered_time) + ": " +
                    FormatUtils.formatDate(1000L * item.getDeliveredTime(), "yyyy-MM-dd HH:mm") );
        }
    }
}
