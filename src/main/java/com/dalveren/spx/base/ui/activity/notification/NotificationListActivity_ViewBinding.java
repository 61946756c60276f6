/*
 * Assigns the tab strip and view pager of a NotificationListActivity from its layout and clears
 * them again in unbind(). The constructor must run before unbind(), and unbind() may run only
 * once.
 */
package com.dalveren.spx.base.ui.activity.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public class NotificationListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NotificationListActivity target;

    @UiThread
    public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type, so setupViewPager
        // can rely on both fields being set.
        target.mSlideTab = Utils.findRequiredViewAsType(source, ViewIds.tab, "field 'mSlideTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13154,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NotificationListActivity target = this.target;
        // A null target marks a binding that was already cleared, so a second unbind() throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSlideTab = null;
        target.mViewPager = null;
    }
}
