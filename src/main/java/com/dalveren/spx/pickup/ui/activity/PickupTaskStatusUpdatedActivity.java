/*
 * Shows the result screen after a pickup task changes status, then sends the user back to a pickup
 * home page. The launchWithStatus and launchWithTaskId helpers both funnel into launch, which
 * either routes status 9 to a merge submit-result page or starts this activity with the status,
 * task id and two counts as intent extras. onCreate reads those extras into fields and calls
 * showResult, which picks the texts, the image and the optional detail panel by status. For some
 * statuses, showResult also broadcasts refresh events through postUpdateEvents. The positive
 * button and the back key go to a home page chosen by the account's merge flag.
 */
package com.dalveren.spx.pickup.ui.activity;

import com.dalveren.spx.pickup.ViewIdResources;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.event.PickupNumsEntity;

import org.greenrobot.eventbus.EventBus;

public class PickupTaskStatusUpdatedActivity extends BaseActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, from both static and
     * instance methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and nulled by unbinder in
     * onDestroy, so they are only usable between those two calls.
     */
    @BindView(ViewIdResources.common_title)
    public CommonTitle mCommonTitle;
    @BindView(ViewIdResources.iv_result)
    public ImageView mIvResult;
    @BindView(ViewIdResources.tv_result)
    public TextView mTvResult;
    @BindView(ViewIdResources.tv_positive)
    public TextView mTvPositive;
    @BindView(ViewIdResources.tv_negative)
    public TextView mTvNegative;
    @BindView(ViewIdResources.container_pickup_detail)
    public ConstraintLayout mClPickupDetail;
    @BindView(ViewIdResources.tv_pickup_task_id)
    public TextView mTvPickupTaskId;
    @BindView(ViewIdResources.tv_pick_up_orders)
    public TextView mTvPickupOrders;
    @BindView(ViewIdResources.tv_onhold_orders)
    public TextView mTvOnHoldOrders;

    /**
     * Defaults to 2 when the extra is absent. It selects the branch in showResult, in both click
     * handlers and in getPageName.
     */
    public int pickupTaskStatus;
    /**
     * Null when started through launchWithStatus. It is used as the screen title and, for status
     * 9, as the detail panel's task id.
     */
    public String pickupTaskId;
    public Unbinder unbinder;
    /**
     * These counts feed only the status-9 detail panel, and both default to 0.
     */
    public int pickupCount;
    public int onHoldCount;

    /**
     * Starts the flow with no task id and zero counts, by way of launchWithTaskId and then launch.
     */
    public static void launchWithStatus(Context context, int pickupTaskStatus){
        // If a patch installed on changeQuickRedirect reports this call as handled, the method
        // returns without running its own body. Every guarded method in this file follows the same
        // pattern.
        if(PatchProxy.proxy(new Object[]{context,pickupTaskStatus},null,changeQuickRedirect,true,23789, new Class[]{Context.class,int.class},void.class).isSupported){
            return;
        }
        launchWithTaskId(context,pickupTaskStatus,null);
    }

    /**
     * Delegates to launch with both counts set to 0.
     */
    public static void launchWithTaskId(Context context, int pickupTaskStatus, String pickupTaskId) {
        if(PatchProxy.proxy(new Object[]{context,pickupTaskStatus,pickupTaskId},null,changeQuickRedirect,true,23790, new Class[]{Context.class,int.class,String.class},void.class).isSupported){
            return;
        }
        launch(context, pickupTaskStatus, pickupTaskId, 0, 0);
    }

    /**
     * The launch helpers all end here. Status 9 never opens this activity: it navigates to the
     * merge submit-result route with from=2 and state sign_success, posts update events, and
     * leaves context, task id and counts unused. Any other status starts this activity, and the
     * four extra keys must match the keys read in onCreate.
     */
    public static void launch(Context context, int pickupTaskStatus, String pickupTaskId, int pickupCount, int onHoldCount) {
        if(PatchProxy.proxy(new Object[]{context,pickupTaskStatus,pickupTaskId,pickupCount,onHoldCount},null,changeQuickRedirect,true,23791, new Class[]{Context.class,int.class,String.class,int.class,int.class},void.class).isSupported){
            return;
        }

        if (pickupTaskStatus == 9) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2);
            bundle.putString("state", "sign_success");
            Router2.navigate("/rts/MergeSubmitResultActivity", bundle);
            postUpdateEvents();
            return;
        }

        Intent intent = new Intent(context, PickupTaskStatusUpdatedActivity.class);
        intent.putExtra("pickup_task_status", pickupTaskStatus);
        intent.putExtra("pickup_task_id", pickupTaskId);
        intent.putExtra("key_pickup_count", pickupCount);
        intent.putExtra("key_on_hold_count", onHoldCount);
        context.startActivity(intent);
    }

    /**
     * Posts, on the default EventBus, two TabUpdateEvent objects built from (101, 7) and (101,
     * 10), then a PickupNumsEntity with needUpdate set to true. Subscribers to those event types
     * receive them.
     */
    public static void postUpdateEvents() {
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,23798, new Class[]{},void.class).isSupported){
            return;
        }
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
        PickupNumsEntity entity = new PickupNumsEntity();
        entity.setNeedUpdate(true);
        EventBus.getDefault().post(entity);
    }

    /**
     * Must run after binding and after the extras are read, since it writes only from fields into
     * views. It sets the task id as the title and the success image, then hides the negative
     * button for every status. Statuses 6, 10, 15 and 9 also post update events; 2, 12 and unknown
     * statuses do not. An unknown status leaves the result and button texts as the layout defines
     * them.
     */
    public final void showResult() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23793, new Class[]{},void.class).isSupported){
            return;
        }
        mCommonTitle.setCenterTitle(pickupTaskId);
        mIvResult.setImageResource(DrawableRes2.delivered_success);

        mTvNegative.setVisibility(View.GONE);
        switch (pickupTaskStatus) {
            case 2:
                mTvResult.setText(PickupStringIds.task_accept_success);
                mTvPositive.setText(PickupStringIds.go_to_to_pick_up_task);
                break;
            case 6:
                mTvResult.setText(PickupStringIds.task_disable_success);
                mTvPositive.setText(PickupStringIds.go_to_to_pick_up_task);
                postUpdateEvents();
                break;
            case 12:
                mTvResult.setText(PickupStringIds.task_reject_success);
                mTvPositive.setText(PickupStringIds.back_to_to_pick_task);
                break;
            case 10:
                mTvResult.setText(PickupStringIds.task_hand_over_success);
                mTvPositive.setText(PickupStringIds.back_to_to_pick_task);
                postUpdateEvents();
                break;
            case 15:
                mTvResult.setText(PickupStringIds.base_msg_task_onhold_reason_submit_completed);
                mTvPositive.setText(PickupStringIds.back_to_to_pick_task);
                postUpdateEvents();
                break;
            case 9:
                // The detail panel appears only if at least one count is positive. For example, 3
                // and 0 replaces the title with the pickup-result string and shows the task id, 3
                // and 0. If both counts are 0, only the plain success text is set.
                if (pickupCount > 0 || onHoldCount > 0) {
                    mCommonTitle.setCenterTitle(PickupStringIds.pickup_result);
                    mTvResult.setText(PickupStringIds.task_pickup_success);
                    mTvPositive.setText(PickupStringIds.back_to_to_pick_task);
                    mClPickupDetail.setVisibility(View.VISIBLE);
                    mTvPickupTaskId.setText(pickupTaskId);
                    // Counts are converted with Integer.toString because passing an int to setText
                    // would be taken as a string resource id.
                    mTvPickupOrders.setText(Integer.toString(pickupCount));
                    mTvOnHoldOrders.setText(Integer.toString(onHoldCount));
                } else {
                    mTvResult.setText(PickupStringIds.task_pick_up_success);
                    mTvPositive.setText(PickupStringIds.back_to_to_pick_task);
                }
                postUpdateEvents();
                break;
            default:
                break;
        }

    }

    /**
     * Back runs the positive-button action instead of closing the screen, and super.onBackPressed
     * is never called. For a status outside the six handled ones, back therefore does nothing.
     */
    @Override
    public void onBackPressed() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23796, new Class[]{},void.class).isSupported){
            return;
        }
        onPositiveClicked(mTvPositive);
    }

    /**
     * The order matters: views are bound before showResult writes into them, and the
     * ActivityLifecycleManager begin and end calls bracket all of the creation work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,23792, new Class[]{Bundle.class},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(PickupLayoutRes.activity_pickup_status_updated);
        unbinder = ButterKnife.bind(this);

        // When extras are missing, the status is 2 and both counts are 0, while the task id stays
        // null.
        pickupTaskStatus = getIntent().getIntExtra("pickup_task_status", 2);
        pickupTaskId = getIntent().getStringExtra("pickup_task_id");
        pickupCount = getIntent().getIntExtra("key_pickup_count", 0);
        onHoldCount = getIntent().getIntExtra("key_on_hold_count", 0);
        showResult();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23797, new Class[]{},void.class).isSupported){
            return;
        }
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The click listener is attached by PickupTaskStatusUpdatedActivity_ViewBinding, and
     * onBackPressed also calls this method with mTvPositive. For statuses 2, 6, 12, 15, 9 and 10
     * it opens the merge return route when the account's local function is merge, and otherwise
     * starts PickupHomeActivity with the view's context. It does not finish this activity.
     */
    @OnClick
    public void onPositiveClicked(View view) {
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,23794, new Class[]{View.class},void.class).isSupported){
            return;
        }
        switch (pickupTaskStatus) {
            case 2:
            case 6:
            case 12:
            case 15:
            case 9:
            case 10:
                // merge 返回merge线下揽件页
                if (AccountManager.getInstance().isLocalFunctionMerge()) {
                    Router2.navigate("/merge/MergePickupReturnHomeActivity");
                } else {
                    PickupHomeActivity.start(view.getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as the positive action, except that status 15 is not listed and does nothing.
     * showResult hides this button for every status.
     */
    @OnClick
    public void onNegativeClicked(View view) {
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,23795, new Class[]{View.class},void.class).isSupported){
            return;
        }
        switch (pickupTaskStatus) {
            case 2:
            case 6:
            case 12:
            case 10:
            case 9:
                // merge 返回merge线下揽件页
                if (AccountManager.getInstance().isLocalFunctionMerge()) {
                    Router2.navigate("/merge/MergePickupReturnHomeActivity");
                } else {
                    PickupHomeActivity.start(view.getContext());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Status 9 reports the fixed name fm_pickup_result, and any other status uses the BaseActivity
     * name. A patch that handles the call returns its own string instead.
     */
    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23799, new Class[]{},String.class);
        if(result.isSupported){
            return (String) result.result;
        }
        return pickupTaskStatus == 9 ? "fm_pickup_result" : super.getPageName();
    }

    /**
     * Each lifecycle override places the super call between the matching ActivityLifecycleManager
     * begin and end calls, so the manager sees both edges of the framework work.
     */
    @Override
    public void onRestart() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23801, new Class[]{},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23802, new Class[]{},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,23800, new Class[]{},void.class).isSupported){
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
