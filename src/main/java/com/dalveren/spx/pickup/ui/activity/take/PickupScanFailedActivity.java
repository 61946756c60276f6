/*
 * Shows a read-only list of failed pickup scan results, passed in as a parcelable list extra.
 * onCreate copies the extra into resultList before initPaging, and loadPagingBean returns that
 * whole list on every call, whatever page is asked for. Pull-to-refresh is turned off because
 * nothing new can be loaded. ScanFailedAdapter draws each row with its id, its fail reason and,
 * when present, a third-party tracking number.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.BasePagingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class PickupScanFailedActivity extends BasePagingActivity<PickupScanResultBean> {

    public static void start(Context context, ArrayList<PickupScanResultBean> data) {
        Intent intent = new Intent(context, PickupScanFailedActivity.class);
        intent.putParcelableArrayListExtra("pickup_scan_result_list", data);
        context.startActivity(intent);
    }

    /**
     * Filled in onCreate before initPaging, so any load that paging starts already sees the data.
     */
    public final List<PickupScanResultBean> resultList = new ArrayList<>();
    public final ScanFailedAdapter adapter = new ScanFailedAdapter();

    @Override
    public Single<Result<PagingBean<PickupScanResultBean>>> loadPagingBean(int page, int count, boolean forceRefresh) {
        // Ignores page, count and forceRefresh: with 3 failed scans, every call returns the same 3
        // items.
        return Single.just(new Result<>(PagingBean.fromList(resultList)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_performance_history);

        ArrayList<PickupScanResultBean> data = getIntent().getParcelableArrayListExtra("pickup_scan_result_list");
        // A null or empty extra leaves the list empty instead of failing.
        resultList.clear();
        if (!StringCheckUtil.isCollectionEmpty(data)) {
            resultList.addAll(data);
        }

        SwipeRefreshLayout refreshLayout = findViewById(ViewIdResources.swipe_refresh_layout);
        initPaging(refreshLayout, findViewById(ViewIdResources.recycler_view), adapter);

        // Refresh is disabled because the data comes only from the intent and would not change.
        refreshLayout.setEnabled(false);
        ScCommonTitle mCommonTitle = findViewById(ViewIdResources.common_title);
        mCommonTitle.setCenterTitle(PickupStringIds.title_scan_failed);
    }

    public static class ScanFailedAdapter extends BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> {

        public ScanFailedAdapter() {
            super(PickupLayoutRes.item_pickup_scan_failed);
        }

        @Override
        public void convert(BaseViewHolder holder, PickupScanResultBean bean) {
            // The divider shows on every row except the first, so row 0 has no line above it.
            holder.getView(ViewIdResources.divider).setVisibility(
                    holder.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);
            holder.setText(ViewIdResources.tv_order_id, bean.getShipmentIdOrTrackingNumber());
            holder.setText(ViewIdResources.tv_status, bean.getFailReason());
            // The field's visibility is set in both branches because row holders are reused; the
            // non-empty number is formatted into the string resource from
            // PickupTaskHelper.get4plDescRes().
            if (TextUtils.isEmpty(bean.getThirdPartyTrackingNum())) {
                holder.setGone(ViewIdResources.tv_3pl_tn, false);
            } else {
                holder.setVisible(ViewIdResources.tv_3pl_tn, true);
                holder.setText(ViewIdResources.tv_3pl_tn,
                        holder.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(),
                                bean.getThirdPartyTrackingNum()));
            }
        }
    }
}
