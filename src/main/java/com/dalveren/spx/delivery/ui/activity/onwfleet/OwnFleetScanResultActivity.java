/*
 * Shows three lists of scanned strings (pending, success and failed) as three tabs of a view
 * pager, each tab headed by the size of its list. launch packs the lists into an Intent under
 * fixed keys, and onCreate reads them back under the same keys. onCreate then builds tab titles
 * and counts and attaches a pager adapter that hands each position one ScanResultListFragment for
 * the matching list. The lifecycle overrides wrap each super call between begin and end calls to
 * ActivityLifecycleManager, and every method first lets a Robust patch redirect take over and
 * return early.
 */
package com.dalveren.spx.delivery.ui.activity.onwfleet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.databinding.ActivityOwnFleetScanResultBinding;
import com.dalveren.spx.delivery.ui.fragment.ScanResultListFragment;

import java.util.ArrayList;

public class OwnFleetScanResultActivity extends BaseViewBindingActivity<ActivityOwnFleetScanResultBinding> {

    /**
     * Patch redirect read by PatchProxy.proxy at the top of each method; when the result reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the pending, success and failed titles in that order; the tab strip, the subtitle
     * counts and the adapter's getCount all rely on this order and this length of three.
     */
    public String[] tabTitles;
    public ArrayList<String> pendingList;
    public ArrayList<String> successList;
    public ArrayList<String> failedList;

    /**
     * The lists reach the activity only as extras, so the keys written here must match the keys
     * onCreate reads.
     */
    public static void launch(Context context, ArrayList<String> pendingList, ArrayList<String> successList, ArrayList<String> failedList) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{context, pendingList, successList, failedList}, null, changeQuickRedirect, true, 6192, new Class[]{Context.class, ArrayList.class, ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) return;

        Intent intent = new Intent(context, OwnFleetScanResultActivity.class);
        intent.putStringArrayListExtra("key_pending_list", pendingList);
        intent.putStringArrayListExtra("key_success_list", successList);
        intent.putStringArrayListExtra("key_failed_list", failedList);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6193, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // A missing extra leaves the field null, and the size() calls below need all three lists
        // to be non-null, so callers should go through launch.
        pendingList = getIntent().getStringArrayListExtra("key_pending_list");
        successList = getIntent().getStringArrayListExtra("key_success_list");
        failedList = getIntent().getStringArrayListExtra("key_failed_list");
        tabTitles = new String[]{getString(R.string.title_pending), getString(R.string.success), getString(R.string.failed)};
        getBinding().easyTab.setTabs(tabTitles);
        getBinding().easyTab.setViewPager(getBinding().viewPager);

        // Counts follow the same pending, success, failed order as tabTitles, so lists of 5, 2 and
        // 0 entries give the subtitles "5", "2" and "0".
        ArrayList<String> tabCounts = new ArrayList<>();
        tabCounts.add(String.valueOf(pendingList.size()));
        tabCounts.add(String.valueOf(successList.size()));
        tabCounts.add(String.valueOf(failedList.size()));
        getBinding().easyTab.setTabSubtitles(tabTitles, tabCounts);

        getBinding().commonTitle.setCenterTitle(R.string.scan_detail);
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions map to lists in tabTitles order; any position other than 0 or 1 falls
                // through to the failed list.
                if (position == 0) { //pending
                    return ScanResultListFragment.newInstance(pendingList);
                } else if (position == 1) { //success
                    return ScanResultListFragment.newInstance(successList);
                }
                //failed
                return ScanResultListFragment.newInstance(failedList);
            }
        });
        // Selecting tab 0 after the adapter is set opens the screen on the pending list.
        getBinding().easyTab.setCurrentTab(0, true);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6194, new Class[0], Void.TYPE).isSupported) return;
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6195, new Class[0], Void.TYPE).isSupported) return;
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6196, new Class[0], Void.TYPE).isSupported) return;
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
