/*
 * Connects the heat-map activity's layout to its fields and click handling. The constructor looks
 * up six display views and stores them directly in the activity's fields. It then looks up five
 * clickable views, keeps them in this object's own fields, and routes every click to the
 * activity's single onViewClicked method. unbind undoes all of this in one pass: it nulls the
 * activity's view fields, detaches each listener and drops its own references. Construction must
 * therefore come before unbind, and unbind may run only once.
 */
package com.dalveren.spx.p2p.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class P2PHeatMapActivity_ViewBinding implements Unbinder {
	/**
	 * Patch hook read by PatchProxy. When a patch reports unbind as supported, the original body
	 * is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The target activity. It stays non-null from construction until unbind, which uses null as
	 * the sign that bindings were already cleared.
	 */
	public P2PHeatMapActivity activity;

	/**
	 * The five click sources are kept here rather than on the activity so that unbind can remove
	 * their listeners.
	 */
	public View refreshFab;
	public View locationFab;
	public View routeButton;
	public View selectTimeLayout;
	public View tipButton;

	@UiThread
	public P2PHeatMapActivity_ViewBinding(final P2PHeatMapActivity target, View view) {
		this.activity = target;

		// findRequiredViewAsType throws if the id is missing from the tree or the view has another
		// type. The quoted text names the field in that error.
		target.mCommonTitle = Utils.findRequiredViewAsType(view, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
		target.mClLocationContainer = Utils.findRequiredViewAsType(view, ViewIds.cl_location_container, "field 'mClLocationContainer'", ConstraintLayout.class);
		target.mUpdateTime = Utils.findRequiredViewAsType(view, ViewIds.tv_update_time, "field 'mUpdateTime'", TextView.class);
		target.mAddress = Utils.findRequiredViewAsType(view, ViewIds.location_address, "field 'mAddress'", TextView.class);
		target.mDensityTitle = Utils.findRequiredViewAsType(view, ViewIds.order_density, "field 'mDensityTitle'", TextView.class);
		target.mDensity = Utils.findRequiredViewAsType(view, ViewIds.density, "field 'mDensity'", TextView.class);

		refreshFab = Utils.findRequiredView(view, ViewIds.fab_refresh, "method 'onViewClicked'");
		// DebouncingOnClickListener filters out repeated clicks that arrive in quick succession.
		// All five views share the same activity handler, which must tell them apart by the view
		// it is passed.
		refreshFab.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		locationFab = Utils.findRequiredView(view, ViewIds.fab_location, "method 'onViewClicked'");
		locationFab.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		routeButton = Utils.findRequiredView(view, ViewIds.btn_route, "method 'onViewClicked'");
		routeButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		selectTimeLayout = Utils.findRequiredView(view, ViewIds.ll_select_time, "method 'onViewClicked'");
		selectTimeLayout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		tipButton = Utils.findRequiredView(view, ViewIds.btn_tip, "method 'onViewClicked'");
		tipButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		// Patch hook: if a patch takes over, none of the clearing below runs.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16029, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		P2PHeatMapActivity target = this.activity;
		// A second unbind finds activity already null and throws instead of silently succeeding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// The reference is cleared first, so the null check above marks this binding as used
			// up.
			this.activity = null;

			target.mCommonTitle = null;
			target.mClLocationContainer = null;
			target.mUpdateTime = null;
			target.mAddress = null;
			target.mDensityTitle = null;
			target.mDensity = null;

			// Each listener is detached before the reference is dropped. Otherwise the view would
			// still hold the anonymous listener, which captures the activity.
			this.refreshFab.setOnClickListener(null);
			this.refreshFab = null;
			this.locationFab.setOnClickListener(null);
			this.locationFab = null;
			this.routeButton.setOnClickListener(null);
			this.routeButton = null;
			this.selectTimeLayout.setOnClickListener(null);
			this.selectTimeLayout = null;
			this.tipButton.setOnClickListener(null);
			this.tipButton = null;
		}
	}
}
