/*
 * Binds the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills the fields; unbind nulls them together with its own
 * fragment reference, so a second unbind throws IllegalStateException.
 */
package com.dalveren.spx.transport.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.R;

public class GeneralTransportOrderFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GeneralTransportOrderFragment fragment;

    @UiThread
    public GeneralTransportOrderFragment_ViewBinding(GeneralTransportOrderFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredView fails when the id is missing from the layout and names the quoted field
        // in its message; the AsType variants also check the view's class.
        fragment.mBgCheckbox = Utils.findRequiredView(source, R.id.bg_checkbox, "field 'mBgCheckbox'");

        fragment.mDividerCheckbox = Utils.findRequiredView(source, R.id.divider_checkbox, "field 'mDividerCheckbox'");

        fragment.mCbSortMode = Utils.findRequiredViewAsType(source, R.id.cb_sort_mode, "field 'mCbSortMode'", CheckBox.class);

        fragment.mCbToType = Utils.findRequiredViewAsType(source, R.id.cb_to_type, "field 'mCbToType'", CheckBox.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Patch hook: when a patch reports isSupported, the clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GeneralTransportOrderFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After this, the fragment's view fields are null, so any fragment callback that runs
            // later and touches these views must check for null, as the popup dismiss listeners
            // do.
            this.fragment = null;
            fragment.mBgCheckbox = null;
            fragment.mDividerCheckbox = null;
            fragment.mCbSortMode = null;
            fragment.mCbToType = null;
            fragment.mSwipeRefreshLayout = null;
            fragment.mRecyclerView = null;
        }
    }
}
