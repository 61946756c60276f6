/*
 * Shows the handshake orders of one task, either as a single list or, when more than one status is
 * passed, as two swipeable tabs. launch and launchWithQuantities pack the task id, flags, status
 * list, counts and granularity into intent extras. onCreate reads these back into fields, and then
 * initViews picks the layout from the size of taskStatus. The same size test also decides what
 * back does. Between onCreate and onDestroy the activity is registered on the default EventBus,
 * and it retitles its header when a HandShakeTaskCountEvent reports pending orders.
 */
package com.dalveren.spx.pickup.ui.handshake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.databinding.ActivityPickupTaskOrderListBinding;
import com.dalveren.spx.pickup.event.HandShakeTaskCountEvent;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.fragment.GeneralHandShakeOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * handshake order list with process
 */
public class HandShakeOrderListActivity extends BaseViewBindingActivity<ActivityPickupTaskOrderListBinding> {
    public String taskId;
    public boolean quickPickup;
    /**
     * Its size selects the layout and back behaviour, and it must hold at least one element
     * because get(0) is always read; if the extra is missing it is null and initViews throws.
     */
    public ArrayList<Integer> taskStatus;
    public int handoverQuantity;
    public int onHoldQuantity;
    public int handoverGranularity;
    /**
     * Only assigned in tab mode, and updateTabCounts depends on it being set.
     */
    public String[] tabTitles;

    public static void launch(@NonNull Context context, @NonNull String taskId, @NonNull boolean isQuickPickup, @NonNull ArrayList<Integer> taskStatus, @NonNull int handoverGranularity) {
        // Passes zero for both counts, so in tab mode both badges show "0".
        launchWithQuantities(context, taskId, isQuickPickup, taskStatus, 0, 0, handoverGranularity);
    }

    public static void launchWithQuantities(@NonNull Context context, @NonNull String taskId, @NonNull boolean isQuickPickup, @NonNull ArrayList<Integer> taskStatus, @NonNull int handoverQuantity, @NonNull int onHoldQuantity, @NonNull int handoverGranularity) {
        Intent intent = new Intent(context, HandShakeOrderListActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("quick_pickup", isQuickPickup);
        intent.putIntegerArrayListExtra("task_status", taskStatus);
        intent.putExtra("handover_quantity", handoverQuantity);
        intent.putExtra("on_hold_quantity", onHoldQuantity);
        // The key starts with a capital H and must match the key read in onCreate.
        intent.putExtra("Handover_granularity", handoverGranularity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to false or 0, while taskId and taskStatus become null.
        taskId = getIntent().getStringExtra("task_id");
        quickPickup = getIntent().getBooleanExtra("quick_pickup", false);
        taskStatus = getIntent().getIntegerArrayListExtra("task_status");
        handoverQuantity = getIntent().getIntExtra("handover_quantity", 0);
        onHoldQuantity = getIntent().getIntExtra("on_hold_quantity", 0);
        handoverGranularity = getIntent().getIntExtra("Handover_granularity", 0);
        initViews();
        // Registration comes after initViews, so the subscriber's binding access always finds the
        // views set up.
        EventBus.getDefault().register(this);
    }

    public final void initViews() {
        getBinding().commonTitle.setOnBackClickListener(v -> onBackPressed());
        // A list like [HANDOVER, ONHOLD], as sent by HandShakeStatusUpdatedActivity, has size 2
        // and gives tab mode; a single status uses the plain fragment container.
        if (taskStatus.size() > 1) {
            getBinding().commonTitle.setCenterTitle(PickupStringIds.handover_detail);
            getBinding().fragmentContainer.setVisibility(View.GONE);
            getBinding().tabLayout.setVisibility(View.VISIBLE);
            getBinding().viewPager.setVisibility(View.VISIBLE);
            tabTitles = new String[]{getString(PickupStringIds.hand_over), getString(PickupStringIds.on_hold)};
            getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                // POSITION_NONE makes the pager rebuild its pages whenever the adapter is notified
                @Override
                public int getItemPosition(@NonNull Object object) {
                    return POSITION_NONE;
                }

                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            // Tab 0 uses the first status and tab 1 the second; getCount is 2, so
                            // any status past index 1 is never shown.
                            return GeneralHandShakeOrderFragment.newInstance(taskId, taskStatus.get(0), quickPickup, handoverGranularity, false);
                        case 1:
                            return GeneralHandShakeOrderFragment.newInstance(taskId, taskStatus.get(1), quickPickup, handoverGranularity, false);
                        default:
                            throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                    }
                }
            });
            getBinding().tabLayout.setupWithViewPager(getBinding().viewPager, tabTitles);
            // A limit equal to the tab count keeps both pages alive while the user swipes.
            getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
            // Shows the counts from the extras; for example, launchWithQuantities(..., 3, 1, ...)
            // puts "3" on the hand-over tab and "1" on the on-hold tab.
            updateTabCounts(handoverQuantity, onHoldQuantity);
        } else {
            getBinding().fragmentContainer.setVisibility(View.VISIBLE);
            getBinding().commonTitle.setCenterTitle(PickupStringIds.handover_order_list);
            GeneralHandShakeOrderFragment fragment = GeneralHandShakeOrderFragment.newInstance(taskId, taskStatus.get(0), quickPickup, handoverGranularity, true);
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().replace(ViewIdResources.fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The counts must be in the same order as tabTitles, with hand-over first and on-hold second.
     */
    public final void updateTabCounts(int handoverCount, int onHoldCount) {
        ArrayList<String> counts = new ArrayList<>();
        counts.add(String.valueOf(handoverCount));
        counts.add(String.valueOf(onHoldCount));
        getBinding().tabLayout.setTabCounts(tabTitles, counts);
    }

    @Override
    public void onBackPressed() {
        // In tab mode back behaves normally; in single mode it opens HandoverProcessActivity for
        // the same task and closes this screen.
        if (taskStatus.size() > 1) {
            super.onBackPressed();
        } else {
            HandoverProcessActivity.launch(this, taskId, quickPickup);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HandShakeTaskCountEvent event) {
        // Only a positive count changes the title, so zero leaves it as it was. It always uses the
        // handover_order_list text, even in tab mode; a count of 5 gives that text followed by "
        // (5)".
        if (event.getPendingQuantity() > 0) {
            getBinding().commonTitle.setCenterTitle(getString(PickupStringIds.handover_order_list) + " (" + event.getPendingQuantity() + ")");
        }
    }
}
