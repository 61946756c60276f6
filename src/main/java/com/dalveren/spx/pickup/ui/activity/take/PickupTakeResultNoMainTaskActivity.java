/*
 * Shows the pickup result for orders taken without a main task, so only the orders info travels in
 * the intent. parseIntent requires that orders info and builds scan history from it. The next
 * button leaves for the home screen chosen by the account's merge flag, while the back key only
 * closes this screen.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTakeResultActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;

public class PickupTakeResultNoMainTaskActivity extends QuickPickupTakeResultActivity {

    public static void launch(@NonNull Context context,
                              @NonNull PickupUpdateOrdersInfo updateOrdersInfo) {
        Intent intent = new Intent(context, PickupTakeResultNoMainTaskActivity.class);
        intent.putExtra("pickup_update_orders_info", updateOrdersInfo);

        context.startActivity(intent);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        updateOrdersInfo =
                (PickupUpdateOrdersInfo) intent.getSerializableExtra("pickup_update_orders_info");
        if (updateOrdersInfo != null) {
            this.scanHistoryInfo =
                    PickupHelper.buildScanHistory(updateOrdersInfo);
        }

        // No task bean is read or needed; the orders info alone decides whether parsing succeeds.
        return null != updateOrdersInfo;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPositiveClicked(View v) {
        goHome();
    }

    public final void goHome() {
        // The merge flag picks the routed merge home page over the pickup home activity.
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            Router2.navigate("/merge/MergePickupReturnHomeActivity");
        } else {
            PickupHomeActivity.start(this);
        }
        // Finishes in both branches, so this result screen is not left in the stack.
        finish();
    }
}
