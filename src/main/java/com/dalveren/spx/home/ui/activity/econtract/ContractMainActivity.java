/*
 * Hosts the contract screen: a single-container activity that adds the fragment registered under
 * the route /home/ContractMainFragment on first creation, with lifecycle timing reported around
 * each super call.
 */
package com.dalveren.spx.home.ui.activity.econtract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.home.databinding.ActivityContractMainBinding;

public class ContractMainActivity extends BaseViewBindingActivity<ActivityContractMainBinding> {

    /**
     * Starts the activity with no extras; none are needed because the hosted fragment loads its
     * own contract data.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, ContractMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // earlier fragment, so adding one again here would put a second copy into the container.
        if (savedInstanceState == null) {
            BaseFragment fragment = (BaseFragment) Router2.navigate("/home/ContractMainFragment");
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(com.dalveren.spx.home.R.id.container, fragment)
                    .commit();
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
