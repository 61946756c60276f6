/*
 * Connects QuickPickupScanHistoryListActivity to its layout. The constructor looks up each
 * annotated view in the source view and stores it in the activity's fields. It also attaches click
 * listeners to the negative and positive buttons, which call back into the activity. unbind undoes
 * this once, clearing the fields and the listeners so the views no longer reference the activity.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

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

/**
 * Scanning details tab list and click submit activity view binding
 *
 */
public class QuickPickupScanHistoryListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    public QuickPickupScanHistoryListActivity target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been cleared.
     */
    public View negativeView;
    public View positiveView;

    @UiThread
    public QuickPickupScanHistoryListActivity_ViewBinding(
            final QuickPickupScanHistoryListActivity target, View source) {
        this.target = target;
        View view;

        // Each required lookup throws with a message naming the field when the id is absent from
        // the layout or the view has the wrong type, rather than leaving a null field.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mFixedTab = Utils.findRequiredViewAsType(source, ViewIdResources.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIdResources.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLlBtn = Utils.findRequiredViewAsType(source, ViewIdResources.ll_btn, "field 'mLlBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, ViewIdResources.tv_negative, "field 'mTvNegative' and method 'onNegativeClicked'");
        target.mTvNegative = Utils.castView(view, ViewIdResources.tv_negative, "field 'mTvNegative'", TextView.class);
        negativeView = view;
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled, so a quick double tap runs the handler once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onNegativeClicked(v);
                    }
                });
        view = Utils.findRequiredView(source, ViewIdResources.tv_positive, "field 'mTvPositive' and method 'onPositiveClicked'");
        target.mTvPositive = Utils.castView(view, ViewIdResources.tv_positive, "field 'mTvPositive'", TextView.class);
        positiveView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onPositiveClicked(v);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuickPickupScanHistoryListActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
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

        // Detaching the listeners drops the anonymous listeners' hold on the activity.
        negativeView.setOnClickListener(null);
        negativeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
