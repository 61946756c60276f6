/*
 * Submits a list of pickup ids as one batch status update and forwards the server result to the
 * submit result screen. requestSubmit supplies the request to the base loading screen, and
 * onSubmitSuccess receives the returned orders info. onSubmitSuccess then opens the result screen
 * with the optional task summary from the intent and closes this screen. Each lifecycle override
 * is wrapped in ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.activity.BaseLongLoadingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.QuickPickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdateQuickPickupOrderParams;
import com.dalveren.spx.pickup.bean.quick.QuickPickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;

import java.util.ArrayList;

@Deprecated
public class QuickPickupTaskLoadingActivity extends BaseLongLoadingActivity<QuickPickupUpdateOrdersInfo> {

    /**
     * Read from the intent in onCreate and sent as given in requestSubmit.
     */
    public ArrayList<String> pickupIdList;
    public QuickPickupUpdateTaskSummaryBean taskSummaryBean;

    /**
     * The summary is stored under "scanned_task_id", the key onCreate reads, and is omitted when
     * null, so taskSummaryBean then stays null.
     */
    public static void start(Context context, @NonNull ArrayList<String> idList, QuickPickupUpdateTaskSummaryBean taskSummaryBean) {
        Intent intent = new Intent(context, QuickPickupTaskLoadingActivity.class);
        intent.putExtra("pickup_id_list", idList);
        if (taskSummaryBean != null) {
            intent.putExtra("scanned_task_id", (Parcelable) taskSummaryBean);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public Single<Result<QuickPickupUpdateOrdersInfo>> requestSubmit() {
        // Sends every id in pickupIdList in a single call through the long-timeout service.
        return NetworkManager.getInstance()
                .getLongTimeoutService()
                .batchUpdateQuickPickupOrderStatusMultiTask(new UpdateQuickPickupOrderParams("", pickupIdList, null));
    }

    @Override
    public void onSubmitSuccess(@NonNull QuickPickupUpdateOrdersInfo entry) {
        // Finishing after starting the result screen removes this loading screen from the back
        // stack, so pressing back from the results does not return here.
        QuickPickupSubmitResultActivity.start(this, entry, taskSummaryBean);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        pickupIdList = getIntent().getStringArrayListExtra("pickup_id_list");
        taskSummaryBean = getIntent().getParcelableExtra("scanned_task_id");

        // A missing id list shows the internal error toast and closes the screen.
        if (pickupIdList == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
        }
        ActivityLifecycleManager.createEnd(this);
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

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
