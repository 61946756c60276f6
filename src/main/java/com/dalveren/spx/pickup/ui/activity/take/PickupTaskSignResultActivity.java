/*
 * Shows that a pickup task was signed and tells other screens to refresh. launch checks the
 * account's merge flag: with it set, a routed merge result page opens with a bundle marking the
 * sign success and the update events are posted at once. Otherwise this activity starts, and
 * onCreate binds the button and posts the same events. The button and the back key both go home
 * without finishing this screen.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.databinding.ActivityPickupSignResultBinding;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;

import org.greenrobot.eventbus.EventBus;

public class PickupTaskSignResultActivity extends BaseViewBindingActivity<ActivityPickupSignResultBinding> {

    public static void launch(Context context) {
        if (AccountManager.getInstance()
                .isLocalFunctionMerge()) {
            // On this path the activity is never created, so postUpdateEvents runs from
            // navigateToMergeResult instead of onCreate.
            navigateToMergeResult();
        } else {
            context.startActivity(new Intent(context, PickupTaskSignResultActivity.class));
        }
    }

    public static void navigateToMergeResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        bundle.putString("state", "sign_success");
        Router2.navigate(
                "/rts/MergeSubmitResultActivity",
                bundle);
        // Posted right after navigation is requested, so listeners refresh whether or not the
        // routed page has appeared yet.
        postUpdateEvents();
    }

    /**
     * Sends two tab updates and a pickup count entity flagged for update on the default EventBus;
     * only subscribers registered at that moment receive them.
     */
    public static void postUpdateEvents() {
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
        PickupNumsEntity numsEntity = new PickupNumsEntity();
        numsEntity.setNeedUpdate(true);
        EventBus.getDefault().post(numsEntity);
    }

    public final void bindClickListeners() {
        getBinding().tvPositive.setOnClickListener(view -> goHome());
    }

    /**
     * Unlike the other result screens, this goHome does not call finish.
     */
    public final void goHome() {
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            Router2.navigate("/merge/MergePickupReturnHomeActivity");
        } else {
            PickupHomeActivity.start(this);
        }
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindClickListeners();
        // onCreate also runs when Android recreates the activity, so the refresh events are posted
        // again then.
        postUpdateEvents();
    }
}
