/*
 * Binds PickupToListActivity's title and RecyclerView fields to views found by id under a source
 * view, and nulls them again in unbind.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PickupToListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, so a second unbind call throws.
     */
    public PickupToListActivity target;

    @UiThread
    public PickupToListActivity_ViewBinding(PickupToListActivity target, View source) {
        this.target = target;

        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIdResources.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * No listeners are registered by this binding, so unbind only clears the target and the two
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,23811, new Class[]{},void.class).isSupported){
            return;
        }

        PickupToListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mCommonTitle = null;
            target.mRecyclerView = null;
        }
    }
}
