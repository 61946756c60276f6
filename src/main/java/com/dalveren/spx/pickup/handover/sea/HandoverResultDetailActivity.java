/*
 * Shows a handover task's results as two swipeable tabs, handed-over orders and failed orders,
 * each backed by a list fragment for the same task ID. The start helper puts the task ID in the
 * intent. onCreate reads it back, builds the pager adapter from the tab types, and links tabs to
 * pages with a mediator that sets plain titles. It then requests the per-tab order counts, which
 * rewrite each tab's text as title plus count once they arrive on the main thread. Every method
 * first asks the Robust PatchProxy whether a loaded patch handles it and, if so, returns the
 * patch's result instead of running its body.
 */
package com.dalveren.spx.pickup.handover.sea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.databinding.ActivityHandoverResultDetailBinding;
import com.dalveren.spx.pickup.handover.bean.HandoverOrderCountBean;
import com.dalveren.spx.pickup.network.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class HandoverResultDetailActivity extends BaseViewBindingActivity<ActivityHandoverResultDetailBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Static so callers can open the screen without an instance. The extra key must match the one
     * onCreate reads, or the task ID arrives as null.
     */
    public static void start(@NonNull Context context, @NonNull String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId}, null, changeQuickRedirect, true, 22298,
                new Class[]{Context.class, String.class}, void.class);

        if (result.isSupported) {
            return;
        }
        Intent intent = new Intent(context, HandoverResultDetailActivity.class);
        intent.putExtra("key_handover_task_id", taskId);
        context.startActivity(intent);
    }

 

    /**
     * Fetches both tab counts in one request and switches from the IO thread to the main thread
     * before touching views. The subscription is handed to addDisposables. A result that is not a
     * strict success, or an error, is only logged, so the tabs keep their count-free titles.
     */
    @SuppressLint("AutoDispose")
    public final void loadOrderNum(String handoverTaskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{handoverTaskId}, this, changeQuickRedirect, false, 22300,
                new Class[]{String.class}, void.class);

        if (result.isSupported) {
            return;
        }
        addDisposables(NetworkManager.getInstance().handoverService.get()
                .getHandoverOrderCountDetail(handoverTaskId)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(result1 -> {
                    PatchProxyResult result2 = PatchProxy.proxy(new Object[]{result1}, this, changeQuickRedirect, false,
                            22306, new Class[]{Result.class}, void.class);
                    if (result2.isSupported) {
                        return;
                    }
                    // Only a strict success carries count data. Any other result is logged with
                    // its message and leaves the tab text unchanged.
                    if (result1.isStrictSuccess()) {
                        updateTabCounts(result1.data);
                    } else {
                        Logger2.info("HandoverResultDetailActivity", "get handover order num failed:" + result1.message);

                    }

                }, throwable -> {
                    PatchProxyResult result12 = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true,
                            22305, new Class[]{Throwable.class}, void.class);
                    if (result12.isSupported) {
                        return;
                    }
                    Logger2.error("HandoverResultDetailActivity", "get handover order num failed:", throwable);
                }));

    }

    /**
     * Tab types in page order: position 0 loads type 1 (handed over) and position 1 loads type 2
     * (failed). The list's size sets the page count, and each entry becomes that fragment's search
     * type.
     */
    public final List<Integer> getTabTypes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22302, new Class[0],
                List.class);

        if (result.isSupported) {
            return (List<Integer>) result.result;
        }
        // 1: handed over, 2: handover failed
        List<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(2);

        return types;
    }

    /**
     * Titles are chosen by tab position, not by type value. Position 0 gets the handed-over title
     * and position 1 the failed title; any other position yields an empty string.
     */
    public final String getTabTitle(int tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false,
                22304, new Class[]{int.class}, String.class);

        if (result.isSupported) {
            return (String) result.result;
        }
        switch (tab) {
            case 0:
                return getString(PickupStringIds.title_handed_over);
            case 1:
                return getString(PickupStringIds.title_handover_failed);
        }
        return "";
    }

    /**
     * Positions 0 and 1 here must line up with the order returned by getTabTypes, or a count would
     * land on the wrong tab.
     */
    public final void updateTabCounts(HandoverOrderCountBean handoverOrderCountBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{handoverOrderCountBean}, this, changeQuickRedirect, false,
                22301, new Class[]{HandoverOrderCountBean.class}, void.class);

        if (result.isSupported) {
            return;
        }
        setTabText(0, handoverOrderCountBean.getHandoverOrderCount());
        setTabText(1, handoverOrderCountBean.getHandoverFailedOrderCount());
    }

    /**
     * Appends the count in parentheses. For example, tab 0 with 5 orders reads as the handed-over
     * title followed by (5). If no tab exists at that position, it returns without changing
     * anything.
     */
    public final void setTabText(int tab, int num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(num)}, this,
                changeQuickRedirect, false, 22303, new Class[]{int.class, int.class}, void.class);

        if (result.isSupported) {
            return;
        }
        TabLayout.Tab tabAt = getBinding().tabLayout.getTabAt(tab);
        if (tabAt == null) {
            return;
        }
        tabAt.setText(getTabTitle(tab) + "(" + num + ")");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                22299, new Class[]{Bundle.class}, void.class);
        if (result.isSupported) {
            return;
        }
        // The begin and end timing markers bracket super.onCreate and all of the setup, so the
        // whole creation is measured as one span.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        String taskId = getIntent().getStringExtra("key_handover_task_id");
        HandoverResultPagerAdapter adapter = new HandoverResultPagerAdapter(this, getTabTypes(), taskId);
        getBinding().viewPager.setAdapter(adapter);
        // With only two tabs, a limit of 1 keeps the neighbouring page's fragment created as well
        // as the visible one.
        getBinding().viewPager.setOffscreenPageLimit(1);
        // The mediator sets titles without counts. loadOrderNum runs after attach, so the tabs
        // already exist by the time setTabText looks them up.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, position) -> {
            PatchProxyResult result2 = PatchProxy.proxy(new Object[]{tab, new Integer(position)}, this,
                    changeQuickRedirect, false, 22307, new Class[]{TabLayout.Tab.class, int.class}, void.class);
            if (result2.isSupported) {
                return;
            }
            tab.setText(getTabTitle(position));
        }).attach();
        loadOrderNum(taskId);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22308, new Class[0],
                void.class);

        if (result.isSupported) {
            return;
        }
        // The same begin and end timing pattern wraps the super call here and in onRestart and
        // onResume.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22309, new Class[0],
                void.class);

        if (result.isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22310, new Class[0],
                void.class);

        if (result.isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Builds one list fragment per tab type for a fixed task ID. Fragments the adapter recreates
     * get their task ID and type back from their arguments bundle.
     */
    public static class HandoverResultPagerAdapter extends FragmentStateAdapter {
        public final String taskId;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final List<Integer> tabTypes;

        public HandoverResultPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Integer> tabTypes,
                                          String taskId) {
            super(fragmentActivity);
            this.tabTypes = tabTypes;
            this.taskId = taskId;
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22297,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (int) result.result;
            }
            return tabTypes.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 22296, new Class[]{int.class}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // The position indexes tabTypes, so position 1 yields a fragment with search type 2.
            return HandoverResultDetailListFragment.newInstance(taskId, tabTypes.get(position));
        }
    }
}
