/*
 * Binds the recycler view and the common title of a SelectMessageTemplateActivity from its layout
 * and clears them again, following Butter Knife's Unbinder contract. The constructor stores each
 * looked-up view on the activity. unbind nulls both fields and the target, and throws if called a
 * second time.
 */
package com.dalveren.spx.delivery.ui.activity.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.delivery.ViewIds;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import butterknife.internal.Utils;

public class SelectMessageTemplateActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SelectMessageTemplateActivity target;

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The body runs only when no Robust patch reports unbind as supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6360, new Class[0], Void.TYPE).isSupported) {
            SelectMessageTemplateActivity selectMessageTemplateActivity = this.target;
            if (selectMessageTemplateActivity != null) {
                this.target = null;
                selectMessageTemplateActivity.mRecyclerView = null;
                selectMessageTemplateActivity.mCommonTitle = null;
                return;
            }
            // A repeated unbind finds target already null and fails loudly.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @UiThread
    public SelectMessageTemplateActivity_ViewBinding(SelectMessageTemplateActivity selectMessageTemplateActivity, View view) {
        this.target = selectMessageTemplateActivity;
        // Each lookup is cast to the declared type of the field, and the description string names
        // the field for Butter Knife's error messages.
        selectMessageTemplateActivity.mRecyclerView = Utils.findViewAsType(view, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        selectMessageTemplateActivity.mCommonTitle = Utils.findViewAsType(view, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    }
}
