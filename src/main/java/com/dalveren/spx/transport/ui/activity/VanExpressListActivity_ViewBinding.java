/*
 * Binds the third right icon of VanExpressListActivity on top of the base list binding. The
 * constructor finds the required icon view and forwards its debounced clicks to
 * target.onViewClicked. unbind clears that listener and both references before running the base
 * unbind. A PatchProxy check at the start of unbind can return early and skip all of this.
 */
package com.dalveren.spx.transport.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.ExpressListBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.transport.ViewIds;

public class VanExpressListActivity_ViewBinding extends ExpressListBaseActivity_ViewBinding {

    /**
     * Passed to PatchProxy.proxy in unbind; when the proxy reports the call as supported, unbind
     * does nothing further.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public VanExpressListActivity target;

    public View thirdRightIconView;

    @UiThread
    public VanExpressListActivity_ViewBinding(VanExpressListActivity target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, ViewIds.iv_third_right_icon, "method 'onViewClicked'");
        this.thirdRightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3186, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        VanExpressListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.thirdRightIconView.setOnClickListener(null);
            thirdRightIconView = null;
            super.unbind();
        }
    }
}
