/*
 * Shows a list of leave balances passed in through the launching Intent, rendering them with a
 * BalanceInfoAdapter in the bound RecyclerView. No request is made here, so the screen depends
 * entirely on startBalanceList having supplied a non-empty list. Each lifecycle override wraps its
 * super call in matching ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.leave.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.leave.databinding.LeaveActivityBalanceBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.leave.bean.LeaveBalanceInfo;
import com.dalveren.spx.leave.ui.adapter.BalanceInfoAdapter;

import java.util.ArrayList;

/**
 * 假期余额页.
 */
public class LeaveBalanceActivity extends BaseViewBindingActivity<LeaveActivityBalanceBinding> {

    private static final String KEY_BALANCE_INFO_LIST = "balance_info_list";

    /**
     * Writes the list under the same key onCreate reads back; the items travel as Parcelables, so
     * the screen receives rebuilt copies rather than the caller's objects.
     */
    public static void startBalanceList(Context context, ArrayList<LeaveBalanceInfo> balanceInfoList) {
        Intent intent = new Intent(context, LeaveBalanceActivity.class);
        intent.putParcelableArrayListExtra(KEY_BALANCE_INFO_LIST, balanceInfoList);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        ArrayList<LeaveBalanceInfo> balanceInfoList = getIntent().getParcelableArrayListExtra(KEY_BALANCE_INFO_LIST);
        // A missing extra and an empty list are handled alike: the error helper ends the screen,
        // and createEnd still runs so the begin call on that path is matched.
        if (StringCheckUtil.isCollectionEmpty(balanceInfoList)) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
        } else {
            BalanceInfoAdapter adapter = new BalanceInfoAdapter(balanceInfoList);
            getBinding().recyclerView.setAdapter(adapter);
            ActivityLifecycleManager.createEnd(this);
        }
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
