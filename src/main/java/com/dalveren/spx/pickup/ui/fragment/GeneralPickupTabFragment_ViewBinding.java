/*
 * Binds the two views of GeneralPickupTabFragment, the tab strip and the view pager, by looking
 * them up in the given root view when constructed, and clears them again in unbind. Construction
 * must come before unbind, and unbind may succeed only once per binding, because a second call
 * finds target null and throws.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.HorizontalTab;
import com.dalveren.spx.base.widget.NoScrollViewPager;

import butterknife.internal.Utils;

import com.dalveren.spx.pickup.IdRes2;

public class GeneralPickupTabFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GeneralPickupTabFragment target;

    @UiThread
    public GeneralPickupTabFragment_ViewBinding(GeneralPickupTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name only goes into that error message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, IdRes2.tab_layout, "field 'mTabLayout'", HorizontalTab.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, IdRes2.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When PatchProxy reports a patch for this method, the patch runs instead and the fields
        // are left bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GeneralPickupTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
