/*
 * Shows a task's quick-pickup handshake orders in three tabs. Each tab is a
 * GeneralQuickHandShakeOrderFragment for the same task id with its own index from 1 to 3. launch
 * passes only the task id, and onCreate reads it and builds the header and pager in initViews. It
 * then registers on the default EventBus, which feeds QuickPickupCountEvent counts to the tab
 * badges until onDestroy unregisters it.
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
import com.dalveren.spx.pickup.databinding.ActivityQuickPickupTaskListBinding;
import com.dalveren.spx.pickup.event.quick.QuickPickupCountEvent;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.fragment.quick.GeneralQuickHandShakeOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HandShakeQuickPickupOrderListActivity extends BaseViewBindingActivity<ActivityQuickPickupTaskListBinding> {
    /**
     * This is null if the activity was started without the "task_id" extra.
     */
    public String taskId;
    public String[] tabTitles;

    public static void launch(@NonNull Context context, @NonNull String taskId) {
        Intent intent = new Intent(context, HandShakeQuickPickupOrderListActivity.class);
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("task_id");
        initViews();
        EventBus.getDefault().register(this);
    }

    public final void initViews() {
        getBinding().layoutHeader.setOnBackClickListener(v -> onBackPressed());
        getBinding().layoutHeader.setCenterTitle(PickupStringIds.handover_detail);
        // Both right-side header icons are hidden, leaving only the back button and the title.
        getBinding().layoutHeader.getFirstRightIcon().setVisibility(View.GONE);
        getBinding().layoutHeader.secondRightIcon.setVisibility(View.GONE);
        tabTitles = new String[]{getString(PickupStringIds.inbounded), getString(PickupStringIds.hand_over), getString(PickupStringIds.on_hold)};
        getBinding().vpPickUp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                        // Pager position p maps to index p + 1, following the tab title order:
                        // inbounded, hand over, on hold.
                        return GeneralQuickHandShakeOrderFragment.newInstance(taskId, 1);
                    case 1:
                        return GeneralQuickHandShakeOrderFragment.newInstance(taskId, 2);
                    case 2:
                        return GeneralQuickHandShakeOrderFragment.newInstance(taskId, 3);
                    default:
                        // This case can only be reached if getCount and the switch cases stop
                        // agreeing.
                        throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                }
            }
        });
        // The tab strip takes the same title array, so its labels line up with the pager
        // positions.
        getBinding().easyTab.setViewPager(getBinding().vpPickUp, tabTitles);
        // Keeps all three pages alive, so swiping does not rebuild them.
        getBinding().vpPickUp.setOffscreenPageLimit(tabTitles.length);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuickPickupCountEvent event) {
        // The counts follow the tabTitles order; for example, an event with 4, 2 and 0 labels
        // inbounded "4", hand over "2" and on hold "0".
        ArrayList<String> counts = new ArrayList<>();
        counts.add(String.valueOf(event.getFirstCount()));
        counts.add(String.valueOf(event.getSecondCount()));
        counts.add(String.valueOf(event.getThirdCount()));
        getBinding().easyTab.setTabCounts(tabTitles, counts);
    }
}
