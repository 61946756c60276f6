/*
 * Connects SearchStationDialog's seven view fields to the views found by id inside a source view,
 * and clears them again on unbind. The constructor fills every field in one pass, and unbind may
 * run only once, since it nulls target and a second call throws.
 */
package com.dalveren.spx.home.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class SearchStationDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SearchStationDialog target;

    @UiThread
    public SearchStationDialog_ViewBinding(SearchStationDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error.
        target.mEtSearchInput = Utils.findRequiredViewAsType(source, HomeViewIds.et_search_input, "field 'mEtSearchInput'", EditText.class);
        target.mIvClearInput = Utils.findRequiredViewAsType(source, HomeViewIds.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, HomeViewIds.iv_close, "field 'mIvClose'", ImageView.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, HomeViewIds.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, HomeViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
        target.mClRecentSearch = Utils.findRequiredViewAsType(source, HomeViewIds.cl_recent_search, "field 'mClRecentSearch'", ConstraintLayout.class);
        target.mRvRecentSearch = Utils.findRequiredViewAsType(source, HomeViewIds.rv_recent_search, "field 'mRvRecentSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20899, new Class[0], void.class).isSupported) {
            return;
        }
        // target doubles as the bound flag: null means unbind already ran.
        SearchStationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the dialog's view fields are null, so its methods that use them must not run.
        target.mEtSearchInput = null;
        target.mIvClearInput = null;
        target.mIvClose = null;
        target.mRvSearchResult = null;
        target.mTvConfirm = null;
        target.mClRecentSearch = null;
        target.mRvRecentSearch = null;
    }
}
