/*
 * Binds the issue-ticket progress screen's views to an IssueTicketProgressActivity and releases
 * them later. The constructor finds each required view by id under source and assigns it to the
 * target's field. For four views (resolve, reply, reopen and order number) it also keeps its own
 * reference and attaches a debounced listener that forwards to target.onClick. unbind, called once
 * after construction, nulls every bound field, removes the four listeners and marks the binding
 * cleared, so calling it again throws IllegalStateException.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class IssueTicketProgressActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Acts as the cleared flag: set in the constructor, set to null by unbind.
     */
    public IssueTicketProgressActivity target;
    /**
     * These four references are still held after unbind nulls the target's fields, which is what
     * lets the listeners be removed afterwards.
     */
    public View resolveButtonView;
    public View replyView;
    public View reOpenView;
    public View orderNumberView;

    @UiThread
    public IssueTicketProgressActivity_ViewBinding(final IssueTicketProgressActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, ViewIds.iv_back, "field 'mIvBack'", ImageView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The btn_negative id feeds mResolveButton and btn_positive feeds mReply, so the id names
        // and field names differ here; a layout change must keep this pairing.
        view = Utils.findRequiredView(source, ViewIds.btn_negative, "field 'mResolveButton' and method 'onClick'");
        target.mResolveButton = Utils.castView(view, ViewIds.btn_negative, "field 'mResolveButton'", PdaTextView.class);
        resolveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the single onClick, which has to tell the clicked view
                // apart by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_positive, "field 'mReply' and method 'onClick'");
        target.mReply = Utils.castView(view, ViewIds.btn_positive, "field 'mReply'", PdaTextView.class);
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_reopen, "field 'mReOpen' and method 'onClick'");
        target.mReOpen = Utils.castView(view, ViewIds.btn_reopen, "field 'mReOpen'", PdaTextView.class);
        reOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up without a type check, so any view with this id is accepted, unlike the typed
        // lookups around it.
        target.mclButton = Utils.findRequiredView(source, ViewIds.cl_btn, "field 'mclButton'");
        target.mTvIssueTicketNumber = Utils.findRequiredViewAsType(source, ViewIds.tv_issue_ticket_number, "field 'mTvIssueTicketNumber'", TextView.class);
        // The order-number text is clickable as well as displayed, so it gets the same saved
        // reference and listener as the buttons.
        view = Utils.findRequiredView(source, ViewIds.tv_issue_order_number, "field 'mTvIssueOrderNumber' and method 'onClick'");
        target.mTvIssueOrderNumber = Utils.castView(view, ViewIds.tv_issue_order_number, "field 'mTvIssueOrderNumber'", TextView.class);
        orderNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvIssueTicketType = Utils.findRequiredViewAsType(source, ViewIds.tv_issue_ticket_type, "field 'mTvIssueTicketType'", TextView.class);
        target.mTvIssueSubmitTime = Utils.findRequiredViewAsType(source, ViewIds.tv_issue_ticket_submit_time, "field 'mTvIssueSubmitTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Robust hotfix hook: a patch may replace this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IssueTicketProgressActivity target = this.target;
        // A second unbind lands here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first; the local copy taken above is what the following assignments
        // go through.
        this.target = null;

        target.mIvBack = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mResolveButton = null;
        target.mReply = null;
        target.mReOpen = null;
        target.mclButton = null;
        target.mTvIssueTicketNumber = null;
        target.mTvIssueOrderNumber = null;
        target.mTvIssueTicketType = null;
        target.mTvIssueSubmitTime = null;

        // Each saved view drops its listener, so it no longer references the anonymous listener
        // that holds the target activity.
        resolveButtonView.setOnClickListener(null);
        resolveButtonView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        reOpenView.setOnClickListener(null);
        reOpenView = null;
        orderNumberView.setOnClickListener(null);
        orderNumberView = null;
    }

}
