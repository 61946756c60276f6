/*
 * Binds the offline quick-pickup hint text view onto the fragment, on top of the views the base
 * binding class binds, and clears it again on unbind. The constructor runs on the UI thread and
 * calls the base constructor first. Each binding may be unbound only once.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.ui.fragment.BaseCheckableFragment_ViewBinding;

public class CheckableQuickPickupTaskFragment_ViewBinding extends BaseCheckableFragment_ViewBinding {
    // Robust hot-patch hook; a loaded patch may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;
    public CheckableQuickPickupTaskFragment target3;

    @UiThread
    public CheckableQuickPickupTaskFragment_ViewBinding(CheckableQuickPickupTaskFragment target, View source) {
        super(target, source);
        this.target3 = target;

        // ButterKnife throws here if the layout has no view with this id, so a missing hint view
        // fails when binding rather than later.
        target.mTvOfflineQuickPickupHint = Utils.findRequiredViewAsType(source, ViewIds.tv_offline_quick_pickup_hint, "field 'mTvOfflineQuickPickupHint'", TextView.class);
    }

    @Override
    public void unbind() {

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24933, new Class[0], Void.TYPE).isSupported) {
            CheckableQuickPickupTaskFragment fragment = this.target3;
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Nulling the target before clearing means a second unbind reaches the exception
                // above instead of touching the fragment again.
                this.target3 = null;
                fragment.mTvOfflineQuickPickupHint = null;
                super.unbind();
            }
        }
    }
}
