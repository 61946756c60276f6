/*
 * Shows two request-list pages, transfer in and transfer out, as tabs in a view pager, and passes
 * this fragment's visibility changes on to whichever page is current. initView fills `fragments`
 * and installs an adapter that reads pages from it by position. onVisible and onInvisible index
 * the same list with the pager's current item, so they depend on initView having run first. Only
 * pages that are a BaseGrabTransferRequestListFragment receive updateVisibility calls.
 */
package com.dalveren.spx.delivery.ui.fragment.transfer.grab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.databinding.DeliveryFragmentGrabTransferTabBinding;

import java.util.ArrayList;
import java.util.List;

public class GrabTransferTabFragment extends BaseViewBindingFragment<DeliveryFragmentGrabTransferTabBinding> {

    public static Fragment newInstance() {
        return new GrabTransferTabFragment();
    }

    /**
     * Order must match the titles array in initView: index 0 is the transfer-in page, index 1 the
     * transfer-out page.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onInvisible() {
        super.onInvisible();
        // If `fragments` is still empty, get throws IndexOutOfBoundsException, so this relies on
        // initView having already filled the list.
        int currentItem = createBinding().viewPager.getCurrentItem();
        Fragment fragment = fragments.get(currentItem);
        if (fragment instanceof BaseGrabTransferRequestListFragment) {
            ((BaseGrabTransferRequestListFragment) fragment).updateVisibility(false);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        int currentItem = createBinding().viewPager.getCurrentItem();
        Fragment fragment = fragments.get(currentItem);
        if (fragment instanceof BaseGrabTransferRequestListFragment) {
            ((BaseGrabTransferRequestListFragment) fragment).updateVisibility(true);
        }
    }

    @Override
    public void initView() {
        super.initView();
        final String[] titles = {getString(DeliveryStringIds.transfer_in), getString(DeliveryStringIds.transfer_out)};
        fragments.add(GrabTransferInRequestListFragment.newInstance());
        fragments.add(GrabTransferOutRequestListFragment.newInstance());
        // With this behaviour only the displayed page is moved to the resumed state, and the other
        // page stays merely started.
        createBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager treat every page as changed on
                // notifyDataSetChanged, so it rebuilds them rather than reusing saved state.
                return POSITION_NONE;
            }
        });
        // With only two pages a limit of 2 keeps both alive, so switching tabs does not destroy
        // the other list.
        createBinding().viewPager.setOffscreenPageLimit(2);
        // Tab labels come from getPageTitle, so they follow the titles array.
        createBinding().tabLayout.setupWithViewPager(createBinding().viewPager);
    }
}
