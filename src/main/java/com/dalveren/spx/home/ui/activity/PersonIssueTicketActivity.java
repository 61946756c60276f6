/*
 * Shows the user's tickets in a tabbed pager, with a title-bar button that opens
 * SearchTicketOrderActivity. setupViews, called from onCreate, picks the tab titles from the
 * account's delivery-function flag. It then builds two PersonIssueTicketFragment pages created
 * with 1 and 2 and connects the pager to the tab strip. The number of titles, not the number of
 * fragments, decides how many pages exist, so without the delivery function only the first page is
 * shown and the tab strip is hidden. Each method first defers to PatchProxy and skips its body
 * when PatchProxy supports the call.
 */
package com.dalveren.spx.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.ArrayRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.databinding.DeliveryActivityCommontTabBinding;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.activity.ticket.SearchTicketOrderActivity;
import com.dalveren.spx.home.ui.fragment.PersonIssueTicketFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonIssueTicketActivity extends BaseViewBindingActivity<DeliveryActivityCommontTabBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PersonIssueTicketActivity() {
    }

    public static void start(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 19834, new Class[]{Context.class}, Void.TYPE).isSupported) {
            context.startActivity(new Intent(context, PersonIssueTicketActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle markers surround super.onCreate and the whole view setup.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19835, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            this.setupViews();
            ActivityLifecycleManager.createEnd(this);
        }
    }

    public final void setupViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19836, new Class[0], Void.TYPE).isSupported) {
            this.getBinding().commonTitle.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchTicketOrderActivity.start(PersonIssueTicketActivity.this);
                }
            });
            this.getBinding().commonTitle.setRightImageResource(DrawableRes2.ic_add);
            this.getBinding().commonTitle.setCenterTitle(StringResourceIds.my_ticket);
            this.getBinding().commonTitle.setShowBottomDivider(false);
            String[] titles;
            if (AccountManager.getInstance().isDeliveryFunction()) {
                titles = this.getResources().getStringArray(ArrayRes2.issue_ticket_title);
            } else {
                titles = new String[]{this.getResources().getStringArray(ArrayRes2.issue_ticket_title)[0]};
                this.getBinding().easyTab.setVisibility(View.GONE);
            }

            // Both fragments are created up front and kept here, so getItem returns the same
            // instance for a position each time. The list must hold at least as many entries as
            // there are titles, or getItem fails with an index error.
            final List<Fragment> fragments = new ArrayList<>();
            fragments.add(PersonIssueTicketFragment.newInstance(1));
            fragments.add(PersonIssueTicketFragment.newInstance(2));
            final String[] pageTitles = titles;
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
            // other pages stay at STARTED.
            this.getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return pageTitles.length;
                }

                // POSITION_NONE: pages are rebuilt whenever the data set changes
                @Override
                public int getItemPosition(@NonNull Object object) {
                    return -2;
                }
            });
            this.getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Turns refresh on for the page being selected, and nothing here turns it off
                    // for the page being left. The cast requires every list entry to be a
                    // PersonIssueTicketFragment.
                    LegacyLogUtils.logVerbose("issueTicket onPageSelected " + position);
                    ((PersonIssueTicketFragment) fragments.get(position)).setRefreshEnabled(true);
                }
            });
            // An offscreen limit equal to the page count keeps every created page alive, so
            // switching tabs does not destroy and rebuild the fragments.
            this.getBinding().viewPager.setOffscreenPageLimit(titles.length);
            // The tab strip gets the same titles array that sizes the adapter, so tabs and pages
            // stay one-to-one before the first tab is selected.
            this.getBinding().easyTab.setTabs(titles);
            this.getBinding().easyTab.setViewPager(this.getBinding().viewPager);
            this.getBinding().easyTab.setCurrentTab(0, true);
        }
    }

    @Override
    public void onRestart() {
        // Each lifecycle override puts its super call between a matching begin and end marker from
        // ActivityLifecycleManager.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19838, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19839, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19837, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }
}
