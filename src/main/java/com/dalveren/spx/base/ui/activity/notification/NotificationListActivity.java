/*
 * Shows the user's notifications in a tabbed pager and adds an important tab in front when there
 * are unread pop-up notifications. onCreate binds the views, shows the loading state and asks the
 * account service for pop-up notifications on the io scheduler. The result decides
 * showImportantPage, which setupViewPager passes to buildTabTitles and to the adapter. The adapter
 * maps each pager position to a fragment through adjustPosition, so tab titles and fragment cases
 * must stay in the same order. unbinder is set in onCreate and released in onDestroy.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.notification.NotificationBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.fragment.notification.ImportantNotificationListFragment;
import com.dalveren.spx.base.ui.fragment.notification.NotificationListFragment;
import com.dalveren.spx.base.utils.AppDiffUtils;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/NotificationListActivity")
public class NotificationListActivity extends BaseActivity {
    
        public static void start(Context context) {
                if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13143, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, NotificationListActivity.class));
    }
    
        public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIds.tab)
    public SlidingTabLayout mSlideTab;
    @BindView(ViewIds.view_pager)
    public ViewPager mViewPager;
    /**
     * Titles in pager order, rebuilt on each setupViewPager call. getCount and getPageTitle both
     * read it, so the page count always equals its length.
     */
    public String[] tabTitles;
    /**
     * Returned by ButterKnife.bind in onCreate and unbound in onDestroy.
     */
    public Unbinder unbinder;
    
        // Without the important tab every page index moves up by one.
        public final int adjustPosition(int clickedPosition, boolean showImportantPage) {
        if (!showImportantPage) {
            return clickedPosition + 1;
        }
        return clickedPosition;
    }
    
        public void setupViewPager(final boolean showImportantPage) {
                if (PatchProxy.proxy(new Object[]{new Byte(showImportantPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13145, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The third tab's title depends on whether the wallet is supported for the user.
        String compensationText = AccountManager.getInstance().isWalletSupportedForUser() ? getString(StringResourceIds.title_wallet) : getString(StringResourceIds.compensation);
        tabTitles = buildTabTitles(compensationText, showImportantPage);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            
            @Override
            public int getCount() {
                return tabTitles.length;
            }
            
            @Override
            public Fragment getItem(int position) {
        // Example: with the important tab, position 0 gives type 0. Without it, position 0 gives
        // type 1, the all tab, and position 4 gives type 5, the ticket tab.
        int pageType = adjustPosition(position, showImportantPage);
                // The cases follow the order of buildTabTitles: 0 important, 1 all, 2 work, 3
                // compensation, 4 announcement, 5 ticket. The numbers passed to createWithPageType
                // differ from the case numbers.
                switch (pageType) {
                    case 0:
                        return ImportantNotificationListFragment.newInstance();
                    case 1:
                        return NotificationListFragment.createWithPageType(-1);
                    case 2:
                        return NotificationListFragment.createWithPageType(9);
                    case 3:
                        return NotificationListFragment.createWithPageType(6);
                    case 4:
                        return NotificationListFragment.createWithPageType(5);
                    case 5:
                        // Case 5 is reached only when the ticket tab exists. buildTabTitles adds
                        // that tab when COD tickets or external seller notifications are
                        // supported, and here the second of these picks the page type.
                        if (AppDiffUtils.isExternalSellerNotificationSupported()) {
                            return NotificationListFragment.createWithPageType(8);
                        }
                        return NotificationListFragment.createWithPageType(7);
                    // Any position past case 5 throws, so a new title in buildTabTitles needs a
                    // matching case here.
                    default:
                        throw new IllegalArgumentException("当前位置是不是忘记初始化了？");
                }
            }
            
            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
        return tabTitles[position];
            }
            
            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the ViewPager treat every page as changed whenever the
                // adapter data changes, so pages are rebuilt rather than kept.
                return POSITION_NONE;
            }
        });
        // An offscreen limit equal to the tab count keeps every page's fragment alive once it is
        // created, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mSlideTab.setViewPager(mViewPager, tabTitles);
        // The pager always opens on the first tab, which is the important tab when it is shown and
        // the all tab otherwise.
        mViewPager.setCurrentItem(0, true);
    }
    
        @Override
    public void onCreate(Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13144, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_notification_list);
        unbinder = ButterKnife.bind(this);
        // The loading state stays until the pop-up request completes and the subscriber has built
        // the pager.
        setLoadingVisible(true);
        // The pager is set up only inside this subscription, so no tabs appear until the request
        // returns or fails.
        addDisposables(ServiceProvider.getInstance().getAccountService().getPopUpNotifications(AccountManager.getInstance().getUid2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 13149, new Class[]{Throwable.class}, Result.class);
                    if (proxyResult.isSupported) {
                        return (Result<PagingResp<NotificationBean>>) proxyResult.result;
                    }
                    return new Result<>(null);
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 13148, new Class[]{Result.class}, Void.TYPE).isSupported) {
            return;
        }
        final boolean showImportantPage;
        // The important tab is shown only for a strict success whose list still has at least one
        // entry after filterUnreadNotifications. Any other result hides it.
        if (result.isStrictSuccess()) {
            showImportantPage = !ImportantNotificationRepository.getInstance().filterUnreadNotifications(NotificationListActivity.this, result.data.getList()).isEmpty();
        } else {
            showImportantPage = false;
        }
        setupViewPager(showImportantPage);
        setLoadingVisible(false);
                }));
        ActivityLifecycleManager.createEnd(this);
    }
    
        /**
         * This order decides which fragment each tab gets in getItem, so titles cannot be
         * reordered on their own. Example: with ticket support and the important tab, the result
         * is important, all, work, compensation, announcement, ticket, six entries; with neither,
         * it is four entries.
         */
        public final String[] buildTabTitles(final String compensationText, final boolean showImportantPage) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{compensationText, new Byte(showImportantPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13147, new Class[]{String.class, Boolean.TYPE}, String[].class);
        if (proxyResult.isSupported) {
            return (String[]) proxyResult.result;
        }
        List<String> titles = new ArrayList<>();
        titles.add(getString(StringResourceIds.all));
        titles.add(getString(StringResourceIds.notification_work));
        titles.add(compensationText);
        titles.add(getString(StringResourceIds.announcement));
        if (AppDiffUtils.isCodTicketSupported() || AppDiffUtils.isExternalSellerNotificationSupported()) {
            titles.add(getString(StringResourceIds.noti_tab_ticket));
        }
        if (showImportantPage) {
            // The important title is inserted at index 0 last, which shifts the others by one.
            // adjustPosition adds the same shift back when the tab is absent.
            titles.add(0, getString(StringResourceIds.important));
        }
        return titles.toArray(new String[0]);
    }
    
        @Override
    public void onDestroy() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // unbind() throws if the bindings were already cleared, so it must run only once per bind.
        unbinder.unbind();
    }
    
        @Override
    public String getPageName() {
        return "notification_page";
    }
    
        @Override
    public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13151, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
    
        @Override
    public void onRestart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }
    
        @Override
    public void onResume() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
