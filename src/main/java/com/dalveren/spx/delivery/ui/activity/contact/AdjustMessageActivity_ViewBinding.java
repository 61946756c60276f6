/*
 * Connects an AdjustMessageActivity to the views of its layout and later disconnects them,
 * following Butter Knife's Unbinder contract. The constructor looks up each view by id, casts it
 * to the type of the activity field and stores it there. It also routes taps on the confirm button
 * to the activity's onConfirmClicked through a debouncing listener. unbind is meant to run once
 * after construction: it nulls every bound field, removes the click listener and drops the target,
 * and a second call throws.
 */
package com.dalveren.spx.delivery.ui.activity.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.dalveren.spx.delivery.ViewIds;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdjustMessageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdjustMessageActivity target;
    /**
     * Kept apart from the activity's mBtnConfirm field so that unbind can still reach the button
     * to remove its listener after that field has been nulled.
     */
    public View viewBtnConfirm;

    @Override
    @CallSuper
    public void unbind() {
        // The body runs only when no Robust patch reports this call as supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6344, new Class[0], Void.TYPE).isSupported) {
            AdjustMessageActivity adjustMessageActivity = this.target;
            if (adjustMessageActivity != null) {
                this.target = null;
                adjustMessageActivity.mCommonTitle = null;
                adjustMessageActivity.mTvTrackingNumber = null;
                adjustMessageActivity.mTvBuyerName = null;
                adjustMessageActivity.mTvBuyerPhone = null;
                adjustMessageActivity.mEtContent = null;
                adjustMessageActivity.mTvContentCount = null;
                adjustMessageActivity.mBtnConfirm = null;
                // The anonymous listener captures the activity, so clearing it stops the button
                // from keeping the activity reachable.
                this.viewBtnConfirm.setOnClickListener(null);
                this.viewBtnConfirm = null;
                return;
            }
            // Reached when target is already null, which happens on a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @UiThread
    public AdjustMessageActivity_ViewBinding(AdjustMessageActivity adjustMessageActivity, View view) {
        this.target = adjustMessageActivity;
        adjustMessageActivity.mCommonTitle = Utils.findViewAsType(view, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        adjustMessageActivity.mTvTrackingNumber = Utils.findViewAsType(view, ViewIds.tv_tracking_number, "field 'mTvTrackingNumber'", TextView.class);
        adjustMessageActivity.mTvBuyerName = Utils.findViewAsType(view, ViewIds.tv_buyer_name, "field 'mTvBuyerName'", TextView.class);
        adjustMessageActivity.mTvBuyerPhone = Utils.findViewAsType(view, ViewIds.tv_buyer_phone, "field 'mTvBuyerPhone'", TextView.class);
        adjustMessageActivity.mEtContent = Utils.findViewAsType(view, ViewIds.et_content, "field 'mEtContent'", EditText.class);
        adjustMessageActivity.mTvContentCount = Utils.findViewAsType(view, ViewIds.tv_content_count, "field 'mTvContentCount'", TextView.class);
        // Looked up as a plain View first because the same view feeds both the field and the click
        // binding; the description names both for Butter Knife's error messages.
        View confirm = Utils.findView(view, ViewIds.btn_confirm, "field 'mBtnConfirm' and method 'onConfirmClicked'");
        adjustMessageActivity.mBtnConfirm = Utils.castView(confirm, ViewIds.btn_confirm, "field 'mBtnConfirm'", Button.class);
        this.viewBtnConfirm = confirm;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onConfirmClicked once.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                adjustMessageActivity.onConfirmClicked(view);
            }
        });
    }
}
