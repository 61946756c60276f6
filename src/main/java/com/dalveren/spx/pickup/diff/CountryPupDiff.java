/*
 * Holds the pickup screen choices behind IPupDiff: which text to show for a seller and address,
 * which fragment the order list and AWB print screens build, which activity the pending-order flow
 * opens, and which API calls load tasks. Many parameters are accepted and ignored, such as
 * addrDetail, the manual weight and volume, isMarketBag and beforeTabPosition, so changing them at
 * call sites has no effect here. The network methods hand back the API's Single unchanged, with no
 * mapping or threading applied. The class holds no fields.
 */
package com.dalveren.spx.pickup.diff;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.ui.activity.PickupPendingOrdersActivity;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;
import com.dalveren.spx.pickup.ui.fragment.PrintPickupOrderFragment;

import com.dalveren.spx.pickup.network.service.PickupApiService;

import io.reactivex.Single;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

import java.util.ArrayList;

/**
 * 新需求页面
 */
@CountrySupport(supportCountries = 8)
public class CountryPupDiff implements IPupDiff {

    /**
     * 商家名称
     *
     * @param pickupTask
     * @return
     */
    @Override
    public String getNameCompat(@NonNull PickupTaskBean pickupTask) {
        //使用 sellerName
        String name = pickupTask.getSellerName();
        // The seller name is returned as is, with no fallback if it is null or empty.
        return name;
    }

    /**
     * 商家地址: 商家地址使用地址还是邮编
     *
     * @param addrDetail: 地址
     * @param postalCode: 邮编
     * @return
     */
    @Override
    public String getAddressCompat(String addrDetail, String postalCode) {
        //使用 postalCode
        String address = postalCode;
        // The address text is the postal code and addrDetail is ignored. For example, ("12 Main
        // St", "10110") returns "10110".
        return address;
    }

    /**
     * pickup order list
     * 获取可check 的fragment
     */
    @NonNull
    @Override
    public Fragment getCheckableFragmentInPickupOrderListActivity(@NonNull PickupTaskBean task, int beforeTabPosition) {
        //使用 CheckablePickupOrderFragment
        return CheckablePickupOrderFragment.newInstance(task);
    }

    /**
     * pickup order list
     * 通用类型的fragment
     */
    @NonNull
    @Override
    public Fragment getGeneralFragmentInPickupOrderListActivity(@NonNull PickupTaskBean task, int requestCode, int isFromSignInActivity) {
        // Only the task id and requestCode reach the fragment, and isFromSignInActivity is not
        // used.
        return GeneralPickupOrderFragment.newInstance(task.getTaskId(), requestCode);
    }

    /**
     * pickup order list
     * 由订单列表创建通用类型的fragment
     */
    @NonNull
    @Override
    public Fragment getGeneralFragmentInPickupOrderListActivity(@NonNull PickupTaskBean task, @NonNull ArrayList<PickupOrderBean> orders) {
        // The task is ignored, and the fragment is built only from the given orders.
        return GeneralPickupOrderFragment.newInstanceForOrders(orders);
    }

    /**
     * pickup order list
     * handover类型的fragment
     */
    @NonNull
    @Override
    public Fragment getHandoverFragmentInPickupOrderListActivity(@NonNull PickupTaskBean task, int isSourcePendingOrderType, int taskBeforeTaskReject) {
        // isSourcePendingOrderType goes into the second argument of newInstance, the slot the
        // other overload fills with requestCode. taskBeforeTaskReject is not used.
        return GeneralPickupOrderFragment.newInstance(task.getTaskId(), isSourcePendingOrderType);
    }

    /**
     * pickup order list
     * pickup weight and volume处理
     */
    @Override
    public void setPickupWeightAndVolume(@NonNull PickupShopBean shopBean, double manualEstimateWeight, double manualVolume, double systemEstimateWeight, double systemVolume) {
        //拿系统预估
        shopBean.setPickupWeight(systemEstimateWeight);
        // The system estimates always win over the manual ones. For example, manual weight 2.5 and
        // system weight 3.0 store 3.0.
        shopBean.setPickupVolume(systemVolume);
    }

    /**
     * pickup pending order page
     * pickupTask 跳转后续页面
     */
    @Override
    public void navigateNextPageInCheckablePendingTaskAdapter(Context context, boolean isMarketBag, @NonNull PickupUpdateTaskSummaryBean bean) {
        //使用 PickupPendingOrdersActivity
        PickupPendingOrdersActivity.start(context, bean);
    }

    /**
     * 打印AWB页面
     * 参数
     */
    @Override
    public Fragment getFragmentInPickupTaskPrintAwbActivity(boolean isMarketBag, String taskId, int marketbagCount) {
        //使用 PrintPickupOrderFragment
        return PrintPickupOrderFragment.newInstance(taskId, marketbagCount);
    }

    /**
     * PickupPendingOrdersActivity start
     */
    @NonNull
    @Override
    public Intent newIntentInPickupPendingOrdersActivity(Context activity, boolean isMarketBag) {
        //使用 PickupPendingOrdersActivity
        Intent intent = new Intent(activity, PickupPendingOrdersActivity.class);
        // No extras are added and isMarketBag is ignored, so callers must put any needed data on
        // the returned intent.
        return intent;
    }

    /**
     * 查询揽收任务
     */
    @NonNull
    @Override
    public Single<Result<PagingResp<PickupTaskBean>>> getPickupTaskListCompat(int pageNo, int pageSize, String filterTaskNo, int isActivity) {
        // The API takes isActivity before filterTaskNo, which is the reverse of this method's own
        // parameter order.
        return PickupApiService.getInstance().getApi().getPickupTaskList(pageNo, pageSize, isActivity, filterTaskNo);
    }

    /**
     * 查询揽收任务详情
     */
    @NonNull
    @Override
    public Single<Result<PickupTaskDetailBean>> getPickupTaskDetailCompat(String taskId) {
        // The task id is passed through unchanged to the detail request.
        return PickupApiService.getInstance().getApi().getPickupTaskDetail(taskId);
    }
}
