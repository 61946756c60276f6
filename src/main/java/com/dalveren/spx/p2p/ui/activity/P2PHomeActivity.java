/*
 * Hosts the P2P home screen. It has two tabs backed by a ViewPager of order-list or route-info
 * fragments, a portrait that opens the side drawer, a notification badge and an online or
 * auto-accept status icon. onCreate refreshes configs and registers push dispatchers, the
 * floating-window and push-popup managers, and an auto-accept config listener. onDestroy undoes
 * each of these and clears the order manager's cache, so the two lists must stay in step. Tab
 * choice and push payloads arrive as intent extras, and EventBus events rebuild the pages, update
 * the badge or toggle the red dot.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.push.PushIssueTicketInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.event.IntEvent;
import com.dalveren.spx.base.event.issue.IssueToggleEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.ui.activity.ExpressBaseActivity;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.PushPopupHelper;
import com.dalveren.spx.base.widget.FlexibleWidthHorizontalTab;
import com.dalveren.spx.base.widget.popup.PushPopupManager;
import com.dalveren.spx.p2p.bean.P2PAutoAcceptServerConfigInfo;
import com.dalveren.spx.p2p.bean.P2PPersonalConfigInfo;
import com.dalveren.spx.p2p.bean.push.P2PCommonPnBean;
import com.dalveren.spx.p2p.bean.push.P2PScheduleStrategyChangedEntity;
import com.dalveren.spx.p2p.event.P2PEmptyEvent;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.p2p.manager.P2PFloatingWindowManager;
import com.dalveren.spx.p2p.manager.P2POrderManager;
import com.dalveren.spx.p2p.ui.fragment.P2POrderListFragment;
import com.dalveren.spx.p2p.ui.fragment.P2PTodoRouteInfoFragment;
import com.dalveren.spx.ui.widget.CircleImageView;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2PHomeActivity extends ExpressBaseActivity {
	/**
	 * Patch hook shared by every method here. When a patch reports a method as supported, that
	 * method's body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Selected tab index, either 0 or 1. initViews and onNewIntent write it only after isValidTab
	 * passes, and initViews selects it as the starting tab.
	 */
	public int currentTab = 0;

	/**
	 * The index travels as the "tab_index" extra. initViews reads it on creation and onNewIntent
	 * reads it on later deliveries, and both ignore values outside 0 to 1.
	 */
	public static void startWithTab(Context context, @IntRange(from = 0L, to = 1L) int tabIndex) {
		if (PatchProxy.proxy(new Object[]{context, new Integer(tabIndex)}, null, changeQuickRedirect, true, 16038, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(context, P2PHomeActivity.class);
		intent.putExtra("tab_index", tabIndex);
		context.startActivity(intent);
	}

	/**
	 * The bean goes in as the "p2p_pn" extra. checkNotificationIntent reads it back with
	 * getSerializableExtra and passes it to the floating-window manager.
	 */
	public static void startFromPush(Context context, P2PCommonPnBean pn) {
		if (PatchProxy.proxy(new Object[]{context, pn}, null, changeQuickRedirect, true, 16037, new Class[]{Context.class, P2PCommonPnBean.class}, Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(context, P2PHomeActivity.class);
		intent.putExtra("p2p_pn", pn);
		context.startActivity(intent);
	}

	/**
	 * These views are set by P2PHomeActivity_ViewBinding and nulled by its unbind. Code that may
	 * run after unbind must check them first, as updatePersonalStatus does.
	 */
	@BindView(ViewIds.civ_portrait)
	public CircleImageView mCivPortrait;
	@BindView(ViewIds.view_red_dot)
	public View mRedDot;
	@BindView(ViewIds.iv_personal_status)
	public ImageView mIvPersonalStatus;
	@BindView(ViewIds.tv_dot_count)
	public TextView mTvNotificationCount;
	@BindView(ViewIds.iv_notification)
	public ImageView mIvNotification;

	@BindView(ViewIds.easy_tab)
	public FlexibleWidthHorizontalTab mEasyTab;
	@BindView(ViewIds.vp_express)
	public ViewPager mVpExpress;

	@Override
	public void updateNotificationBadge(int number) {
		if (PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 16049, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Three cases. A count above 99 shows the localized ninety-nine-plus string, 1 to 99 shows
		// the number itself, and zero or less hides the badge. For example, 150 shows the plus
		// text, 7 shows "7", and 0 or -3 hides it.
		if (number > 99) {
			mTvNotificationCount.setVisibility(View.VISIBLE);
			mTvNotificationCount.setText(mTvNotificationCount.getContext().getString(StringResourceIds.ninety_nine_plus));
		} else if (number > 0) {
			mTvNotificationCount.setVisibility(View.VISIBLE);
			mTvNotificationCount.setText(String.valueOf(number));
		} else {
			mTvNotificationCount.setVisibility(View.GONE);
		}
	}

	@Override
	public void setupStatusBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16041, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// These layout flags let content draw under the status bar, which is made transparent
		// next. The light status bar call is limited to API 23 (M) and above, the level where that
		// mode was introduced.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ViewUtils.setLightStatusBar(this);
		}
	}

	@Override
	@Nullable
	public int[] getProofTypes() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16044, new Class[0], int[].class);
		if (proxy.isSupported) {
			return (int[]) proxy.result;
		}
		// Three combined proof types, built by pairing first codes 1, 2 and 3 with the same second
		// code 3 through combineTypes.
		return new int[]{
				ProofRuleConfigModel.combineTypes(1, 3),
				ProofRuleConfigModel.combineTypes(2, 3),
				ProofRuleConfigModel.combineTypes(3, 3)};
	}

	public final void checkNotificationIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 16045, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null intent, or one without a "p2p_pn" extra, returns after at most a log line, so
		// ordinary launches pass through with no effect.
		if (intent == null) {
			return;
		}
		P2PCommonPnBean pn = (P2PCommonPnBean) intent.getSerializableExtra("p2p_pn");
		LegacyLogUtils.logWarn("checkFromNotification pn=" + pn);
		if (pn == null) {
			return;
		}
		// The manager receives this activity along with the bean.
		P2PFloatingWindowManager.getInstance().onPnReceived(this, pn);
	}

	/**
	 * One helper per activity instance. The issue-ticket dispatcher in onCreate uses it to show
	 * the popup over this screen.
	 */
	public PushPopupHelper ticketHandler = new PushPopupHelper();

	@Override
	public int getLayoutResId() {
		return LayoutIds.activity_p2p_home_new;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16039, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		// Configs are refreshed and the floating window is registered before the launch intent is
		// checked. That way a push bean arriving with the first launch is handed to an already
		// registered manager.
		ConfigManager.getInstance().refreshAllConfigs();
		P2PFloatingWindowManager.getInstance().register(getApplication());
		checkNotificationIntent(getIntent());

		// The listener comes from a field, so the exact same instance can be removed in onDestroy.
		P2PAutoAcceptManager.getInstance().addOnConfigChangedListener(configChangedListener);
		P2PAutoAcceptManager.getInstance().subscribeAcceptPossible();

		PushPopupManager.getInstance().register(getApplication());
		// Each registerDispatcher call keys a handler by push type string. onDestroy must
		// unregister exactly the same keys, including every entry of PN_TYPES.
		PushDispatchManager.getInstance().registerDispatcher("p2p_schedule_strategy_changed", scheduleStrategyListener);
		// The P2P order pushes (offers, auto-accept, auto-release, status updates) go to the order manager's queues.
		for (String pnType : P2POrderManager.PN_TYPES) {
			// A new PnDispatcher is created for each type, built from that type's own string.
			PushDispatchManager.getInstance().registerDispatcher(pnType, new P2POrderManager.PnDispatcher(pnType));
		}
		PushDispatchManager.getInstance().registerDispatcher("issue_ticket_status_changed", new PushDispatchManager.PushDispatcher<PushIssueTicketInfo>() {
			@Override
			public boolean onDispatch(@Nullable PushIssueTicketInfo ticketInfo) {
				// Only tickets for which isP2PDriver(4) holds are claimed, by returning true. For
				// those, the unread ticket count is refreshed before the popup is shown. Null or
				// other tickets return false, so this screen leaves them unhandled.
				if (ticketInfo != null && ticketInfo.isP2PDriver(4)) {
					NotificationCountManager.getInstance().fetchTicketUnreadCount();
					ticketHandler.showIssueTicketPopup(P2PHomeActivity.this, ticketInfo);
					return true;
				}
				return false;
			}
		});
		ActivityLifecycleManager.createEnd(this);
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16047, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Cleanup here comes after super.onDestroy. It touches only the singletons and the
		// application, not this activity's views.
		super.onDestroy();
		P2PFloatingWindowManager.getInstance().unregister(getApplication());
		P2PAutoAcceptManager.getInstance().removeOnConfigChangedListener(configChangedListener);
		// The order cache is cleared when this screen is destroyed, so its order data does not
		// carry over to a later home screen instance.
		P2POrderManager.getInstance().clearCache();
		PushDispatchManager.getInstance().unregisterDispatcher("p2p_schedule_strategy_changed");
		PushDispatchManager.getInstance().unregisterDispatcher("issue_ticket_status_changed");
		for (String pnType : P2POrderManager.PN_TYPES) {
			PushDispatchManager.getInstance().unregisterDispatcher(pnType);
		}
		PushPopupManager.getInstance().unregister(getApplication());
	}

	/**
	 * Method reference bound to this activity. As a field initializer it is already set when
	 * onCreate runs, and the same object is used for both adding and removing the listener.
	 */
	public P2PAutoAcceptManager.OnConfigChangedListener configChangedListener = this::updatePersonalStatus;

	/**
	 * Static, so it holds no reference to the activity. The page count is the length of the titles
	 * array, but getItem knows only positions 0 and 1 and throws for any other, so the array must
	 * have at most two entries.
	 */
	private static class SupportPagerAdapter extends FragmentStatePagerAdapter {
		private String[] tabTitles;

		SupportPagerAdapter(FragmentManager fm, String[] tabTitles) {
			super(fm);
			this.tabTitles = tabTitles;
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					int p2pTodoMode = CacheAccess.AppSettings.getP2pTodoMode();
					if (p2pTodoMode == 1) {
						return P2PTodoRouteInfoFragment.newInstance();
					} else {
						return P2POrderListFragment.newInstance(1);
					}
				case 1:
					return P2POrderListFragment.newInstance(2);
				default:
					throw new IllegalArgumentException("P2P home page get wrong position: " + position);
			}
		}

		// Recreate every page when the data set changes
		@Override
		public int getItemPosition(@NonNull Object object) {
			return FragmentStatePagerAdapter.POSITION_NONE;
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}
	}

	/**
	 * Assigned in initViews and used without a null check in onMessageEvent, so a P2PEmptyEvent
	 * must arrive only after initViews has run.
	 */
	public FragmentStatePagerAdapter pagerAdapter;

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(BaseEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 16048, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base class handles the event first. The three instanceof checks are independent
		// rather than else-if, so an event matching several types runs each matching branch.
		super.onMessageEvent(event);
		if (event instanceof P2PEmptyEvent) {
			pagerAdapter.notifyDataSetChanged();
		}
		if (event instanceof IntEvent) {
			// For an IntEvent, getArg is taken as the unread count and follows the badge rules of
			// updateNotificationBadge.
			updateNotificationBadge(event.getArg());
		}
		if (event instanceof IssueToggleEvent) {
			mRedDot.setVisibility(((IssueToggleEvent) event).isEnabled() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 16043, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		if (intent != null) {
			// The default of -1 fails isValidTab, so an intent without "tab_index" keeps the
			// current tab. initViews instead defaults to 0.
			int tab = intent.getIntExtra("tab_index", -1);
			if (isValidTab(tab)) {
				currentTab = tab;
				mEasyTab.selectTab(tab, true);
			}
			// The push payload is checked whether or not a tab extra was present.
			checkNotificationIntent(intent);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 16040, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only request code 4102 is handled here, and other codes just reach the superclass. An
		// empty grantResults, which Android delivers for a cancelled request, counts as a denial.
		if (requestCode == 4102) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				LegacyLogUtils.logWarn("READ_PHONE_STATE granted");
			} else {
				// Asked after the denial. A false answer leads to the settings page, the only
				// remaining route to grant the permission.
				boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
				LegacyLogUtils.logWarn("READ_PHONE_STATE denied, shouldShowRationale=" + showRationale);
				if (!showRationale) {
					// 用户勾选了不再提示，引导去系统设置
					AppContextHolder.openAppSettings(this);
				}
			}
		}
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16046, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		// The portrait address is RuntimeInfo.deviceInfo concatenated with the account's image
		// path. It is reloaded on every resume, together with the personal config and notification
		// counts, so changes made on other screens show up on return.
		ImageLoaderUtils.loadUrl(this, RuntimeInfo.deviceInfo + AccountManager.getInstance().getImg(), mCivPortrait);
		P2PAutoAcceptManager.getInstance().refreshPersonalConfig();
		NotificationCountManager.getInstance().requestRefresh();
		ActivityLifecycleManager.resumeEnd(this);
	}

	public PushDispatchManager.PushDispatcher<P2PScheduleStrategyChangedEntity> scheduleStrategyListener = new PushDispatchManager.PushDispatcher<P2PScheduleStrategyChangedEntity>() {
		@Override
		public boolean onDispatch(@Nullable P2PScheduleStrategyChangedEntity scheduleStrategy) {
			if (scheduleStrategy != null) {
				// scheduleDirect moves the call to the main thread, whatever thread delivered the
				// push. The dispatcher returns true even for a null entity, so a null payload is
				// reported as handled without any action.
				AndroidSchedulers.mainThread().scheduleDirect(() -> P2PAutoAcceptManager.getInstance().onScheduleStrategyChanged(scheduleStrategy));
			}
			return true;
		}
	};

	public final boolean isValidTab(int tab) {
		// Accepts exactly 0 and 1, matching the two pages. The -1 default from onNewIntent and
		// every other value fail.
		return tab >= 0 && tab <= 1;
	}

	@Override
	public void initViews() {

		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16042, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Defaults to 0 when the extra is missing. An out-of-range value also leaves currentTab at
		// its initial 0.
		int tab = getIntent().getIntExtra("tab_index", 0);
		if (isValidTab(tab)) {
			currentTab = tab;
		}
		mCivPortrait.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16053, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			// The drawer is built lazily on the first portrait tap. The second check covers
			// initDrawer leaving drawerLayout unset, so the tap then does nothing instead of
			// failing.
			if (drawerLayout == null) {
				initDrawer();
			}
			if (drawerLayout != null) {
				drawerLayout.openDrawer(Gravity.START);
			}
		});

		// The titles must be built before the adapter, because the adapter's page count is the
		// length of this array. It replaces the empty two-slot array from the field initializer.
		tabTitles = new String[]{
				getString(StringResourceIds.title_p2p_to_do),
				getString(StringResourceIds.title_p2p_done)
		};

		pagerAdapter = new SupportPagerAdapter(getSupportFragmentManager(), tabTitles);
		mVpExpress.setAdapter(pagerAdapter);
		mEasyTab.setTabs(tabTitles);
		mEasyTab.setViewPager(mVpExpress);
		// The start tab is selected only after the pager is attached to the tab strip.
		mEasyTab.selectTab(currentTab, true);

		// Tapping either the bell or the badge opens the same notification list.
		mIvNotification.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16052, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			NotificationListActivity.start(this);
		});

		mTvNotificationCount.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16051, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			NotificationListActivity.start(this);
		});
		// The badge is seeded from the manager's current count, and then the ticket unread count
		// is requested.
		updateNotificationBadge(NotificationCountManager.getInstance().getUnreadCount());
		NotificationCountManager.getInstance().fetchTicketUnreadCount();
	}

	public String[] tabTitles = new String[2];

	@Override
	public CustomExpandableTitle getTitleBar() {
		return null;
	}

	public void updatePersonalStatus(@NonNull P2PPersonalConfigInfo personalConfig, @NonNull P2PAutoAcceptServerConfigInfo autoAcceptConfig, boolean serviceForceStop) {
		if (PatchProxy.proxy(new Object[]{personalConfig, autoAcceptConfig, new Byte(serviceForceStop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16050, new Class[]{P2PPersonalConfigInfo.class, P2PAutoAcceptServerConfigInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Returns early when unbind has already nulled the view, since config callbacks may still
		// arrive.
		if (mIvPersonalStatus == null) {
			return;
		}
		// Push disabled always shows the offline icon. With push enabled, the personal auto-accept
		// flag or the server's force flag gives the auto icon, and otherwise the manual icon. For
		// example, push on, personal auto-accept off and force on gives the auto icon.
		if (personalConfig.isPushEnable()) {
			if (personalConfig.isAutoAcceptEnable() || autoAcceptConfig.isForceAutoAccept()) {
				mIvPersonalStatus.setImageDrawable(getDrawable(DrawableRes2.ic_online_auto));
			} else {
				mIvPersonalStatus.setImageDrawable(getDrawable(DrawableRes2.ic_online_manual));
			}
		} else {
			mIvPersonalStatus.setImageDrawable(getDrawable(DrawableRes2.ic_offline));
		}
	}

	@Override
	public int getNextTabType(int functionType, boolean isPick) {
		// Only pick flows advance: 0 goes to 32 and 32 goes to 256. Every other type, and every
		// non-pick call, yields -1.
		if (isPick) {
			switch (functionType) {
				case 0:
					return 32;
				case 32:
					return 256;
				default:
					return -1;
			}
		}
		return -1;
	}

	@Override
	public String getPageName() {
		return "p2p_main_page";
	}

	@Override
	public void onRestart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16055, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Restart is bracketed between begin and end calls around the superclass.
		ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16054, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Start is bracketed the same way.
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}
}
