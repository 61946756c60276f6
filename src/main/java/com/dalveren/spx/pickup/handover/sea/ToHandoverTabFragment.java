/*
 * Hosts a two-tab pager of handover task lists, with one GeneralPickupTaskFragment per handover
 * type (12 and 13), each built by createTabFragment. initView fills handoverTypes and tabTitles
 * and wires the adapter. The adapter's instantiateItem records each page in fragmentsByPosition
 * and ties its header callback to the tab bar's elevation. onVisible and onInvisible look up the
 * current page in that map to pass visibility on. ToHandoverNumsEntity events rewrite the tab
 * titles with counts, which needs initView to have run first.
 */
package com.dalveren.spx.pickup.handover.sea;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.pickup.databinding.FragmentToHandoverTabBinding;
import com.dalveren.spx.pickup.event.ToHandoverNumsEntity;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupTaskFragment;
import com.dalveren.spx.pickup.utils.PickupHelper;

import java.util.Map;

public class ToHandoverTabFragment extends BaseViewBindingFragment<FragmentToHandoverTabBinding> {

    /**
     * Robust patch hook shared by all instances. Each method below first calls PatchProxy with it,
     * and when the result reports isSupported, returns that result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pager order of tab types, filled by initView as 12 then 13; index i here matches
     * tabTitles[i] and pager position i.
     */
    public int[] handoverTypes;
    public String[] tabTitles;
    public int[] handoverCounts;

    /**
     * Stays -4 when the fragment has no arguments; onCreate overwrites it from the
     * pickup_task_type argument, and getPageId derives the page id from it.
     */
    public int pickupTaskType = -4;

    /**
     * Last hasHeader value reported by any page's header listener; starting at true means a first
     * report of true changes nothing, while a first report of false sets the 4dp elevation.
     */
    public boolean isElevated = true;

    /**
     * Maps each pager position to the fragment last instantiated there; instantiateItem fills it
     * so onVisible and onInvisible can reach the current page.
     */
    public final Map<Integer, Fragment> fragmentsByPosition = new ArrayMap<>();

    public static Fragment createTabFragment(int pickupTabType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTabType}, null, changeQuickRedirect, true, 22366, new Class[]{int.class}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // Only the two handover tab types (12 and 13) have a page
        switch (pickupTabType) {
            case 12:
                return GeneralPickupTaskFragment.newInstance(pickupTabType, false, true);
            case 13:
                return GeneralPickupTaskFragment.newInstance(pickupTabType, false, false);
            default:
                // Other types give null; the adapter only asks for values taken from
                // handoverTypes.
                return null;
        }
    }

    public static ToHandoverTabFragment newInstance(int pickupTaskType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskType}, null, changeQuickRedirect, true, 22361, new Class[]{int.class}, ToHandoverTabFragment.class);
        if (proxyResult.isSupported) {
            return (ToHandoverTabFragment) proxyResult.result;
        }
        ToHandoverTabFragment fragment = new ToHandoverTabFragment();
        Bundle args = new Bundle();
        // Read back in onCreate under the same key, where a missing value falls back to -4.
        args.putInt("pickup_task_type", pickupTaskType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInvisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22368, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onInvisible();
        // The map gives null for a position not yet instantiated, and the instanceof check then
        // skips the call.
        int curTabPos = createBinding().viewPager.getCurrentItem();
        Fragment fragment = fragmentsByPosition.get(curTabPos);
        if (fragment instanceof GeneralPickupTaskFragment) {
            ((GeneralPickupTaskFragment) fragment).updateVisibility(false);
        }
    }

    @Override
    public void onVisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22367, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onVisible();
        int curTabPos = createBinding().viewPager.getCurrentItem();
        Fragment fragment = fragmentsByPosition.get(curTabPos);
        if (fragment instanceof GeneralPickupTaskFragment) {
            ((GeneralPickupTaskFragment) fragment).updateVisibility(true);
        }
        // Starts the offline status check each time this tab becomes visible, but only while the
        // feature toggle is on.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            OfflineStatusCheckManager.getInstance().start(requireActivity());
        }
    }

    @Override
    public void initView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22363, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        handoverTypes = new int[2];

        handoverTypes[0] = 12;

        handoverTypes[1] = 13;

        // Titles are looked up per type, so tabTitles[i] labels handoverTypes[i]; updateTabNums
        // later appends counts to these base titles.
        tabTitles = new String[handoverTypes.length];
        for (int i = 0; i < handoverTypes.length; i++) {
            tabTitles[i] = PickupTaskHelper.getStatusTitle(requireContext(), handoverTypes[i]);
        }

        createBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return handoverTypes.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return createTabFragment(handoverTypes[position]);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Runs for pages restored from saved state too, which skip getItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Putting again replaces any fragment stored earlier for this position, so the map
                // follows the live instance.
                fragmentsByPosition.put(position, fragment);
                if (fragment instanceof GeneralPickupTaskFragment) {
                    ((GeneralPickupTaskFragment) fragment).setHeaderListener(hasHeader -> {
                        // Only a change from the last seen value touches the tab bar, so repeated
                        // identical reports from either page leave the elevation alone.
                        if (isElevated != hasHeader) {
                            if (hasHeader) {
                                // A page with its own header gets a flat tab bar; a page without
                                // one gives the bar 4dp of elevation converted to pixels.
                                createBinding().tabLayout.setElevation(0);
                            } else {
                                createBinding().tabLayout.setElevation(ViewUtils.dp2px(requireContext(), 4.0F));
                            }
                            isElevated = hasHeader;
                        }
                    });
                }
                return fragment;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager treat every page as changed on
                // notifyDataSetChanged, so pages are rebuilt and instantiateItem refreshes the map
                // and listeners.
                return POSITION_NONE;
            }
        });

        // A limit equal to the tab count keeps both pages alive off screen, so swiping does not
        // destroy either.
        createBinding().viewPager.setOffscreenPageLimit(handoverTypes.length);
        createBinding().tabLayout.setViewPager(createBinding().viewPager);

        // The tab bar shows the base titles without counts until the first ToHandoverNumsEntity
        // arrives.
        createBinding().tabLayout.setTabs(tabTitles);
        createBinding().viewPager.setCurrentItem(0, true);
    }

    @Override
    public String getPageId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22369, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return PickupHelper.getFmTaskTag(pickupTaskType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22362, new Class[]{Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pickupTaskType = getArguments().getInt("pickup_task_type", -4);
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22364, new Class[]{BaseEvent.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (event instanceof ToHandoverNumsEntity) {
            updateTabNums((ToHandoverNumsEntity) event);
        }
    }

    public final void updateTabNums(ToHandoverNumsEntity event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22365, new Class[]{ToHandoverNumsEntity.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Relies on handoverTypes and tabTitles set by initView. Each call builds fresh titles
        // from the base ones, so counts never pile up.
        handoverCounts = new int[handoverTypes.length];
        String[] titles = new String[tabTitles.length];
        for (int i = 0; i < handoverCounts.length; i++) {
            final int count = event.getCountByType(handoverTypes[i]);
            // For example, a base title X with a count of 3 for that type becomes X (3).
            titles[i] = tabTitles[i] + " (" + count + ")";
            Logger2.info("ToHandoverTabFragment", "updateHandoverTabNums titles: " + titles[i]);
        }
        createBinding().tabLayout.setTitles(titles);
    }
}
