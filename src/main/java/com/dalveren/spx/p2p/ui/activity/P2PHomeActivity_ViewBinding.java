/*
 * Binds the seven views of the P2P home layout into P2PHomeActivity's fields when constructed and
 * nulls them again in unbind. Unlike the heat-map binding it attaches no listeners, because the
 * activity installs its own click handlers in initViews. unbind therefore only clears fields, and
 * it may run only once.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FlexibleWidthHorizontalTab;
import com.dalveren.spx.ui.widget.CircleImageView;

public class P2PHomeActivity_ViewBinding implements Unbinder {
	/**
	 * Patch hook read by PatchProxy. When a patch reports unbind as supported, the original body
	 * is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays non-null until unbind. Null marks the bindings as already cleared.
	 */
	public P2PHomeActivity activity;

	@UiThread
	public P2PHomeActivity_ViewBinding(P2PHomeActivity target, View source) {
		activity = target;

		// Each lookup throws if the id is missing or the view has the wrong type, so the bound
		// layout must contain all seven ids.
		target.mCivPortrait = Utils.findRequiredViewAsType(source, ViewIds.civ_portrait, "field 'mCivPortrait'", CircleImageView.class);
		// The red dot is a plain View, so it is looked up without a type check.
		target.mRedDot = Utils.findRequiredView(source, ViewIds.view_red_dot, "field 'mRedDot'");
		target.mIvPersonalStatus = Utils.findRequiredViewAsType(source, ViewIds.iv_personal_status, "field 'mIvPersonalStatus'", ImageView.class);
		target.mTvNotificationCount = Utils.findRequiredViewAsType(source, ViewIds.tv_dot_count, "field 'mTvNotificationCount'", TextView.class);
		target.mIvNotification = Utils.findRequiredViewAsType(source, ViewIds.iv_notification, "field 'mIvNotification'", ImageView.class);
		target.mEasyTab = Utils.findRequiredViewAsType(source, ViewIds.easy_tab, "field 'mEasyTab'", FlexibleWidthHorizontalTab.class);
		target.mVpExpress = Utils.findRequiredViewAsType(source, ViewIds.vp_express, "field 'mVpExpress'", ViewPager.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16056, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		P2PHomeActivity target = activity;
		// A second unbind throws instead of silently succeeding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			activity = null;

			// From here on, activity code that may still run must treat these fields as possibly
			// null. updatePersonalStatus checks mIvPersonalStatus for this reason.
			target.mCivPortrait = null;
			target.mRedDot = null;
			target.mIvPersonalStatus = null;
			target.mTvNotificationCount = null;
			target.mIvNotification = null;
			target.mEasyTab = null;
			target.mVpExpress = null;
		}
	}
}
