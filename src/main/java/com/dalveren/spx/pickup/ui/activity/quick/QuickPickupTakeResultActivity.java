/*
 * Shows the result of a quick pickup step: picked-up and failed orders, the sender cash to
 * collect, and the button that starts the next step. The extras sent by start or startFromTaskInfo
 * pick one of two layouts. The summary mode shows totals and two tabbed lists, and the task-info
 * mode shows a flat fee list. onCreate fills updateOrdersInfo, scanHistoryInfo and feeSummary, and
 * every later method reads them, so none of those methods may run before it. The payment path runs
 * onPositiveClicked, showPaymentSelector, requestPayment, then the helper's callback
 * onPayQrCodeResult. That callback ends in the payment screen, a retry dialog, or proceedToNext,
 * which leads to the signature screen or back to the task screen.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.spx.base.bean.pay.PaymentCollectionOption;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingOnPageChangeListener;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.ViewPagerAdapter;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.pickup.bean.BriefPickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;
import com.dalveren.spx.pickup.bean.PickupScanHistoryInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.databinding.PickupActivityTakeResultBinding;
import com.dalveren.spx.pickup.helper.PickupPayQrCodeHelper;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.CodPickupPaymentActivity;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupToOrderAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements PayQrCodeListener so that payQrCodeHelper, which gets this activity as its listener
 * in onCreate, can deliver QR request outcomes to onPayQrCodeResult.
 */
