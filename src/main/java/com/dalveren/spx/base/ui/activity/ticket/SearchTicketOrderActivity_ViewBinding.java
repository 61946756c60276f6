/*
 * Wires SearchTicketOrderActivity's view fields and click handling to an inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and casts it
 * wherever the field has a narrower type. It also gives the clear, confirm and scan views a
 * debouncing listener that forwards to onViewClicked. Those three views are kept in fields so that
 * unbind can remove their listeners after it nulls the activity's view fields.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;

public class SearchTicketOrderActivity_ViewBinding implements Unbinder {
    public SearchTicketOrderActivity target;

    /**
     * Kept only so unbind can detach their click listeners; scanView has no matching field on the
     * activity.
     */
    public View clearInputView;
    public View confirmView;
    public View scanView;

    @UiThread
    public SearchTicketOrderActivity_ViewBinding(SearchTicketOrderActivity target, View view) {
        this.target = target;

        // The required-view lookups throw when the id is missing from the layout, and the given
        // description names the field or method involved.
        target.mEtSearchInput = Utils.findRequiredViewAsType(view, ViewIds.et_search_input, "field 'mEtSearchInput'", EditText.class);
        View view1 = Utils.findRequiredView(view, ViewIds.iv_clear_input, "field 'mIvClearInput' and method 'onViewClicked'");
        target.mIvClearInput = Utils.castView(view1, ViewIds.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        clearInputView = view1;
        // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so
        // rapid repeated taps turn into a single onViewClicked call.
        view1.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                }
        );
        target.mResultContainerView = Utils.findRequiredView(view, ViewIds.container_result, "field 'mResultContainerView'");
        target.mRlSearchResult = Utils.findRequiredView(view, ViewIds.rl_search_result, "field 'mRlSearchResult'");
        target.mTvSearchResult = Utils.findRequiredViewAsType(view, ViewIds.tv_search_result, "field 'mTvSearchResult'", TextView.class);
        target.mRvSearchResult = Utils.findRequiredViewAsType(view, ViewIds.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, ViewIds.tv_positive, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view2, ViewIds.tv_positive, "field 'mBtnConfirm'", PdaTextView.class);
        confirmView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                }
        );
        target.mCommonTitle = Utils.findRequiredViewAsType(view, ViewIds.common_title, "field 'mCommonTitle'", CommonTitle.class);
        target.mSearchHeader = Utils.findRequiredView(view, ViewIds.layout_header, "field 'mSearchHeader'");

        // The scan icon is bound only for its click handler, since the activity keeps no field for
        // it.
        scanView = Utils.findRequiredView(view, ViewIds.iv_scan, "method 'onViewClicked'");
        scanView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind throw instead of running
        // again on fields that are already cleared.
        SearchTicketOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEtSearchInput = null;
            target.mIvClearInput = null;
            target.mResultContainerView = null;
            target.mRlSearchResult = null;
            target.mTvSearchResult = null;
            target.mRvSearchResult = null;
            target.mBtnConfirm = null;
            target.mCommonTitle = null;
            target.mSearchHeader = null;
            // The listeners are removed so the kept views no longer reach the activity through
            // their click handlers.
            clearInputView.setOnClickListener(null);
            clearInputView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            scanView.setOnClickListener(null);
            scanView = null;
        }
    }
}
