/*
 * Connects PickupScanHistoryListActivity's annotated fields and click handlers to the views under
 * a given root. The constructor looks up each required view, stores it on the activity, and routes
 * taps on the two buttons to onNegativeClicked and onPositiveClicked through debounced listeners.
 * unbind undoes all of this and may run only once.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class PickupScanHistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a released binding is recognised.
     */
    public PickupScanHistoryListActivity target;

    /**
     * Kept so that unbind can remove the click listeners.
     */
    public View negativeButton;
    public View positiveButton;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public PickupScanHistoryListActivity_ViewBinding(PickupScanHistoryListActivity target, View sources) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when a view is absent or of the
        // wrong type, so layout mismatches show up here.
        target.mCommonTitle = Utils.findRequiredViewAsType(sources, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mFixedTab = Utils.findRequiredViewAsType(sources, ViewIdResources.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(sources, ViewIdResources.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLlBtn = Utils.findRequiredViewAsType(sources, ViewIdResources.ll_btn, "field 'mLlBtn'", LinearLayout.class);
        View view1;
        view1 = Utils.findRequiredView(sources, ViewIdResources.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
        target.mTvNegative = Utils.castView(view1, ViewIdResources.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeButton = view1;
        // DebouncingOnClickListener ignores taps that follow too closely, so a rapid double tap
        // does not run the handler twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClicked(v);
            }
        });
        View view;
        view = Utils.findRequiredView(sources, ViewIdResources.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        target.mTvPositive = Utils.castView(view, ViewIdResources.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositiveClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23511, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        PickupScanHistoryListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitle = null;
        target.mFixedTab = null;
        target.mViewPager = null;
        target.mLlBtn = null;
        target.mTvNegative = null;
        target.mTvPositive = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        negativeButton.setOnClickListener(null);
        negativeButton = null;

        positiveButton.setOnClickListener(null);
        positiveButton = null;
    }
}
