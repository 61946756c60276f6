/*
 * Fills QuickPickupTaskActivity's three view fields from views found inside a given source view,
 * and clears them again on unbind.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public class QuickPickupTaskActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuickPickupTaskActivity target;

    @UiThread
    public QuickPickupTaskActivity_ViewBinding(QuickPickupTaskActivity target, View source) {
        this.target = target;

        target.mScCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.layout_header, "field 'mScCommonTitle'", ScCommonTitle.class);
        target.mEasyTab = Utils.findRequiredViewAsType(source, ViewIdResources.easy_tab, "field 'mEasyTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIdResources.vp_pick_up, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24257, new Class[0],
          void.class).isSupported) {
            return;
        }
        QuickPickupTaskActivity target = this.target;
        // A second unbind throws, since the first call clears target; the activity's onDestroy
        // calls it once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind is caught by the check above.
        this.target = null;

        target.mScCommonTitle = null;
        target.mEasyTab = null;
        target.mViewPager = null;
    }
}
