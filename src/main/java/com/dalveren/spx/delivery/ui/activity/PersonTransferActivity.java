/*
 * Shows two transfer lists, PersonTransferListFragment and ReceiverTransferListFragment, as pages
 * of a ViewPager driven by easyTab, with a title-bar action that opens the search screen. onCreate
 * sets up the pager and tabs, then shows a guide dialog only while a stored flag in
 * CacheAccess.AppSettings says it has not been shown. onDestroy dismisses that dialog if it is
 * still held. The lifecycle overrides report the begin and end of each phase to
 * ActivityLifecycleManager around the superclass call.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ArrayIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.StyleResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.databinding.DeliveryActivityCommontTabBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.delivery.ui.fragment.transfer.PersonTransferListFragment;
import com.dalveren.spx.delivery.ui.fragment.transfer.ReceiverTransferListFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

/**
 * Registered with ARouter under this path so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/delivery/PersonTransferActivity")
public class PersonTransferActivity extends BaseViewBindingActivity<DeliveryActivityCommontTabBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held so the confirm button and onDestroy can dismiss the dialog. It is null until the guide
     * is shown, and null again after onDestroy.
     */
    public FluentDialog transferGuideDialog;

    public final void showTransferGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set right after show(), so the guide appears on the first call only; later
        // calls do nothing while the flag stays set.
        if (!CacheAccess.AppSettings.isTransferGuideFlagsShown()) {
            transferGuideDialog = new FluentDialog(this, LayoutIds.dialog_transfer_guide, 0, StyleResourceIds.CustomNoDimDialog)
                    .setClickListener(ViewIds.tv_confirm, (view -> {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5563, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        transferGuideDialog.dismiss();
                    }));
            // These two hint strings are the parts of guide_transfer_detail that setHighlightText
            // marks out in the message view.
            String[] params = new String[]{getString(StringResourceIds.hint_as_transfer), getString(StringResourceIds.hint_as_receiver)};
            TextView tvMessage = transferGuideDialog.findViewById(ViewIds.tv_message);
            ViewUtils.setHighlightText(tvMessage, getString(StringResourceIds.guide_transfer_detail), params);
            transferGuideDialog.show();
            // The flag is marked only after show() returns, so a failure before that point leaves
            // the guide to appear on a later visit.
            CacheAccess.AppSettings.markTransferGuideFlagsShown();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5560, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
        // other page stays at STARTED.
        getBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return PersonTransferListFragment.newInstance();
                    case 1:
                        return ReceiverTransferListFragment.newInstance();
                    // getCount is 2, so the pager only asks for positions 0 and 1 and this null is
                    // not reached.
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            // POSITION_NONE makes the pager drop and recreate both fragments whenever
            // notifyDataSetChanged is called.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        // With only two pages, a limit of 2 keeps both fragments attached while the user switches
        // tabs.
        getBinding().viewPager.setOffscreenPageLimit(2);
        // Titles are taken in order from the transfer_title array and matched to pages 0 and 1.
        getBinding().easyTab.setTabs(getResources().getStringArray(ArrayIds.transfer_title));
        getBinding().easyTab.setViewPager(getBinding().viewPager);
        getBinding().easyTab.setCurrentTab(0, true);
        getBinding().commonTitle.setOnRightClickListener(view-> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5564, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            SearchTransferActivity.start(this);
        });
        // The guide is shown after the pager and tabs are ready and before createEnd, so it opens
        // over a built screen inside the create phase.
        showTransferGuide();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissing here keeps the dialog's window from outliving the activity. The null check
        // covers runs where the guide was never shown.
        if (transferGuideDialog != null) {
            transferGuideDialog.dismiss();
            transferGuideDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        // A fixed identifier for this screen, returned unchanged on every call.
        return "lm_transfer_trans_list_page";
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