public class QuickPickupTakeResultActivity
        extends BaseViewBindingActivity<PickupActivityTakeResultBinding>
        implements PickupPayQrCodeHelper.PayQrCodeListener {

    /**
     * Robust hot-patch redirect checked at the top of every method through PatchProxy.proxy. When
     * a patch handles the call, isSupported is true and the original body returns at once, giving
     * the patched result for non-void methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScCommonTitle title;
    public ViewGroup collectionContainer;
    public TextView totalCollectionText;
    public TextView totalAmountText;
    public TextView pickedUpCountText;
    public TextView payableCountText;
    public TextView failedCountText;
    public FixedTabLayout tabLayout;
    public ViewPager viewPager;
    public PdaTextView positiveText;

    /**
     * Created with the activity so it exists before onCreate registers this activity as its
     * listener.
     */
    public PickupPayQrCodeHelper payQrCodeHelper = new PickupPayQrCodeHelper();

    /**
     * Filled only by setupPager, which is also the only caller of updateTabCounts, so the array is
     * set before tabLayout.setTabCounts reads it. It stays null in task-info mode.
     */
    public String[] tabTitles;
    /**
     * Holds the retry dialog built in onPayQrCodeResult, so a second failed response can dismiss
     * the first dialog before showing a new one.
     */
    public FluentDialog dialog;
    /**
     * The retry dialog's confirm button, saved when it is tapped so that setActionLoading can show
     * a spinner on it and disable it while the retried QR request runs.
     */
    public PdaTextView confirmView;
    /**
     * Read from the "from_task_info" extra. It chooses bindFromTaskInfo over the summary and tabs,
     * forces the payment selector in onPositiveClicked, and makes proceedToNext report and return
     * instead of opening the signature screen.
     */
    public boolean isFromTaskInfoPage;
    /**
     * Deserialized from the intent in parseIntent. onCreate stops early when it is null, so the
     * other methods can use it without a check.
     */
    public PickupUpdateOrdersInfo updateOrdersInfo;
    /**
     * Derived once in onCreate from updateOrdersInfo. isCashCollectionRequired and
     * onPositiveClicked recompute the summary instead of reading this field.
     */
    public PickupFeeSummaryBean feeSummary;
    /**
     * Built from updateOrdersInfo in parseIntent. It supplies the failed list and the tab counts,
     * and it is passed on to the signature and payment screens.
     */
    public PickupScanHistoryInfo scanHistoryInfo;

    /**
     * Opens the summary mode. The extra key must match the one parseIntent reads, or the new
     * activity shows an error toast and finishes.
     */
    public static void start(Context context, PickupUpdateOrdersInfo updateOrdersInfo) {
        if (PatchProxy
                .proxy(
                        new Object[]{context, updateOrdersInfo},
                        null,
                        changeQuickRedirect,
                        true,
                        24205,
                        new Class[]{Context.class, PickupUpdateOrdersInfo.class},
                        void.class)
                .isSupported) {
            return;
        }

        Intent intent = new Intent(context, QuickPickupTakeResultActivity.class);
        intent.putExtra("pickup_update_orders_info", updateOrdersInfo);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the from_task_info flag, which switches onCreate to bindFromTaskInfo and
     * changes where the flow goes after payment.
     */
    public static void startFromTaskInfo(
            Context context, PickupUpdateOrdersInfo updateOrdersInfo) {
        if (PatchProxy
                .proxy(
                        new Object[]{context, updateOrdersInfo},
                        null,
                        changeQuickRedirect,
                        true,
                        24206,
                        new Class[]{Context.class, PickupUpdateOrdersInfo.class},
                        void.class)
                .isSupported) {
            return;
        }

        Intent intent = new Intent(context, QuickPickupTakeResultActivity.class);
        intent.putExtra("pickup_update_orders_info", updateOrdersInfo);
        intent.putExtra("from_task_info", true);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters. The listener is set before any QR request can start. initViews
     * fills the view fields that both bind methods use. parseIntent must succeed before feeSummary
     * and the bind methods can read updateOrdersInfo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy
                .proxy(
                        new Object[]{savedInstanceState},
                        this,
                        changeQuickRedirect,
                        false,
                        24207,
                        new Class[]{Bundle.class},
                        void.class)
                .isSupported) {
            return;
        }
        // createBegin and createEnd bracket the whole creation, so the early-exit branch below
        // also calls createEnd to keep the pair balanced.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        payQrCodeHelper.setListener(this);

        initViews();

        // A missing update-orders extra leaves nothing to show, so the user sees an error toast
        // and the screen closes before feeSummary or any binding touches the null field.
        if (!parseIntent(getIntent())) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();

            ActivityLifecycleManager.createEnd(this);
            return;
        }

        feeSummary = updateOrdersInfo.getFeeSummaryFromList();

        if (isFromTaskInfoPage) {
            bindFromTaskInfo();
        } else {
            // bindPaymentSummary runs before setupPager because updateTabCounts, called at the end
            // of setupPager, checks whether bindPaymentSummary hid collectionContainer.
            bindPaymentSummary();

            setupPager();
        }
        // The title's back arrow is routed through onBackPressed so the need-payment guard there
        // applies to it as well as to the system back key.
        title.setOnBackClickListener(
                v -> {
                    if (PatchProxy
                            .proxy(
                                    new Object[]{v},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    24238,
                                    new Class[]{View.class},
                                    void.class)
                            .isSupported) {
                        return;
                    }
                    onBackPressed();
                });
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Caches the binding's views in fields, because later methods reach these views through the
     * fields rather than through getViewBinding(), and wires the button and strikethrough total to
     * their handlers.
     */
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24209, new Class[0], void.class).isSupported) {
            return;
        }

        title = getViewBinding().title;
        collectionContainer = getViewBinding().collectionContainer;
        totalCollectionText = getViewBinding().totalCollectionText;
        totalAmountText = getViewBinding().totalAmountText;
        pickedUpCountText = getViewBinding().pickedUpCountText;
        payableCountText = getViewBinding().payableCountText;
        failedCountText = getViewBinding().failedCountText;
        tabLayout = getViewBinding().tabLayout;
        viewPager = getViewBinding().viewPager;
        positiveText = getViewBinding().positiveText;

        positiveText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onPositiveClicked(v);
            }
        });

        totalAmountText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onTotalAmountClicked(v);
            }
        });
    }

    /**
     * Builds one vertical list page for the ViewPager. bindToRecyclerView attaches the adapter to
     * the new list, so the caller only adds the returned view to the pager.
     */
    public final RecyclerView createRecyclerView(
            Context context, BaseQuickAdapter<?, BaseViewHolder> adapter) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{context, adapter},
                        this,
                        changeQuickRedirect,
                        false,
                        24217,
                        new Class[]{Context.class, BaseQuickAdapter.class},
                        RecyclerView.class);
        if (result.isSupported) {
            return (RecyclerView) result.result;
        }

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        return recyclerView;
    }

    // Orders with a TO number are grouped by it; each group gets a header row at the top of nonTo.
    public final void splitOrders(
            List<PickupUpdateOrderResultBean> source,
            List<PickupUpdateOrderResultBean> nonTo,
            Map<String, List<BriefPickupOrderBean>> toList) {
        if (PatchProxy
                .proxy(
                        new Object[]{source, nonTo, toList},
                        this,
                        changeQuickRedirect,
                        false,
                        24216,
                        new Class[]{List.class, List.class, Map.class},
                        void.class)
                .isSupported) {
            return;
        }

        // Each source order goes to exactly one place: the TO group map when it has a TO number,
        // or the plain list otherwise.
        for (PickupUpdateOrderResultBean orderResultBean : source) {
            if (!TextUtils.isEmpty(orderResultBean.getSpToNumber())) {
                // A TO number seen for the first time gets a new list. Putting the list back on
                // every pass is what stores that new list in the map.
                List<BriefPickupOrderBean> list = toList.get(orderResultBean.getSpToNumber());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(
                        new BriefPickupOrderBean(
                                orderResultBean.getOrderId(), orderResultBean.isDropOff()));
                toList.put(orderResultBean.getSpToNumber(), list);
            } else {
                nonTo.add(orderResultBean);
            }
        }

        // Each header row is inserted at index 0, so headers come before all plain orders, in
        // reverse of the map's iteration order. For example, if toList iterates T1 then T2 and
        // nonTo is [B], the result is [T2, T1, B].
        if (!toList.isEmpty()) {
            Set<Map.Entry<String, List<BriefPickupOrderBean>>> set = toList.entrySet();

            for (Map.Entry<String, List<BriefPickupOrderBean>> entry : set) {
                // The header carries the TO number as its first argument.
                // TakeSuccessAdapter.convert treats a row whose order id is a TO number as a
                // header and looks up its group in the same map by that id.
                PickupUpdateOrderResultBean toItem =
                        new PickupUpdateOrderResultBean(entry.getKey(), "", 0);
                nonTo.add(0, toItem);
            }
        }
    }

    /**
     * Returns false only when the update-orders extra is missing. In that case scanHistoryInfo is
     * left unset, because onCreate finishes the activity anyway.
     */
    public boolean parseIntent(Intent intent) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{intent},
                        this,
                        changeQuickRedirect,
                        false,
                        24210,
                        new Class[]{Intent.class},
                        boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        updateOrdersInfo =
                (PickupUpdateOrdersInfo) intent.getSerializableExtra("pickup_update_orders_info");
        isFromTaskInfoPage = intent.getBooleanExtra("from_task_info", false);

        if (updateOrdersInfo != null) {
            scanHistoryInfo = PickupHelper.buildScanHistory(updateOrdersInfo);
        }

        return updateOrdersInfo != null;
    }

    /**
     * Fills the top summary in non-task-info mode from feeSummary, which must already be set.
     */
    public void bindPaymentSummary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24214, new Class[0], void.class).isSupported) {
            return;
        }

        // The button reads collect_fee only when collection is required and the cash amount is
        // positive. For example, a cash total of 0 shows next even when the collection feature is
        // on.
        positiveText.setText(
                isCashCollectionRequired() && feeSummary.getTotalSenderCashAmount() > 0
                        ? PickupStringIds.collect_fee
                        : PickupStringIds.next);

        // With a count of zero or less the whole collection block is hidden. That hidden state
        // also makes updateTabCounts put the counts on the tabs.
        if (feeSummary.getNonShopeeCount() <= 0) {
            collectionContainer.setVisibility(View.GONE);
        } else {
            collectionContainer.setVisibility(View.VISIBLE);

            totalCollectionText.setText(
                    FormatUtils.formatDecimalAmount(feeSummary.getTotalSenderCashAmount(), true));

            // With a settlement, the full sender amount is shown struck through beside the cash
            // total, so the user sees both the original and the amount actually collected.
            if (feeSummary.hasSettlement()) {
                totalAmountText.setVisibility(View.VISIBLE);
                totalAmountText.setPaintFlags(
                        totalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                totalAmountText.setText(
                        FormatUtils.formatDecimalAmount(feeSummary.getTotalSenderAmount(), true));
            } else {
                totalAmountText.setVisibility(View.GONE);
            }

            payableCountText.setText(
                    String.valueOf(
                            AppEnvironment.isVariantI()
                                    ? feeSummary.getTotalSenderCashCount()
                                    : feeSummary.getTotalSenderCount()));
        }
    }

    /**
     * Builds two pages, picked-up orders at index 0 and failed scans at index 1. The tab titles
     * and the tracking names below use the same order.
     */
    public void setupPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24215, new Class[0], void.class).isSupported) {
            return;
        }

        // An empty map and list that splitOrders fills in place. The same map instance then goes
        // to TakeSuccessAdapter, which uses it to expand TO header rows.
        Map<String, List<BriefPickupOrderBean>> toList = new ArrayMap<>();
        List<PickupUpdateOrderResultBean> successOrders = new ArrayList<>();
        splitOrders(updateOrdersInfo.getSuccessList(), successOrders, toList);

        TakeSuccessAdapter takeSuccessAdapter = new TakeSuccessAdapter(successOrders, toList);

        BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> failedAdapter =
                new PickupScanResultAdapter(true);
        // The failed page lists scan results from the scan history, not order results, so it uses
        // a different adapter type from the success page.
        failedAdapter.replaceData(scanHistoryInfo.getFailedList());

        List<View> views = new ArrayList<>();
        views.add(createRecyclerView(this, takeSuccessAdapter));
        views.add(createRecyclerView(this, failedAdapter));

        viewPager.setAdapter(new ViewPagerAdapter(views));
        // Tracking names each page: position 1 is "failed", and any other position is "picked".
        viewPager.addOnPageChangeListener(
                new TrackingOnPageChangeListener() {
                    @Override
                    public String getPageName(int position) {
                        return TrackingUtils.buildStrictKey(
                                "tab",
                                QuickPickupTakeResultActivity.getPageNameOf(
                                        QuickPickupTakeResultActivity.this),
                                position == 1 ? "failed" : "picked");
                    }
                });

        tabTitles =
                new String[]{
                        getString(PickupStringIds.picked_up),
                        getString(PickupStringIds.title_pickup_failed)
                };
        tabLayout.setupWithViewPager(viewPager, tabTitles);
        tabLayout.setCurrentTab(0, true);
        // The limit equals the number of tabs, which is two, so neither page is torn down when the
        // user switches between them.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        // update num
        updateTabCounts(scanHistoryInfo.getSuccessCount(), scanHistoryInfo.getFailedCount());
    }

    /**
     * Task-info mode: hides the failed counts, payable counts, tabs and pager, and shows one list
     * with a fee on every successful order. The picked-up hint is relabelled as total orders and
     * shows the cash count.
     */
    public final void bindFromTaskInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24208, new Class[0], void.class).isSupported) {
            return;
        }

        getViewBinding().payableCountHintText.setVisibility(View.GONE);
        getViewBinding().payableCountText.setVisibility(View.GONE);
        getViewBinding().failedCountHintText.setVisibility(View.GONE);
        getViewBinding().failedCountText.setVisibility(View.GONE);
        getViewBinding().tabLayout.setVisibility(View.GONE);
        getViewBinding().viewPager.setVisibility(View.GONE);

        getViewBinding().pickedUpCountHintText.setText(PickupStringIds.total_orders);
        // The button always reads collect_fee here, because onPositiveClicked always opens the
        // payment selector in this mode when the collection feature is on.
        getViewBinding().positiveText.setText(PickupStringIds.collect_fee);

        getViewBinding().paymentInfoRecyclerView.setVisibility(View.VISIBLE);
        getViewBinding().paymentInfoRecyclerView.setAdapter(new PaymentInfoAdapter(updateOrdersInfo.getSuccessList()));

        getViewBinding().pickedUpCountText.setText(String.valueOf(feeSummary.getTotalSenderCashCount()));
        totalCollectionText.setText(
                FormatUtils.formatDecimalAmount(feeSummary.getTotalSenderCashAmount(), true));
    }

    /**
     * Reached after a payment choice that needs no QR, after an already-paid QR response, or from
     * the retry dialog's cash button. Task-info mode reports and returns to the task screen, and
     * the other mode reports and opens signature.
     */
    public void proceedToNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24222, new Class[0], void.class).isSupported) {
            return;
        }

        if (isFromTaskInfoPage) {
            reportTaskPayMethodAndExit();
        } else {
            reportPayMethodEvent();

            QuickPickupSignatureActivity.startFromScanHistory(
                    this, scanHistoryInfo, updateOrdersInfo.getTaskId());
        }
    }

    /**
     * Shows loading and sends the task pay method on an IO thread, with results delivered on the
     * main thread. doFinally hides loading after success or error. autoDispose ties the
     * subscription to the activity's lifecycle.
     */
    public final void reportTaskPayMethodAndExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24219, new Class[0], void.class).isSupported) {
            return;
        }

        setLoadingVisible(true);

        PickupHelper.reportTaskPayMethod(updateOrdersInfo)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(
                        () -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24236, new Class[0], void.class).isSupported) {
                                return;
                            }
                            setLoadingVisible(false);
                        })
                .as(autoDispose())
                .subscribe(
                        result -> {
                            if (PatchProxy
                                    .proxy(
                                            new Object[]{result},
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            24235,
                                            new Class[]{Result.class},
                                            void.class)
                                    .isSupported) {
                                return;
                            }
                            // Only a successful report opens the task screen. A failed Result or a
                            // thrown error is shown through ApiErrorHelper, and the user stays on
                            // this screen.
                            if (result.isSuccess()) {
                                QuickPickupTaskActivity.start(this);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        ApiErrorHelper::showThrowable);
    }

    /**
     * Sends the pay-method report for this task with the COD order ids that PickupHelper picks
     * from updateOrdersInfo. The last two arguments are passed as null.
     */
    public void reportPayMethodEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24223, new Class[0], void.class).isSupported) {
            return;
        }

        PickupHelper.reportPayMethod(
                1, updateOrdersInfo.getTaskId(), PickupHelper.getNonShopeeCodOrderIds(updateOrdersInfo), null, null);
    }

    /**
     * Always writes the numbers in the header row. The same numbers are also shown as tab badges,
     * but only when the collection block is hidden. For example, picked 5 and failed 2 give tab
     * badges "5" and "2".
     */
    public final void updateTabCounts(int picked, int failed) {
        if (PatchProxy
                .proxy(
                        new Object[]{picked, failed},
                        this,
                        changeQuickRedirect,
                        false,
                        24218,
                        new Class[]{int.class, int.class},
                        void.class)
                .isSupported) {
            return;
        }

        pickedUpCountText.setText(String.valueOf(picked));
        failedCountText.setText(String.valueOf(failed));

        if (collectionContainer.getVisibility() == View.GONE) {
            List<String> counts = new ArrayList<>();
            counts.add(String.valueOf(picked));
            counts.add(String.valueOf(failed));

            tabLayout.setTabCounts(tabTitles, counts);
        }
    }

    /**
     * Drives both action buttons together. confirmView is null until the retry dialog's confirm
     * button is tapped, which is why it gets its own null check.
     */
    public final void setActionLoading(boolean isLoading) {
        if (PatchProxy
                .proxy(
                        new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)},
                        this,
                        changeQuickRedirect,
                        false,
                        24228,
                        new Class[]{boolean.class},
                        void.class)
                .isSupported) {
            return;
        }
        if (positiveText != null) {
            positiveText.setRefreshing(isLoading);
            positiveText.setEnabled(!isLoading);
        }
        if (confirmView != null) {
            confirmView.setRefreshing(isLoading);
            confirmView.setEnabled(!isLoading);
        }
    }

    /**
     * Sends a custom SLA event first, using 0 when the summed sender amount is positive and -1
     * otherwise. It then either opens the payment selector or goes straight to signature.
     */
    public void onPositiveClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24220, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        if (updateOrdersInfo != null) {
            SlaReporter.reportCustomSlaEvent(
                    "/custom/api/common/finance/payment_amount",
                    200,
                    0L,
                    updateOrdersInfo.getFeeSummaryFromList().getTotalSenderAmount() > 0
                            ? 0
                            : -1,
                    null);
        }
        // The selector opens only when the collection feature is on and either the screen came
        // from task info or cash is due. The direct-signature branch does not send the pay-method
        // report that proceedToNext sends.
        if (FeatureToggles.isCollectionPaymentSupported()
                && (isFromTaskInfoPage || isCashCollectionRequired())) {
            showPaymentSelector();
        } else {
            QuickPickupSignatureActivity.startFromScanHistory(
                    this, scanHistoryInfo, updateOrdersInfo.getTaskId());
        }
    }

    /**
     * Opens the deduction popup anchored to the struck-through total, with fixed position and size
     * arguments.
     */
    public void onTotalAmountClicked(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24230, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        PickupHelper.showDeductPopupDp(v, 49, 0, 120);
    }

    /**
     * True only when the collection feature is on and the cash amount summed from the current
     * order list is positive. onBackPressed and the button label both depend on this.
     */
    public boolean isCashCollectionRequired() {
        PatchProxyResult result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24213, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return FeatureToggles.isCollectionPaymentSupported()
                && updateOrdersInfo.getFeeSummaryFromList().getTotalSenderCashAmount() > 0;
    }

    /**
     * Opens the payment screen with the QR response just received. It differs from startCodPayment
     * only in passing false as the first flag and passing the QR bean instead of null.
     */
    public void startCodPaymentWithQr(PickupQrCodeBean qrCodeBean, int paymentCollectionMethod) {
        if (PatchProxy.proxy(new Object[]{qrCodeBean, paymentCollectionMethod}, this, changeQuickRedirect, false, 24225, new Class[]{PickupQrCodeBean.class, int.class}, void.class).isSupported) {
            return;
        }

        CodPickupPaymentActivity.startFromScanHistory(
                QuickPickupTakeResultActivity.this,
                false,
                isFromTaskInfoPage,
                updateOrdersInfo,
                scanHistoryInfo,
                qrCodeBean,
                paymentCollectionMethod);
    }

    /**
     * Shows the page loader and the button spinners, then asks the helper for a QR code. Both
     * indicators are cleared only when onPayQrCodeResult runs.
     */
    public final void requestPayment(int paymentCollectionMethod) {
        if (PatchProxy.proxy(new Object[]{paymentCollectionMethod}, this, changeQuickRedirect, false, 24227, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        setLoadingVisible(true);
        setActionLoading(true);
        payQrCodeHelper.requestPayQrCode(
                PickupHelper.getNonShopeeCodOrderIds(updateOrdersInfo), paymentCollectionMethod);
    }

    /**
     * Four outcomes: a failed request opens the payment screen without a QR code; a success with
     * no body shows a retry dialog; transaction status 3 counts as already paid; anything else
     * opens the payment screen with the QR code.
     */
    @Override
    public void onPayQrCodeResult(
            boolean success, PickupQrCodeBean qrCodeResp, int paymentCollectionMethod) {
        if (PatchProxy
                .proxy(
                        new Object[]{new Byte(success ? (byte) 1 : (byte) 0), qrCodeResp, paymentCollectionMethod},
                        this,
                        changeQuickRedirect,
                        false,
                        24224,
                        new Class[]{boolean.class, PickupQrCodeBean.class, int.class},
                        void.class)
                .isSupported) {
            return;
        }

        // Loading is cleared before any branch, so each outcome, including showing the retry
        // dialog, leaves the buttons enabled again.
        setLoadingVisible(false);
        setActionLoading(false);

        if (!success) {
            startCodPayment(paymentCollectionMethod);
            return;
        }

        // A successful call with no QR body offers two paths: pay in cash, which goes on through
        // proceedToNext, or retry the same collection method.
        if (qrCodeResp == null) {
            // An earlier retry dialog is dismissed first, so repeated empty responses do not stack
            // dialogs.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog =
                    new FluentDialog(this, PickupLayoutRes.dialog_notify_normal)
                            .setTextResource(
                                    ViewIdResources.tv_title, PickupStringIds.title_notification)
                            .setTextResource(
                                    ViewIdResources.tv_message,
                                    PickupStringIds.shopee_pay_api_error_hint)
                            .setTextResource(ViewIdResources.tv_cancel, PickupStringIds.pay_by_cash)
                            .setTextResource(
                                    ViewIdResources.tv_confirm, PickupStringIds.scan_retry)
                            .setViewVisibility(ViewIdResources.iv_close, View.VISIBLE)
                            .bindDismissClick(
                                    ViewIdResources.tv_cancel,
                                    v -> {
                                        if (PatchProxy
                                                .proxy(
                                                        new Object[]{v},
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        24233,
                                                        new Class[]{View.class},
                                                        void.class)
                                                .isSupported) {
                                            return;
                                        }

                                        // The cancel button is labelled pay by cash and continues
                                        // the normal flow without a QR payment.
                                        proceedToNext();
                                    })
                            .bindDismissClick(
                                    ViewIdResources.tv_confirm,
                                    v -> {
                                        if (PatchProxy
                                                .proxy(
                                                        new Object[]{paymentCollectionMethod, v},
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        24232,
                                                        new Class[]{int.class, View.class},
                                                        void.class)
                                                .isSupported) {
                                            return;
                                        }

                                        // Saved before the retry so setActionLoading can put the
                                        // spinner on this button during the new request.
                                        confirmView = (PdaTextView) v;
                                        requestPayment(paymentCollectionMethod);
                                    })
                            .bindDismissClick(
                                    ViewIdResources.iv_close,
                                    v -> {
                                        if (PatchProxy
                                                .proxy(
                                                        new Object[]{v},
                                                        this,
                                                        changeQuickRedirect,
                                                        false,
                                                        24231,
                                                        new Class[]{View.class},
                                                        void.class)
                                                .isSupported) {
                                            return;
                                        }
                                        // Closing only dismisses the dialog, and the user stays on
                                        // this screen with the summary still showing.
                                        dialog.dismiss();
                                    });

            dialog.show();
            return;
        }

        // Status 3 sets the task manager's already-paid flag and skips the payment screen,
        // continuing as if collection had finished.
        if (qrCodeResp.getTransactionStatus() == 3) {
            PickupTaskManager.getInstance().setAlreadyPaid(true);
            proceedToNext();
            return;
        }

        startCodPaymentWithQr(qrCodeResp, paymentCollectionMethod);
    }

    /**
     * Lists the collection options and preselects the one cached in app settings, with the method
     * returned by SHOPEE_PAY.getType() as the default when nothing is cached.
     * getPaymentOptionIndex turns that option into a row index.
     */
    public void showPaymentSelector() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24221, new Class[0], void.class).isSupported) {
            return;
        }

        List<PaymentOptionBean> list = PickupHelper.buildPaymentOptions(this);

        int currentCollectionMethod =
                CacheAccess.AppSettings.getCollectionOption(
                        PaymentCollectionOption.PAYMENT_COLLECTION_METHOD_SHOPEE_PAY.getType());

        PaymentOptionAdapter adapter =
                new PaymentOptionAdapter(list, getPaymentOptionIndex(list, currentCollectionMethod));

        SingleChoiceDialog dialog = SingleChoiceDialog.create(this, adapter);

        dialog.setTitle(getString(PickupStringIds.payment_select_payment_collection));
        dialog.setConfirmText(getString(PickupStringIds.confirm));
        dialog.setConfirmListener(
                v -> {
                    if (PatchProxy
                            .proxy(
                                    new Object[]{adapter, dialog, v},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    24234,
                                    new Class[]{
                                            PaymentOptionAdapter.class,
                                            SingleChoiceDialog.class,
                                            View.class
                                    },
                                    void.class)
                            .isSupported) {
                        return;
                    }

                    // With no checked option nothing happens and the dialog stays open. Otherwise
                    // the choice is cached, so the next time the selector opens it starts on the
                    // same option.
                    PaymentOptionBean model = adapter.getCheckedModel();
                    if (model != null) {
                        CacheAccess.AppSettings.setCollectionOption(model.getPaymentOption());

                        // Methods that PaymentStatusUtil supports need a QR code from the helper.
                        // Any other option skips the QR request and goes straight to
                        // proceedToNext.
                        if (PaymentStatusUtil.isSupportedPaymentMethod(model.getPaymentOption())) {
                            requestPayment(model.getPaymentOption());
                        } else {
                            proceedToNext();
                        }

                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Opens the payment screen with no QR code, passing true as the first flag. It is used when
     * the QR request fails.
     */
    public void startCodPayment(int paymentCollectionMethod) {
        if (PatchProxy.proxy(new Object[]{paymentCollectionMethod}, this, changeQuickRedirect, false, 24226, new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        CodPickupPaymentActivity.startFromScanHistory(
                QuickPickupTakeResultActivity.this,
                true,
                isFromTaskInfoPage,
                updateOrdersInfo,
                scanHistoryInfo,
                null,
                paymentCollectionMethod);
    }

    /**
     * An informational dialog with only an OK button, which just dismisses it. It keeps the user
     * on this screen while cash is still due.
     */
    public void showNeedPaymentDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24212, new Class[0], void.class).isSupported) {
            return;
        }

        FluentDialog dialog =
                new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
                        .setTextResource(
                                ViewIdResources.tv_title,
                                PickupStringIds.asf_payment_need_payment_title)
                        .setTextResource(
                                ViewIdResources.tv_message,
                                PickupStringIds.asf_payment_need_payment_content)
                        .setTextResource(ViewIdResources.tv_confirm, PickupStringIds.ok)
                        .setViewVisibility(ViewIdResources.tv_cancel, View.GONE);

        dialog.bindDismissClick(
                ViewIdResources.tv_confirm,
                v -> {
                    if (PatchProxy
                            .proxy(
                                    new Object[]{dialog, v},
                                    null,
                                    changeQuickRedirect,
                                    true,
                                    24237,
                                    new Class[]{FluentDialog.class, View.class},
                                    void.class)
                            .isSupported) {
                        return;
                    }

                    dialog.dismiss();
                });

        dialog.show();
    }

    /**
     * Leaving is blocked while cash collection is required. Otherwise the task screen is opened
     * and this activity is finished, so back does not return here.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24211, new Class[0], void.class).isSupported) {
            return;
        }

        if (isCashCollectionRequired()) {
            showNeedPaymentDialog();
        } else {
            QuickPickupTaskActivity.start(this);
            finish();
        }
    }

    /**
     * Like onResume and onStart, this brackets the framework call with begin and end hooks from
     * ActivityLifecycleManager.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24241, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24242, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24240, new Class[0], void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Maps a payment option value to its row index. Examples: an empty list gives -1; a list with
     * options [1, 2] gives 1 for option 2 and 0 for option 7, because an unmatched option falls
     * back to the first row.
     */
    public static int getPaymentOptionIndex(
            @NonNull List<PaymentOptionBean> list, int paymentOption) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{list, paymentOption},
                        null,
                        changeQuickRedirect,
                        true,
                        24229,
                        new Class[]{List.class, int.class},
                        int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPaymentOption() == paymentOption) {
                    return i;
                }
            }
            return 0;
        }
        return -1;
    }

    /**
     * A static accessor so the anonymous page-change listener in setupPager can read this
     * activity's page name.
     */
    public static String getPageNameOf(QuickPickupTakeResultActivity activity) {
        PatchProxyResult result =
                PatchProxy.proxy(
                        new Object[]{activity},
                        null,
                        changeQuickRedirect,
                        true,
                        24239,
                        new Class[]{QuickPickupTakeResultActivity.class},
                        String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return activity.getPageName();
    }

    /**
     * Lists successful orders. Each row is either a plain order or a TO header made by
     * splitOrders, and tapping a header expands a nested list of that TO's orders.
     */
    public static class TakeSuccessAdapter
            extends BaseQuickAdapter<PickupUpdateOrderResultBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The same map instance that splitOrders filled. convert uses it to find the child orders
         * of each header row.
         */
        public Map<String, List<BriefPickupOrderBean>> groupedOrders;

        public TakeSuccessAdapter(
                @Nullable
                        List<PickupUpdateOrderResultBean> data, Map<String, List<BriefPickupOrderBean>> map) {
            super(PickupLayoutRes.item_pickup_order_general, data);

            this.groupedOrders = map;
        }

        @Override
        public void convert(
                @NonNull BaseViewHolder helper, PickupUpdateOrderResultBean pickupOrderBean) {
            if (PatchProxy
                    .proxy(
                            new Object[]{helper, pickupOrderBean},
                            this,
                            changeQuickRedirect,
                            false,
                            24203,
                            new Class[]{BaseViewHolder.class, PickupUpdateOrderResultBean.class},
                            void.class)
                    .isSupported) {
                return;
            }

            // Every row except the first shows a top divider.
            helper.getView(ViewIdResources.divider)
                    .setVisibility(helper.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);

            helper.setText(ViewIdResources.tv_order_id, pickupOrderBean.getOrderId());
            // The third-party tracking line shows only for point-line orders that have a tracking
            // number. Its text is set either way, so a hidden row simply keeps formatted text.
            helper.getView(ViewIdResources.tv_3pl_tn)
                    .setVisibility(
                            pickupOrderBean.isPointLineOrder()
                                            && !TextUtils.isEmpty(
                                            pickupOrderBean.getThirdPartyTrackingNum())
                                    ? View.VISIBLE
                                    : View.GONE);
            helper.setText(
                    ViewIdResources.tv_3pl_tn,
                    helper.itemView
                            .getContext()
                            .getString(
                                    PickupTaskHelper.get4plDescRes(),
                                    pickupOrderBean.getThirdPartyTrackingNum()));

            TextView shippingFeeText = helper.getView(ViewIdResources.tv_shipping_fee);

            if (pickupOrderBean.isNonShopee()
                    && pickupOrderBean.getPaymentRole() == 1
                    && (!AppEnvironment.isVariantI()
                    || pickupOrderBean.getPaymentMethodForward() == 1)) {
                shippingFeeText.setVisibility(View.VISIBLE);
                shippingFeeText.setText(
                        FormatUtils.formatDecimalAmount(pickupOrderBean.getShippingFee(), true));
            } else {
                shippingFeeText.setVisibility(View.GONE);
            }

            // A recycled view may have shown a header row, so the expand controls start hidden.
            helper.getView(ViewIdResources.iv_expend).setVisibility(View.GONE);
            helper.getView(ViewIdResources.nested_recyclerview).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(null);

            // Plain orders stop here, with the expand controls hidden and no click handler.
            if (!StringCheckUtil.isSptoNumber(pickupOrderBean.getOrderId())) {
                return;
            }
            // A header whose group is missing or empty keeps its plain TO number and cannot
            // expand.
            List<BriefPickupOrderBean> list = groupedOrders.get(pickupOrderBean.getOrderId());
            if (list != null && !list.isEmpty()) {
                helper.setText(
                        ViewIdResources.tv_order_id,
                        helper.itemView
                                .getContext()
                                .getString(
                                        PickupStringIds.to_number_and_count,
                                        pickupOrderBean.getOrderId(),
                                        list.size()));

                CheckBox checkBox = helper.getView(ViewIdResources.iv_expend);
                PickupNestedRecycleView nestedRecyclerView =
                        helper.getView(ViewIdResources.nested_recyclerview);

                BaseQuickAdapter<BriefPickupOrderBean, BaseViewHolder> adapter =
                        new PickupToOrderAdapter();
                adapter.replaceData(list);
                adapter.bindToRecyclerView(nestedRecyclerView);

                // More than four child orders get a fixed 160dp height, so the nested list scrolls
                // inside the row. Smaller groups wrap to their content, and the size is reset on
                // each bind because the row may be recycled.
                if (list.size() > 4) {
                    ViewGroup.LayoutParams layoutParams = nestedRecyclerView.getLayoutParams();
                    layoutParams.height =
                            ViewUtils.dpToPx(
                                    nestedRecyclerView.getContext(), 160.0F);
                    nestedRecyclerView.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = nestedRecyclerView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    nestedRecyclerView.setLayoutParams(layoutParams);
                }

                // Each bind starts collapsed, so a recycled header does not keep another header's
                // expanded state.
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
                nestedRecyclerView.setVisibility(View.GONE);

                helper.itemView.setOnClickListener(
                        v -> {
                            if (PatchProxy
                                    .proxy(
                                            new Object[]{checkBox, nestedRecyclerView, v},
                                            null,
                                            changeQuickRedirect,
                                            true,
                                            24204,
                                            new Class[]{
                                                    CheckBox.class,
                                                    PickupNestedRecycleView.class,
                                                    View.class
                                            },
                                            void.class)
                                    .isSupported) {
                                return;
                            }

                            // The checkbox only mirrors the state. The row click flips it and
                            // shows or hides the nested list to match.
                            boolean isChecked = !checkBox.isChecked();

                            nestedRecyclerView.setVisibility(
                                    isChecked ? View.VISIBLE : View.GONE);
                            checkBox.setChecked(isChecked);
                        });
            }
        }
    }

    /**
     * The flat list for task-info mode. Unlike TakeSuccessAdapter, it shows every order's shipping
     * fee without conditions and has no TO grouping.
     */
    public static class PaymentInfoAdapter
            extends BaseQuickAdapter<PickupUpdateOrderResultBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PaymentInfoAdapter(@Nullable List<PickupUpdateOrderResultBean> data) {
            super(PickupLayoutRes.item_pickup_order_general, data);
        }

        @Override
        public void convert(
                @NonNull BaseViewHolder helper, PickupUpdateOrderResultBean pickupOrderBean) {
            if (PatchProxy
                    .proxy(
                            new Object[]{helper, pickupOrderBean},
                            this,
                            changeQuickRedirect,
                            false,
                            24202,
                            new Class[]{BaseViewHolder.class, PickupUpdateOrderResultBean.class},
                            void.class)
                    .isSupported) {
                return;
            }

            TextView shippingFeeText = helper.getView(ViewIdResources.tv_shipping_fee);
            shippingFeeText.setVisibility(View.VISIBLE);
            shippingFeeText.setText(
                    FormatUtils.formatDecimalAmount(pickupOrderBean.getShippingFee(), true));
            helper.setText(ViewIdResources.tv_order_id, pickupOrderBean.getOrderId());
        }
    }
}
