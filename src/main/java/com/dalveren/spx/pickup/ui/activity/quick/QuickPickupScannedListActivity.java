/*
 * Lists the order ids carried by a scan as plain text rows. A cancel button closes the screen, and
 * a confirm button starts QuickPickupTaskLoadingActivity with the same list and task summary.
 * onCreate reads both values from the Intent and leaves through showInternalErrorAndFinish when
 * the list is null or empty; only otherwise does setupViews build the buttons and the adapter.
 * Layout views come from the generated binding returned by getBinding.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupScannedListBinding;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ui.activity.QuickPickupTaskLoadingActivity;

import java.util.ArrayList;

/**
 * 目标扫描结果列表
 *
 */
@Deprecated
public class QuickPickupScannedListActivity extends BaseViewBindingActivity<ActivityQuickPickupScannedListBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**扫描列表对应数据适配器*/
    public BaseQuickAdapter<String, BaseViewHolder> resultAdapter;
    /**订单列表*/
    public ArrayList<String> scannedList;
    /**扫描结果任务SUMMARY*/
    public QuickPickupUpdateTaskSummaryBean taskSummary;

    /**
     * Must run after onCreate has filled scannedList, since the adapter is loaded from it and the
     * confirm button forwards it; it is reached only with a non-empty list.
     */
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The button bar is made visible only once there is a list to act on.
        getBinding().llBtn.setVisibility(View.VISIBLE);

        getBinding().tvNegative.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24152, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finish();
        });

        // Confirm forwards the order id list and the summary exactly as read from the Intent, even
        // when the summary extra was absent.
        getBinding().tvPositive.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24151, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            QuickPickupTaskLoadingActivity.start(
                    QuickPickupScannedListActivity.this, scannedList, taskSummary);
        });

        //初始化适配器
        resultAdapter =
                new BaseQuickAdapter<String, BaseViewHolder>(PickupLayoutRes.item_quick_pickup_result) {
                    // Each row shows its string in tv_order_id; the items carry no other data.
                    @Override
                    public void convert(
                            @NonNull BaseViewHolder helper, String item) {
                        helper.setText(ViewIdResources.tv_order_id, item);
                    }
                };
        // addData appends the whole scanned list to the adapter once per setupViews call.
        resultAdapter.addData(scannedList);
        getBinding().rvResult.setAdapter(resultAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24149, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        scannedList =
                getIntent().getStringArrayListExtra("quick_pickup_scanned_list");
        // Read without a check; only scannedList decides whether the screen continues.
        taskSummary =
                getIntent().getParcelableExtra("scanned_task_bean");

        // A missing extra and an empty list both count as failure, e.g. a list of size 0 closes
        // the screen before any view is set up.
        if (scannedList == null || scannedList.size() == 0) {
            showInternalErrorAndFinish();
            // createEnd is still called on this early exit so the begin and end markers stay
            // paired.
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same begin and end bracketing around the superclass call is used in onStart,
        // onRestart and onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
