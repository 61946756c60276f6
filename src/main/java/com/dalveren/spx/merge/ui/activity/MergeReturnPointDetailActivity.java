/*
 * Shows one return address point, its receivers and their return orders, and starts the matching
 * scan screen. launch packs the extras, and onCreate reads them into fields and the static
 * fromMode, stores the ids in MergeReturnOrderManager, sets up the buttons, adapter and loading
 * helper, and registers for EventBus. loadData chains two requests: the point detail, then the
 * receiver detail for the point and its children. onDataLoaded fills the header and the receiver
 * list, and rebuilds returnOrderLists, which onClick hands to the provider and the next screen.
 * The nested adapters read the static fromMode, so one value steers the buttons, the row labels
 * and the navigation target.
 */
package com.dalveren.spx.merge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.merge.MergeReturnOrderBean;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.map.Route2;
import com.dalveren.spx.base.provider.IMergePickupReturnProvider;
import com.dalveren.spx.base.provider.IReturnProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.bean.AddressPointDetailBean;
import com.dalveren.spx.merge.bean.ReturnReceiverInfo;
import com.dalveren.spx.merge.bean.ReturnReceiverParams;
import com.dalveren.spx.merge.bean.ReturnReceiverResult;
import com.dalveren.spx.merge.databinding.ActivityMergeReturnDetailBinding;
import com.dalveren.spx.merge.manager.MergeReturnOrderManager;
import com.dalveren.spx.merge.network.MergeApiManager;
import com.dalveren.spx.merge.widget.ReturnNestedRecycleView;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/merge/MergeReturnDetailActivity")
public class MergeReturnPointDetailActivity extends
    BaseViewBindingDetailLoadingActivity<AddressPointDetailBean, ActivityMergeReturnDetailBinding> {
    /**
     * Shared redirect checked at the start of every method here; when PatchProxy.proxy reports
     * isSupported, the method skips its own body and returns the proxied result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String addressPointId;
    public String lastPickupTaskId;
    public ReturnReceiverAdapter receiverAdapter;
    /**
     * Static so the nested adapters can read it through getFromMode(); it holds whatever the most
     * recently created instance read from its intent, default 2. Mode 2 and mode 3 each pick a
     * button, a row label and a scan destination, and any other value gives "Returned" labels and
     * no navigation.
     */
    public static int fromMode;
    /**
     * Declared int although the intent carries a long; onCreate narrows it with a cast, so a value
     * above Integer.MAX_VALUE wraps before it reaches ReturnReceiverParams.
     */
    public int startAssignedTime;
    public int endAssignedTime;
    /**
     * One entry per receiver whose order list is non-empty, in adapter order; cleared and rebuilt
     * on every onDataLoaded, then read by onClick.
     */
    public final List<List<MergeReturnOrderBean>> returnOrderLists = new ArrayList<>();

    public static int getFromMode() {
        return fromMode;
    }

    /**
     * Writes the extras under the same keys that onCreate reads; the two long times are narrowed
     * to int there.
     */
    public static void launch(@NonNull Context context, @NonNull String addressPointId, int fromMode, String lastPickupTaskId, long startAssignedTime,
            long endAssignedTime) {
        if (PatchProxy.proxy(new Object[]{context, addressPointId, new Integer(fromMode), lastPickupTaskId, new Long(startAssignedTime), new Long(endAssignedTime)}, null, changeQuickRedirect, true, 2369, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, MergeReturnPointDetailActivity.class);
        intent.putExtra("from_mode", fromMode);
        intent.putExtra("address_point_id", addressPointId);
        intent.putExtra("last_pickup_task_id", lastPickupTaskId);
        intent.putExtra("start_assigned_time", startAssignedTime);
        intent.putExtra("end_assigned_time", endAssignedTime);
        context.startActivity(intent);
    }

    @Override // com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity
    public Single<Result<AddressPointDetailBean>> loadData() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2371, new Class[0], Single.class);
        if (patchResult.isSupported) {
            return (Single) patchResult.result;
        }
        // The receiver query depends on the first result, so it runs only after the point detail
        // succeeds strictly, inside flatMap.
        return MergeApiManager.getInstance().getApiService().getAddressPointDetail(this.addressPointId).flatMap(result -> {
            PatchProxyResult applyPatchResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2378, new Class[]{Result.class}, SingleSource.class);
            if (applyPatchResult.isSupported) {
                return (SingleSource) applyPatchResult.result;
            }
            if (result.isStrictSuccess()) {
                // Query the children points together with the point itself, which goes last
                List<String> childrenAddressPointIdList = result.data.getChildrenAddressPointIdList();
                // Example: for point A with children [B, A, C], remove drops the first A and add
                // appends it, giving [B, C, A]; with no children list the query is just [A]. The
                // list comes from the bean and is changed in place.
                if (childrenAddressPointIdList == null) {
                    childrenAddressPointIdList = new ArrayList<>();
                    childrenAddressPointIdList.add(result.data.getAddressPointId());
                } else {
                    childrenAddressPointIdList.remove(result.data.getAddressPointId());
                    childrenAddressPointIdList.add(result.data.getAddressPointId());
                }
                // Sends the static fromMode and the narrowed int times that onCreate read.
                return MergeApiManager.getInstance().getApiService().getReturnReceiverDetail(new ReturnReceiverParams(childrenAddressPointIdList, MergeReturnPointDetailActivity.fromMode, this.startAssignedTime, this.endAssignedTime)).map(receiverResult -> {
                    PatchProxyResult mapPatchResult = PatchProxy.proxy(new Object[]{result, receiverResult}, null, changeQuickRedirect, true, 2379, new Class[]{Result.class, Result.class}, Result.class);
                    if (mapPatchResult.isSupported) {
                        return (Result) mapPatchResult.result;
                    } else if (receiverResult.isStrictSuccess()) {
                        // On strict success the receiver list is attached to the same bean from
                        // the first call, and the result is rebuilt with retcode 0; otherwise the
                        // data is null and the second call's retcode and message pass through.
                        result.data.setReceiverDetail(receiverResult.data.getReceiverInfoList());
                        return new Result<>(result.data, 0);
                    } else {
                        return new Result<>(null, receiverResult.retcode, receiverResult.message);
                    }
                });
            }
            // A failed point lookup skips the receiver call and carries the first call's retcode
            // and message with null data.
            return Single.just(new Result<>(null, result.retcode, result.message));
        });
    }

    @Override // com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity
    public void onDataLoaded(@NonNull final AddressPointDetailBean addressPointDetailBean) {
        if (!PatchProxy.proxy(new Object[]{addressPointDetailBean}, this, changeQuickRedirect, false, 2372, new Class[]{AddressPointDetailBean.class}, Void.TYPE).isSupported) {
            // With no point name, the name view is removed and the address gets 16dp padding above
            // and below, so it stands alone in the header.
            if (!TextUtils.isEmpty(addressPointDetailBean.getAddressPointName())) {
                getBinding().returnDetailHeader.addressPointName.setText(addressPointDetailBean.getAddressPointName());
            } else {
                getBinding().returnDetailHeader.addressPointName.setVisibility(View.GONE);
                getBinding().returnDetailHeader.address.setPadding(0, ViewUtils.dp2px(16.0f), 0, ViewUtils.dp2px(16.0f));
            }
            getBinding().returnDetailHeader.address.setText(addressPointDetailBean.getAddressPointAddress());
            // The map button builds its route from the address text only, captured from this
            // load's bean.
            getBinding().returnDetailHeader.map.setOnClickListener(view -> {
                if (!PatchProxy.proxy(new Object[]{addressPointDetailBean, view}, this, changeQuickRedirect, false, 2377, new Class[]{AddressPointDetailBean.class, View.class}, Void.TYPE).isSupported) {
                    MapNavigationSelectUtil.INSTANCE.forwardNaviMapRoute(this, Route2.RouteFactory.fromAddress(addressPointDetailBean.getAddressPointAddress()));
                }
            });
            // The action buttons are shown only when at least one receiver came back; when the
            // list is null or empty the whole button bar is hidden.
            if (StringCheckUtil.isEmpty(addressPointDetailBean.getReceiverDetail())) {
                getBinding().llBtn.setVisibility(View.GONE);
            } else {
                getBinding().llBtn.setVisibility(View.VISIBLE);
            }
            List<ReturnReceiverInfo> receiverDetail = addressPointDetailBean.getReceiverDetail();
            if (receiverDetail == null) {
                receiverDetail = new ArrayList<>();
            }
            // The adapter gets an empty list instead of null, so a reload with no receivers clears
            // the previous rows.
            this.receiverAdapter.replaceData(receiverDetail);
            this.returnOrderLists.clear();
            // Example: receivers with 3, 0 and 2 orders give two groups in returnOrderLists,
            // because the receiver without orders is skipped.
            if (!StringCheckUtil.isEmpty(receiverDetail)) {
                for (ReturnReceiverInfo returnReceiverInfo : receiverDetail) {
                    if (!StringCheckUtil.isEmpty(returnReceiverInfo.getOrderList())) {
                        this.returnOrderLists.add(returnReceiverInfo.getOrderList());
                    }
                }
            }
        }
    }

    /**
     * This method only makes views visible and never hides them: mode 2 reveals the positive
     * button, mode 3 the negative one, and other modes change nothing.
     */
    public void showModeViews(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2373, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (i == 2) {
                getBinding().tvPositive.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                getBinding().tvNegative.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both buttons share this handler, which branches on the static fromMode rather than on which
     * view was clicked. The groups are saved through the provider first, when one is registered,
     * in every mode.
     */
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2374, new Class[]{View.class}, Void.TYPE).isSupported) {
            IMergePickupReturnProvider iMergePickupReturnProvider = Router2.getProvider(IMergePickupReturnProvider.class);
            if (iMergePickupReturnProvider != null) {
                iMergePickupReturnProvider.saveMergeGroups(this.returnOrderLists);
            }
            int i = fromMode;
            // Mode 2 opens the multiple-scan screen with no extras, mode 3 opens the single scan
            // screen with the on-hold groups in a Bundle, and any other mode navigates nowhere.
            if (i != 2) {
                if (i == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "detail_page");
                    bundle.putString("from_status", "On-Hold");
                    // The groups are stored under "on_hold_list" through a Serializable cast, so
                    // the receiving screen reads them with the matching key.
                    bundle.putSerializable("on_hold_list", (Serializable) this.returnOrderLists);
                    Router2.navigateWithExtrasAndContext("/rts/MergeReturnScanActivity", bundle, this);
                }
            } else {
                Router2.navigateWithContext("/rts/MergeReturnMultipleScanActivity", this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2370, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // createBegin comes before super.onCreate and createEnd comes after all setup, so the
            // lifecycle manager brackets the whole creation.
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(bundle);
            this.addressPointId = getIntent().getStringExtra("address_point_id");
            this.lastPickupTaskId = getIntent().getStringExtra("last_pickup_task_id");
            // The static field is written before showModeViews and before any load, so the buttons
            // and the request use this intent's mode.
            fromMode = getIntent().getIntExtra("from_mode", 2);
            this.startAssignedTime = (int) getIntent().getLongExtra("start_assigned_time", 0);
            this.endAssignedTime = (int) getIntent().getLongExtra("end_assigned_time", 0);
            AccountManager.getInstance().setSubFunctionType(4);
            // The ids are also stored in the shared MergeReturnOrderManager under the same keys as
            // the intent extras.
            MergeReturnOrderManager.getInstance().putValue("address_point_id", this.addressPointId);
            MergeReturnOrderManager.getInstance().putValue("last_pickup_task_id", this.lastPickupTaskId);
            showModeViews(fromMode);
            // Registered here and unregistered in onDestroy, so onMessageEvent is delivered only
            // while the activity exists.
            EventBus.getDefault().register(this);
            // Back in the title bar starts MergePickupReturnHomeActivity.
            getBinding().commonTitle.setOnBackClickListener(view -> {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2380, new Class[]{View.class}, Void.TYPE).isSupported) {
                    MergePickupReturnHomeActivity.start(this);
                }
            });
            getBinding().tvNegative.setOnClickListener(this::onClick);
            getBinding().tvPositive.setOnClickListener(this::onClick);
            // The adapter must exist before any data arrives, since onDataLoaded calls replaceData
            // on it without a null check.
            this.receiverAdapter = new ReturnReceiverAdapter();
            getBinding().rvReceiverDetail.setAdapter(this.receiverAdapter);
            initLoadingHelper(getBinding().swipeRefreshLayout, null, getBinding().swipeRefreshLayout);
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2375, new Class[0], Void.TYPE).isSupported) {
            // The base destroy runs first, then the EventBus registration made in onCreate is
            // released.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        // Only a TabUpdateEvent whose event is 101 and whose arg is 1 dismisses the loading
        // indicator; every other event is ignored.
        if (!PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 2376, new Class[]{BaseEvent.class}, Void.TYPE).isSupported && (baseEvent instanceof TabUpdateEvent) && baseEvent.getEvent() == 101 && baseEvent.getArg() == 1) {
            dismissLoading();
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2382, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2383, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2381, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }

    /**
     * One row per receiver, showing name, phone, order count, fee flags and a nested list of that
     * receiver's orders.
     */
    public static class ReturnReceiverAdapter extends BaseQuickAdapter<ReturnReceiverInfo, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReturnReceiverAdapter() {
            super(MergeLayouts.item_return_receiver_detail);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull ReturnReceiverInfo returnReceiverInfo) {
            boolean showAsfFlag;
            boolean showRsfFlag;
            if (!PatchProxy.proxy(new Object[]{baseViewHolder, returnReceiverInfo}, this, changeQuickRedirect, false, 2366, new Class[]{BaseViewHolder.class, ReturnReceiverInfo.class}, Void.TYPE).isSupported) {
                // A fresh nested adapter is built on every bind, so a recycled row never keeps the
                // previous receiver's orders.
                BaseQuickAdapter returnOrderAdapter2 = new ReturnOrderAdapter2();
                baseViewHolder.setText(ResourceIds.tv_receiver_name, returnReceiverInfo.getReceiverName());
                int orderCount = returnReceiverInfo.getOrderList() == null ? 0 : returnReceiverInfo.getOrderList().size();
                // The label follows the static mode: 3 orders shows "To Return(3)" in mode 2,
                // "On-hold(3)" in mode 3 and "Returned(3)" otherwise, and a null order list counts
                // as 0.
                if (MergeReturnPointDetailActivity.getFromMode() == 2) {
                    baseViewHolder.setText(ResourceIds.tv_to_return_number, "To Return(" + orderCount + ")");
                } else if (MergeReturnPointDetailActivity.getFromMode() == 3) {
                    baseViewHolder.setText(ResourceIds.tv_to_return_number, "On-hold(" + orderCount + ")");
                } else {
                    baseViewHolder.setText(ResourceIds.tv_to_return_number, "Returned(" + orderCount + ")");
                }
                ((ReturnNestedRecycleView) baseViewHolder.getView(ResourceIds.rv_order_list)).setAdapter(returnOrderAdapter2);
                List<MergeReturnOrderBean> orderList = returnReceiverInfo.getOrderList();
                if (orderList == null) {
                    orderList = new ArrayList<>();
                }
                returnOrderAdapter2.replaceData(orderList);
                String receiverPhone = returnReceiverInfo.getReceiverPhone();
                Context context = baseViewHolder.itemView.getContext();
                TextView receiverNumberView = (TextView) baseViewHolder.getView(ResourceIds.tv_receiver_number);
                ImageView phoneIcon = (ImageView) baseViewHolder.getView(ResourceIds.iv_phone);
                ImageView messageIcon = (ImageView) baseViewHolder.getView(ResourceIds.iv_msg);
                String phonePrefix = context.getString(StringResources.telephone_prefix);
                // Recycled rows may still hold listeners from an earlier receiver, so an empty
                // phone clears both listeners and shows the prefix followed by "-".
                if (TextUtils.isEmpty(receiverPhone)) {
                    receiverNumberView.setText(phonePrefix + "-");
                    phoneIcon.setOnClickListener(null);
                    messageIcon.setOnClickListener(null);
                } else {
                    receiverNumberView.setText(phonePrefix + " " + receiverPhone);
                    // Uses the activity-based share call when the view resolves to an Activity,
                    // and otherwise falls back to the view's Context.
                    phoneIcon.setOnClickListener(view -> {
                        if (!PatchProxy.proxy(new Object[]{receiverPhone, view}, null, changeQuickRedirect, true, 2368, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                            Activity activity = ViewUtils.getActivity(view);
                            if (activity != null) {
                                ShareHelper.sharePhoneFromActivity(activity, receiverPhone);
                            } else {
                                ShareHelper.sharePhone(view.getContext(), receiverPhone);
                            }
                        }
                    });
                    messageIcon.setOnClickListener(view -> {
                        if (!PatchProxy.proxy(new Object[]{receiverPhone, view}, null, changeQuickRedirect, true, 2367, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
                            Activity activity = ViewUtils.getActivity(view);
                            if (activity != null) {
                                ShareHelper.shareMessageFromActivity(activity, receiverPhone, null);
                            } else {
                                ShareHelper.shareMessage(view.getContext(), receiverPhone, null);
                            }
                        }
                    });
                }
                // Both fee flags come from the return provider's answers about the receiver's fee
                // fields, and both are false when no provider is registered.
                IReturnProvider iReturnProvider = Router2.getProvider(IReturnProvider.class);
                if (iReturnProvider != null) {
                    showRsfFlag = iReturnProvider.toggleReturnMode(returnReceiverInfo.isReturnFeeNeedPay());
                    showAsfFlag = iReturnProvider.isReturnAllowed(returnReceiverInfo.isForwardFeeNeedPay());
                } else {
                    showRsfFlag = false;
                    showAsfFlag = false;
                }
                // For SP orders, setGone gets true for the SP flag and false for both fee flags,
                // and the early return stops the provider results from overriding them.
                if (returnReceiverInfo.isSpOrder()) {
                    baseViewHolder.setGone(ResourceIds.tv_sp_flag, true);
                    baseViewHolder.setGone(ResourceIds.tv_asf_flag, false);
                    baseViewHolder.setGone(ResourceIds.tv_rsf_flag, false);
                    return;
                }
                // For non-SP rows, the SP flag view is left as it was, and the provider results
                // are applied as the setGone booleans.
                baseViewHolder.setGone(ResourceIds.tv_asf_flag, showAsfFlag);
                baseViewHolder.setGone(ResourceIds.tv_rsf_flag, showRsfFlag);
            }
        }
    }

    /**
     * Nested list inside each receiver row, with one line per return order.
     */
    public static class ReturnOrderAdapter2 extends BaseQuickAdapter<MergeReturnOrderBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReturnOrderAdapter2() {
            super(MergeLayouts.item_return_order_list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MergeReturnOrderBean mergeReturnOrderBean) {
            if (!PatchProxy.proxy(new Object[]{baseViewHolder, mergeReturnOrderBean}, this, changeQuickRedirect, false, 2365, new Class[]{BaseViewHolder.class, MergeReturnOrderBean.class}, Void.TYPE).isSupported) {
                String returnOrderId = mergeReturnOrderBean.getReturnOrderId();
                // A zero quantity shows the bare order id. Otherwise the resource format, filled
                // with the quantity under the default locale, is appended: for example, order R1
                // with quantity 3 shows R1 followed by that formatted text.
                if (mergeReturnOrderBean.getOrderQuantity() != 0) {
                    returnOrderId = returnOrderId + String.format(Locale.getDefault(), this.mContext.getString(StringResources.merge_return_unit_format_orders), Integer.valueOf(mergeReturnOrderBean.getOrderQuantity()));
                }
                baseViewHolder.setText(ResourceIds.tv_return_order_number, returnOrderId);
            }
        }
    }
}
