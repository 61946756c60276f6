/*
 * Shows the orders of one transfer task, either as two tabs, one per order status, or as a single
 * list without tabs. launch packs the task values into Intent extras, onCreate reads them back,
 * and setupViews then picks the layout through shouldShowTabs. In tab mode a pager adapter builds
 * a TransferOrderListFragment for each tab and the tab strip shows a count badge per tab.
 * Otherwise one fragment with order status 1 is placed in the fragment container under a title
 * with the order count.
 */
package com.dalveren.spx.pickup.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.databinding.ActivityTransferOrderListBinding;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.transfer.TransferUtils;

import java.util.ArrayList;

/**
 * Activity to display transfer order list with tabs
 */
public class TransferOrderListActivity extends BaseViewBindingActivity<ActivityTransferOrderListBinding> {
    /**
     * Values read from the launch Intent in onCreate; setupViews and the pager adapter read them
     * afterwards.
     */
    public String transferTaskId;
    public int handoverOrderCount;
    public int onHoldQuantity;
    public int transferTaskType;
    public int taskType;
    public String roleDesc;
    /**
     * Stays null unless the tab layout is chosen; updateTabBadges and the pager adapter depend on
     * it being set.
     */
    public String[] tabTitles;

    /**
     * The extra keys written here must match the keys onCreate reads; any key it misses falls back
     * to null or 0 there.
     */
    public static void launch(@NonNull Context context, int taskType, int transferTaskType, @NonNull String transferTaskId, int handoverOrderCount, int onHoldQuantity, @NonNull String roleDesc) {
        Intent intent = new Intent(context, TransferOrderListActivity.class);
        intent.putExtra("transfer_task_id", transferTaskId);
        intent.putExtra("key_role_desc", roleDesc);
        intent.putExtra("key_transfer_task_type", transferTaskType);
        intent.putExtra("key_handover_order", handoverOrderCount);
        intent.putExtra("key_on_hold_quantity", onHoldQuantity);
        intent.putExtra("key_task_type", taskType);
        context.startActivity(intent);
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ActivityLifecycleManager begin and end calls bracket the whole creation, including
        // super.onCreate and setupViews, so both must stay inside the pair.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        transferTaskId = getIntent().getStringExtra("transfer_task_id");
        // When transfer is disabled the on-hold count is forced to 0, which also makes
        // shouldShowTabs return false.
        if(TransferUtils.isTransferEnabled()){
            onHoldQuantity = getIntent().getIntExtra("key_on_hold_quantity", 0);
        }else{
            onHoldQuantity = 0;
        }
        handoverOrderCount = getIntent().getIntExtra("key_handover_order", 0);
        this.transferTaskType = getIntent().getIntExtra("key_transfer_task_type", 0);
        this.taskType  = getIntent().getIntExtra("key_task_type", 0);
        Logger2.debug("TransferOrderListActivi", "onCreate:  mTaskType " + this.taskType);
        roleDesc = getIntent().getStringExtra("key_role_desc");

        setupViews();
        ActivityLifecycleManager.createEnd(this);
    }

     @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

     @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

