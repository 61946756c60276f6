/*
 * Builds a two-page ViewPager with a tab strip, where page 0 holds task type 12 and page 1 holds
 * task type 13. Each page fragment reports its page total through a listener. handlePageTotalSize
 * stores that total in pageTotals, rewrites both tab titles with the counts, and posts the
 * combined count on the default EventBus as an ExpressNumsEntity. The fragments map records which
 * fragment sits at each position, so onVisible and onInvisible can forward visibility changes to
 * the page currently shown.
 */
package com.dalveren.spx.merge.handover;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.merge.StringResources;
import com.dalveren.spx.merge.databinding.FragmentHandoverTabBinding;
import com.dalveren.spx.merge.ui.fragment.PickupCheckableToHandOverFragment;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab for handover page
 * Task types: 12 is today, 13 is past.
 */
public class HandoverTabFragment extends BaseViewBindingFragment<FragmentHandoverTabBinding> {

    public static HandoverTabFragment newInstance() {
        return new HandoverTabFragment();
    }

    /**
     * Maps pager position to its page fragment. It is filled in getItem and instantiateItem, and a
     * recreated page overwrites the old entry; nothing in the shown code removes entries.
     */
    private final Map<Integer, Fragment> fragments = new ArrayMap<>();

    /**
     * The array order fixes page positions, and the switches in getPageTotal and
     * handlePageTotalSize assume the same order (12 at index 0, 13 at index 1).
     */
    private int[] taskTypes;
    /**
     * Last total reported for each task type; stays 0 until that page reports.
     */
    private int[] pageTotals;

    @Override
    public void onInvisible() {
        super.onInvisible();
        int currentPosition = getBinding().viewPager.getCurrentItem();
        // Returns null if the current page has not been instantiated yet, in which case the
        // instanceof check fails and nothing is forwarded.
        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof PickupCheckableToHandOverFragment) {
            ((PickupCheckableToHandOverFragment) fragment).updateVisibility(false);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        int currentPosition = getBinding().viewPager.getCurrentItem();
        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof PickupCheckableToHandOverFragment) {
            ((PickupCheckableToHandOverFragment) fragment).updateVisibility(true);
        }
    }

    @Override
    public void initView() {
        // Must be assigned before the adapter is set, because getCount and getItem read it.
        taskTypes = new int[]{12, 13};
        pageTotals = new int[2];
        String[] tabTitles = new String[taskTypes.length];
        for (int i = 0; i < taskTypes.length; i++) {
            // Initial titles carry no counts; updateTabTitles adds them once a page reports its
            // total.
            tabTitles[i] = getTabTitle(getContext(), taskTypes[i]);
        }
        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return taskTypes.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Only types 12 and 13 produce a page; createTabFragment returns null for anything
                // else.
                Fragment tabFragment = createTabFragment(taskTypes[position]);

                /**
                 * listen the page total size changed
                 */
                if (tabFragment instanceof PickupCheckableToHandOverFragment) {
                    ((PickupCheckableToHandOverFragment) tabFragment).setOnPageDataResponseListener(
                            (taskType, pageTotal) -> handlePageTotalSize(taskType, pageTotal));
                }

                // Recorded so onVisible and onInvisible can reach this page later.
                fragments.put(position, tabFragment);
                return tabFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Restored pages skip getItem, so the listener and map entry are set here as well.
                Object item = super.instantiateItem(container, position);
                if (item instanceof PickupCheckableToHandOverFragment) {
                    ((PickupCheckableToHandOverFragment) item).setOnPageDataResponseListener(
                            (taskType, pageTotal) -> handlePageTotalSize(taskType, pageTotal));
                }
                // Overwrites whatever was stored for this position, so the map always points at
                // the live instance.
                if (item instanceof Fragment) {
                    fragments.put(position, (Fragment) item);
                }
                return item;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the ViewPager treat every page as removed on
                // notifyDataSetChanged, so pages are rebuilt through instantiateItem.
                return POSITION_NONE;
            }
        });
        // A limit equal to the page count keeps both pages alive, so both load data and report
        // totals even while hidden.
        getBinding().viewPager.setOffscreenPageLimit(taskTypes.length);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        getBinding().tabLayout.setTabs(tabTitles);

        // Opens on the first page, type 12.
        getBinding().viewPager.setCurrentItem(0, true);
    }

    /**
     * Any type other than 12 or 13 gets an empty title.
     */
    private String getTabTitle(Context context, int taskType) {
        switch (taskType) {
            case 12:
                return context.getString(StringResources.today);
            case 13:
                return context.getString(StringResources.past);
            default:
                return "";
        }
    }

    /**
     * Maps a task type to its pageTotals slot; unknown types read as 0.
     */
    private int getPageTotal(int taskType) {
        switch (taskType) {
            case 12:
                return pageTotals[0];
            case 13:
                return pageTotals[1];
            default:
                return 0;
        }
    }

    /**
     * record the page total size and update the tab titles
     * @param taskType task type of the data
     * @param pageTotalSize size of the page total
     */
    private void handlePageTotalSize(int taskType, int pageTotalSize) {
        Logger2.info("HandoverTabFragment", "handlePageTotalSize taskType:" + taskType + ", total:" + pageTotalSize);
        // An unknown taskType changes no total, but the titles are still refreshed and the sum is
        // still posted.
        switch (taskType) {
            case 12:
                pageTotals[0] = pageTotalSize;
                break;
            case 13:
                pageTotals[1] = pageTotalSize;
                break;
        }
        // Runs before the event is posted; if the fragment is detached, the title step is skipped
        // but the total stays stored.
        updateTabTitles();

        // post the total retrieved count
        ExpressNumsEntity numEvent = new ExpressNumsEntity();
        // For example, totals of 5 for type 12 and 3 for type 13 post the string "8". An event is
        // posted on every report, even when nothing changed.
        numEvent.setRetrievedNum(String.valueOf(pageTotals[0] + pageTotals[1]));
        EventBus.getDefault().post(numEvent);
    }

    private void updateTabTitles() {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        // Titles are changed on the UI thread whatever thread delivered the total, for example the
        // today title followed by " (5)".
        activity.runOnUiThread(() -> {
            String[] tabTitles = new String[] {
                getTabTitle(requireContext(), 12)
                        + " (" + getPageTotal(12) + ")",
                getTabTitle(requireContext(), 13)
                        + " (" + getPageTotal(13) + ")"
            };
            getBinding().tabLayout.setTitles(tabTitles);
        });
    }

    /**
     * Returns null for types other than 12 and 13.
     */
    private static Fragment createTabFragment(int taskType) {
        switch (taskType) {
            case 12:
                return TodayPickupHandoverFragment.newInstance();
            case 13:
                return PastPickupHandoverFragment.newInstance();
            default:
                return null;
        }
    }
}
