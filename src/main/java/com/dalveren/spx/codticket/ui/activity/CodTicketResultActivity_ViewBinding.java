/*
 * Connects CodTicketResultActivity's six view fields to views in an inflated layout and clears
 * them again. The constructor looks up each required view in the source view and stores it in the
 * target's field. unbind nulls those fields and the target reference, and a second call throws.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.codticket.ResourceIds;

/**
 * ButterKnife.bind finds this class by the activity's name plus the _ViewBinding suffix and
 * returns it as the Unbinder the activity stores.
 */
public class CodTicketResultActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CodTicketResultActivity target;

    @UiThread
    public CodTicketResultActivity_ViewBinding(CodTicketResultActivity target2, View source) {
        this.target = target2;
        target2.mCommonTitle = Utils.findRequiredViewAsType(source, ResourceIds.common_title, "field 'mCommonTitle'", CommonTitle.class);
        target2.mIvStatus = Utils.findRequiredViewAsType(source, ResourceIds.iv_status, "field 'mIvStatus'", ImageView.class);
        target2.mTvTicketStatus = Utils.findRequiredViewAsType(source, ResourceIds.tv_ticket_status, "field 'mTvTicketStatus'", TextView.class);
        target2.mTvDesc = Utils.findRequiredViewAsType(source, ResourceIds.tv_desc, "field 'mTvDesc'", TextView.class);
        target2.mTvPositive = Utils.findRequiredViewAsType(source, ResourceIds.tv_positive, "field 'mTvPositive'", TextView.class);
        target2.mTvNegative = Utils.findRequiredViewAsType(source, ResourceIds.tv_negative, "field 'mTvNegative'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes the unbinder one-shot: a second call finds null and throws
        // instead of silently doing nothing.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 987, new Class[0], void.class).isSupported) {
            return;
        }
        CodTicketResultActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mCommonTitle = null;
            target2.mIvStatus = null;
            target2.mTvTicketStatus = null;
            target2.mTvDesc = null;
            target2.mTvPositive = null;
            target2.mTvNegative = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