     @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    /**
     * Hides the role description when it is null or empty. It then switches between the tab layout
     * (pager, tab strip, badges) and the single-fragment layout (title, divider, container),
     * hiding the views that belong to the other layout.
     */
    public final void setupViews() {
        getBinding().commonTitle.setOnBackClickListener(view -> onBackPressed());
        if (TextUtils.isEmpty(roleDesc)) {
            getBinding().tvDesc.setVisibility(View.GONE);
        } else {
            getBinding().tvDesc.setVisibility(View.VISIBLE);
            getBinding().tvDesc.setText(roleDesc);
        }

        if (shouldShowTabs()) {
            // Show tabs
            getBinding().fragmentContainer.setVisibility(View.GONE);
            getBinding().tvHandoverTitle.setVisibility(View.GONE);
            getBinding().divider.setVisibility(View.GONE);
            getBinding().fixedTab.setVisibility(View.VISIBLE);
            (getBinding().fixedTab.findViewById(com.dalveren.spx.pickup.ViewIdResources.tabs)).setBackgroundResource(DrawableRes2.bg_rect_white_top_radius_8);
            getBinding().viewPager.setVisibility(View.VISIBLE);

            // Default tab labels; index 0 is the status-1 list and index 1 the status-3 list, the
            // same order getItem uses.
            tabTitles = new String[]{
                    getString(PickupStringIds.title_handed_over),
                    getString(PickupStringIds.quickpickup_handover_onhold)
            };
            // Other labels are used only when taskType is not 2, transfer is enabled and
            // transferTaskType is 2.
            if (taskType != 2 && TransferUtils.isTransferEnabled() && transferTaskType == 2 ){
                tabTitles = new String[]{
                    getString(PickupStringIds.received),
                    getString(PickupStringIds.order_count_on_hold)
                };
            }

            getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                @Override
                public Fragment getItem(int position) {
                    switch (position) {
                        case 0:
                            // The handover button is shown on the first tab only when both types
                            // are 2, transfer is disabled and the handover is not
                            // driver-to-station.
                            boolean showNextButton = transferTaskType == 2 && taskType == 2 && !TransferUtils.isTransferEnabled() && !HandoverTypeResolver.isDriverToStation();
                            return TransferOrderListFragment.newInstance(transferTaskId, taskType, transferTaskType, handoverOrderCount, 1, showNextButton);
                        case 1:
                            return TransferOrderListFragment.newInstance(transferTaskId, taskType, transferTaskType, handoverOrderCount, 3, false);
                        default:
                            throw new IllegalArgumentException("Picking up page get wrong position: " + position);
                    }
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // POSITION_NONE makes the pager treat every existing page as gone whenever the
                    // adapter is notified, so pages are rebuilt rather than reused.
                    return POSITION_NONE;
                }
            });

            getBinding().fixedTab.setupWithViewPager(getBinding().viewPager, tabTitles);
            // A limit equal to the tab count keeps both pages alive while the user switches
            // between them.
            getBinding().viewPager.setOffscreenPageLimit(tabTitles.length);
            // Badges come from the launch values, handed-over count first and on-hold count
            // second, matching the tab order.
            updateTabBadges(handoverOrderCount, onHoldQuantity);
        } else {
            // Don't show tabs, show fragment directly
            getBinding().fragmentContainer.setVisibility(View.VISIBLE);
            getBinding().tvHandoverTitle.setVisibility(View.VISIBLE);
            getBinding().divider.setVisibility(View.VISIBLE);
            // Title label choice: taskType 2 uses picked_up; otherwise transfer enabled with
            // transferTaskType 2 uses received; otherwise title_handed_over. With a count of 5 the
            // text is the chosen label followed by " (5)".
            if(taskType == 2){
                getBinding().tvHandoverTitle.setText(getString(PickupStringIds.picked_up) + " (" + handoverOrderCount + ")");
            }else{
                if(TransferUtils.isTransferEnabled() && this.transferTaskType == 2){
                    getBinding().tvHandoverTitle.setText(getString(PickupStringIds.received) + " (" + handoverOrderCount + ")");
                }else{
                    getBinding().tvHandoverTitle.setText(getString(PickupStringIds.title_handed_over) + " (" + handoverOrderCount + ")");
                }
            }


            TransferOrderListFragment fragment = TransferOrderListFragment.newInstance(
                    transferTaskId,
                    taskType,
                    transferTaskType,
                    handoverOrderCount,
                    1,
                    taskType == 2 && !TransferUtils.isTransferEnabled() && !HandoverTypeResolver.isDriverToStation());

            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // has been saved, at the cost of the transaction not being kept if that state is
            // restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(com.dalveren.spx.pickup.ViewIdResources.fragment_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Builds one badge string per tab in tab order and passes them to the tab strip with
     * tabTitles, so it must run only after tabTitles is set.
     */
    public final void updateTabBadges(int handedOverCount, int onHoldCount) {
        ArrayList<String> badge = new ArrayList<>();
         badge.add(String.valueOf(handedOverCount));
        badge.add(String.valueOf(onHoldCount));
        getBinding().fixedTab.setTabCounts(tabTitles, badge);
    }

    /**
     * Tabs appear only when transfer is enabled, the on-hold count is above 0, and taskType and
     * transferTaskType are not both 2. For example, on-hold 3 with types 4 and 2 shows tabs, while
     * on-hold 0 never does.
     */
    public final boolean shouldShowTabs() {
        if (!TransferUtils.isTransferEnabled()) {
            return false;
        }
        // Don't show tabs when onHoldQuantity is 0
        if (onHoldQuantity <= 0) {
            return false;
        }
        // No tabs when both task_type and transfer_task_type are 2
        if (taskType == 2 && transferTaskType == 2) {
            return false;
        }

        return true;
    }

}
