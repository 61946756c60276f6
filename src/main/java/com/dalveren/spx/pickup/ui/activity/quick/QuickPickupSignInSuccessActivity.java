/*
 * Shows the result screen after a pickup sign-in and sends the user on to another screen. launch
 * packs a task id, an order id list and a quick-pickup flag into an Intent; onCreate reads them
 * back, along with an optional parcelable list of task summaries, and then calls initView.
 * initView sets the button and result labels, builds a summary list to show, wires both buttons
 * and posts a tab update event. Each method first calls PatchProxy.proxy and returns without
 * running its body when the result reports isSupported.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupSigninSuccessBinding;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuickPickupSignInSuccessActivity
        extends BaseViewBindingActivity<ActivityQuickPickupSigninSuccessBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void launch(Context context, String taskId, ArrayList<String> orderIdList,
                              boolean quickPickup) {
        // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the class
        // array still declares boolean.
        if (PatchProxy.proxy(new Object[]{context, taskId, orderIdList, new Byte(quickPickup ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 24167,
                new Class[]{Context.class, String.class, ArrayList.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // The extra keys must match the ones onCreate reads back; launch never sets
        // pickup_task_bean_list.
        Intent intent = new Intent(context, QuickPickupSignInSuccessActivity.class);
        intent.putExtra("pickup_task_id", taskId);
        intent.putStringArrayListExtra("pickup_id_list", orderIdList);
        intent.putExtra("quick_pickup", quickPickup);
        context.startActivity(intent);

    }

    /**
     * The next four fields are filled from the Intent in onCreate before initView reads them.
     */
    public String taskId;
    public ArrayList<String> pickupIdList;
    public boolean quickPickup;
    public ArrayList<QuickPickupUpdateTaskSummaryBean> taskBeans;

    public final void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24169, new Class[0],
                void.class).isSupported) {
            return;
        }

        // In quick-pickup mode only the positive button stays visible, and its label may still be
        // replaced further down.
        if (quickPickup) {
            getBinding().tvNegative.setVisibility(View.GONE);
            getBinding().tvPositive.setText(getString(PickupStringIds.back_to_list));
            getBinding().tvResult.setText(getString(PickupStringIds.pickup_successfully));
        }
        // A non-empty taskId discards any bean list taken from the Intent and puts one summary in
        // its place; for example, a taskId with three pickup ids gives a bean built from taskId,
        // 0, 0 and 3, and a null id list gives 0 as the last value.
        if (!TextUtils.isEmpty(taskId)) {
            taskBeans = new ArrayList<>();
            taskBeans.add(new QuickPickupUpdateTaskSummaryBean(taskId, 0, 0,
                    pickupIdList == null ? 0 : pickupIdList.size()));
        }
        // With no taskId and no bean list in the Intent, taskBeans stays null, the list keeps its
        // layout visibility and resultAdapter stays null.
        if (taskBeans != null && taskBeans.size() >= 1) {
            // 显示更新结果列表
            resultAdapter = new ResultAdapter(taskBeans);
            getBinding().recyclerView.setAdapter(resultAdapter);
            getBinding().recyclerView.setVisibility(View.VISIBLE);

            // This label overrides the quick-pickup label set above whenever a list is shown and
            // the account is not on the pickup homepage.
            if (!AccountManager.getInstance().isPickupHomepage()) {
                getBinding().tvPositive.setText(getString(PickupStringIds.back_pickup_list));
            }
        }

        getBinding().tvPositive.setOnClickListener(this::onPositiveClicked);
        getBinding().tvNegative.setOnClickListener(this::onNegativeClicked);

        // Posted on every call to initView, whether or not any list was shown.
        EventBus.getDefault()
                .post(new TabUpdateEvent(101, 33));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24172, new Class[0],
                void.class).isSupported) {
            return;
        }

        // Back is routed to the positive handler and super.onBackPressed is never called, so Back
        // navigates like the positive button instead of just closing this screen.
        onPositiveClicked(getBinding().tvPositive);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24168,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        // The begin and end calls bracket super.onCreate, the Intent reads and initView, so
        // setting up the view counts as part of creation.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("pickup_task_id");
        pickupIdList = getIntent().getStringArrayListExtra("pickup_id_list");
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);
        // Through launch this extra is absent, so taskBeans starts null and only a taskId can fill
        // it.
        taskBeans = getIntent().getParcelableArrayListExtra("pickup_task_bean_list");
        initView();

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24173, new Class[0],
                void.class).isSupported) {
            return;
        }

        super.onDestroy();
    }

    public void onNegativeClicked(View view) {

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24171,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        // A null second argument is passed to QuickPickupOrderListActivity.start105. With no taskId
        // extra, taskId is also null here.
        QuickPickupOrderListActivity.start105(this, taskId, null);
    }

    public void onPositiveClicked(View view) {

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24170,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        // The task screen opens only when quickPickup is true and the account is not on the pickup
        // homepage; for example, quickPickup false always goes to PickupHomeActivity, and
        // quickPickup true with the homepage set also goes there.
        if (quickPickup && !AccountManager.getInstance().isPickupHomepage()) {
            QuickPickupTaskActivity.start(this);
        } else {
            PickupHomeActivity.start(this);
        }
    }

    @Override
    public String getPageName() {
        return "fm_quick_pickup_result";
    }

    @Override
    public void onRestart() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24175, new Class[0],
                void.class).isSupported) {
            return;
        }

        // The same begin and end bracketing as onCreate, here around super.onRestart.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24176, new Class[0],
                void.class).isSupported) {
            return;
        }

        // The begin and end calls surround super.onResume only.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24174, new Class[0],
                void.class).isSupported) {
            return;
        }

        // The begin and end calls surround super.onStart only.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Lists one row per task summary, showing the task id and its picked-up quantity.
     */
    public static class ResultAdapter
            extends BaseQuickAdapter<QuickPickupUpdateTaskSummaryBean, BaseViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ResultAdapter(@Nullable List<QuickPickupUpdateTaskSummaryBean> data) {
            // Each row uses the sign-in result item layout, and the data list may be null.
            super(PickupLayoutRes.item_signin_success_result_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder,
                            QuickPickupUpdateTaskSummaryBean item) {

            if (PatchProxy.proxy(new Object[]{baseViewHolder, item}, this, changeQuickRedirect, false, 24166,
                    new Class[]{BaseViewHolder.class, QuickPickupUpdateTaskSummaryBean.class},
                    void.class).isSupported) {
                return;
            }

            // The quantity is turned into a String with String.valueOf before it is set, so the
            // number is not passed to setText as a resource id.
            baseViewHolder.setText(ViewIdResources.tv_pickup_task_id, item.getTaskId());
            baseViewHolder.setText(ViewIdResources.tv_pickup_count,
                    String.valueOf(item.getPickedUpQuantity()));
        }
    }

    /**
     * Assigned only in initView, and only when taskBeans has at least one entry.
     */
    public ResultAdapter resultAdapter;

}
