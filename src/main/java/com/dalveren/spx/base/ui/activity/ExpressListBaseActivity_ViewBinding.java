/*
 * Connects ExpressListBaseActivity's view fields and click handlers to a given view tree, and
 * undoes that in unbind. The constructor looks up each required view by id, fills the target's
 * fields and routes taps on btn_scan and civ_portrait to target.onClick through debouncing
 * listeners. It keeps those two views so that unbind can detach their listeners. unbind clears the
 * target's fields and works only once.
 */
package com.dalveren.spx.base.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public class ExpressListBaseActivity_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Non-null from construction until unbind; unbind sets it to null, which also marks the binder
	 * as cleared.
	 */
	public ExpressListBaseActivity target;

	public View fabScanView;

	public View portraitView;

	@UiThread
	public ExpressListBaseActivity_ViewBinding(ExpressListBaseActivity target, View source) {
		this.target = target;

		// Each required lookup fails with an error naming the quoted field when the id is missing
		// from source or the view has the wrong type.
		target.mCustomTitle = Utils.findRequiredViewAsType(source, ViewIds.layout_header, "field 'mCustomTitle'", CustomExpandableTitle.class);
		target.mSlideTab = Utils.findRequiredViewAsType(source, ViewIds.fixed_tab, "field 'mSlideTab'", SlidingTabLayout.class);
		target.vpExpress = Utils.findRequiredViewAsType(source, ViewIds.vp_express, "field 'vpExpress'", ViewPager.class);
		View view;
		view = Utils.findRequiredView(source, ViewIds.btn_scan, "field 'mFabScan' and method 'onClick'");
		target.mFabScan = Utils.castView(view, ViewIds.btn_scan, "field 'mFabScan'", FloatingActionButton.class);
		fabScanView = view;
		// The debouncing listener filters rapid repeat taps; both listeners call the same
		// target.onClick, whose base version ignores the btn_scan id, so a scan tap has an effect
		// only if a subclass overrides onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mSplitLine = Utils.findRequiredView(source, ViewIds.split_line, "field 'mSplitLine'");

		// civ_portrait is bound only for its click; no field of the target receives it.
		view = Utils.findRequiredView(source, ViewIds.civ_portrait, "method 'onClick'");
		portraitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12818, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		ExpressListBaseActivity target = this.target;
		// A second unbind finds target already null and throws, so each binder can be unbound at
		// most once.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mCustomTitle = null;
		target.mSlideTab = null;
		target.vpExpress = null;
		target.mFabScan = null;
		target.mSplitLine = null;

		// The listeners capture the target, so clearing them stops the views from keeping the
		// activity reachable.
		fabScanView.setOnClickListener(null);
		fabScanView = null;
		portraitView.setOnClickListener(null);
		portraitView = null;
	}
}
