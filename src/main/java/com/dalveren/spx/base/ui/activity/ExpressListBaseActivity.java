/*
 * Base for express list screens that share one layout with a header title, sliding tabs, a view
 * pager, a scan button and a split line, whose fields are filled by
 * ExpressListBaseActivity_ViewBinding. Each onResume reloads the account portrait into the title.
 * A tap on the portrait or the drawer area opens the side drawer and records an "account" event.
 * The notification menu tag opens the notification list. initViews wires the title's drawer clicks
 * to the same onClick and then builds the title menus.
 */
package com.dalveren.spx.base.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.notification.NotificationListActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

import java.util.ArrayList;

public abstract class ExpressListBaseActivity extends ExpressBaseActivity {

	public static ChangeQuickRedirect changeQuickRedirect;

	@BindView(ViewIds.layout_header)
	public CustomExpandableTitle mCustomTitle;
	@BindView(ViewIds.fixed_tab)
	public SlidingTabLayout mSlideTab;
	@BindView(ViewIds.vp_express)
	public ViewPager vpExpress;
	@BindView(ViewIds.btn_scan)
	public FloatingActionButton mFabScan;
	@BindView(ViewIds.split_line)
	public View mSplitLine;

	/**
	 * Neither tab array is filled or read in this class.
	 */
	public String[] tabTitles;
	public ArrayList<String> tabNames = new ArrayList<>();

	public void refreshPortrait() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12815, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		String img = AccountManager.getInstance().getImg();
		// The portrait address is RuntimeInfo.deviceInfo with the account image path appended.
		String url = RuntimeInfo.deviceInfo + img;
		// Only the image path is checked for emptiness, not the joined address, and the load is
		// skipped once the activity is no longer alive.
		if (!TextUtils.isEmpty(img) && CommonUtils.isActivityAlive(this)) {
			ImageLoaderUtils.loadUrl(this, url, mCustomTitle.getIvPortrait());
		}
	}

	@Override
	@CallSuper
	public void onMenuClick(final View view, final String tag) {
		if (PatchProxy.proxy(new Object[]{view, tag}, this, changeQuickRedirect, false, 12817, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The parent handles every tag first; this switch adds only the "menu_notification" case
		// and ignores any other tag.
		super.onMenuClick(view, tag);
		switch (tag) {
			case "menu_notification":
				NotificationListActivity.start(this);
				trackPageEvent("notification");
				break;
		}
	}

	@Override
	public CustomExpandableTitle getTitleBar() {
		return mCustomTitle;
	}

	@Override
	public int getLayoutResId() {
		return LayoutIds.activity_express_list_new;
	}

	@OnClick
	public void onClick(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12813, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		int id = view.getId();
		// civ_portrait taps come from the view binder and cl_drawer taps from the title's drawer
		// listener set in initViews; any other id, such as btn_scan, falls through and does
		// nothing here.
		if (id == ViewIds.civ_portrait || id == ViewIds.cl_drawer) {
			// 打开侧边栏
			if (drawerLayout == null) {
				// The drawer is set up lazily on the first tap; the second null check covers the
				// case where initDrawer still leaves drawerLayout null.
				initDrawer();
			}
			if (drawerLayout != null) {
				drawerLayout.openDrawer(Gravity.START);
			}
			// 打开侧边栏点击事件
			trackPageEvent("account");
		}
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12814, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		// Runs after super.onResume, so the portrait is refreshed on every return to the page, for
		// example after the account image changes elsewhere.
		refreshPortrait();
	}

	@Override
	public void initViews() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12816, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// The title's drawer clicks go to onClick, which opens the drawer for the cl_drawer id.
		mCustomTitle.setDrawerClickListener(this::onClick);
		initTitleMenus();
	}
}
