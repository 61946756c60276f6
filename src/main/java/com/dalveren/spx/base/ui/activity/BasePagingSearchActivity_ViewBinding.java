/*
 * Binds BasePagingSearchActivity's view fields: the constructor looks up each id in source and
 * assigns the matching field, and unbind clears the target reference and then every field.
 * ButterKnife's Utils.findRequiredViewAsType throws when a view is missing or of another type,
 * naming the quoted field, so the layout must contain all of these ids.
 */
package com.dalveren.spx.base.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class BasePagingSearchActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; set to null by unbind.
     */
    public BasePagingSearchActivity target;
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public BasePagingSearchActivity_ViewBinding(BasePagingSearchActivity target,
                                                View source) {
        // Kept so unbind can clear the same activity's fields later.
        this.target = target;

        target.mContainerInput = Utils.findRequiredViewAsType(source, ViewIds.container_input, "field 'mContainerInput'", ViewGroup.class);
        target.mEtSearchInput = Utils.findRequiredViewAsType(source, ViewIds.et_search_input, "field 'mEtSearchInput'", EditText.class);
        target.mIvClearInput = Utils.findRequiredViewAsType(source, ViewIds.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        target.mIvScan = Utils
                .findRequiredViewAsType(source, ViewIds.iv_scan, "field 'mIvScan'", ImageView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, ViewIds.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mContainerResult = Utils.findRequiredViewAsType(source, ViewIds.container_result, "field 'mContainerResult'", ViewGroup.class);
        // This field is a plain View, so it uses findRequiredView without a type check.
        target.mRlResultHeader = Utils.findRequiredView(source, ViewIds.rl_result_header, "field 'mRlResultHeader'");
        target.mTvResultHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_result_header, "field 'mTvResultHeader'", TextView.class);

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, ViewIds.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);

        target.mContainerEmptyScan = Utils.findRequiredViewAsType(source, ViewIds.container_empty, "field 'mContainerEmptyScan'", ViewGroup.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, ViewIds.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, ViewIds.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12664, new Class[0], void.class).isSupported) {
            return;
        }
        BasePagingSearchActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, because target was cleared by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.mContainerInput = null;
        target.mEtSearchInput = null;
        target.mIvClearInput = null;
        target.mIvScan = null;
        target.mTvCancel = null;

        target.mContainerResult = null;
        target.mRlResultHeader = null;
        target.mTvResultHeader = null;

        target.mSwipeRefreshLayout = null;
        target.mRvSearchResult = null;

        target.mContainerEmptyScan = null;
        target.mIvEmpty = null;
        target.mTvEmpty = null;
    }
}
