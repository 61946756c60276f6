/*
 * Wires the add-issue-ticket screen's views into the fields of an AddIssueTicketActivity and later
 * releases them. The constructor looks up each view by id under the given source root and stores
 * it on the target. For the issue-type and confirm views it also keeps its own reference and
 * installs a debounced click listener that forwards to target.onViewClicked. unbind must run once
 * after construction: it clears the target's view fields and detaches both listeners, and a second
 * call throws because the target reference is already gone.
 */
package com.dalveren.spx.base.ui.activity.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.PdaTextView;

public class AddIssueTicketActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances and handed to PatchProxy.proxy in unbind; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set here and nulled by unbind, which treats null as the sign that the bindings were already
     * cleared.
     */
    public AddIssueTicketActivity target;
    /**
     * Kept apart from target.mEtIssueType because unbind nulls that field but still needs this
     * view to remove its listener.
     */
    public View issueTypeView;
    public View confirmView;

    @UiThread
    public AddIssueTicketActivity_ViewBinding(final AddIssueTicketActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view has another
        // type, and quotes the description string in its message.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", CommonTitle.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, ViewIds.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvBuyerName = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_name, "field 'mTvBuyerName'", TextView.class);
        target.mTvBuyerAddress = Utils.findRequiredViewAsType(source, ViewIds.tv_buyer_address, "field 'mTvBuyerAddress'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.et_issue_type, "field 'mEtIssueType' and method 'onViewClicked'");
        target.mEtIssueType = Utils.castView(view, ViewIds.et_issue_type, "field 'mEtIssueType'", TextView.class);
        issueTypeView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so rapid repeat taps fire once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same method, so onViewClicked must tell issue type from
                // confirm by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.mEtRemark = Utils.findRequiredViewAsType(source, ViewIds.et_remark, "field 'mEtRemark'", EditText.class);
        target.mTvRemarkCount = Utils.findRequiredViewAsType(source, ViewIds.tv_remark_count, "field 'mTvRemarkCount'", TextView.class);
        target.mTvTakePhotoTip = Utils.findRequiredViewAsType(source, ViewIds.tv_take_photo_tip, "field 'mTvTakePhotoTip'", TextView.class);
        target.mTvNameRequiredMark = Utils.findRequiredViewAsType(source, ViewIds.tv_name_required_mark, "field 'mTvNameRequiredMark'", TextView.class);
        target.mTvRemarkRequiredMark = Utils.findRequiredViewAsType(source, ViewIds.tv_remark_required_mark, "field 'mTvRemarkRequiredMark'", TextView.class);
        target.mTvPhotoRequiredMark = Utils.findRequiredViewAsType(source, ViewIds.tv_photo_required_mark, "field 'mTvPhotoRequiredMark'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, ViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mShowImagesLayout = Utils.findRequiredViewAsType(source, ViewIds.image_picker_layout, "field 'mShowImagesLayout'", ShowImagesLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Robust hotfix hook: a patch may replace this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copied to a local before the field is nulled, so the view fields can still be cleared
        // through it.
        AddIssueTicketActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitle = null;
        target.mTvOrderNumber = null;
        target.mTvBuyerName = null;
        target.mTvBuyerAddress = null;
        target.mEtIssueType = null;
        target.mEtRemark = null;
        target.mTvRemarkCount = null;
        target.mTvTakePhotoTip = null;
        target.mTvNameRequiredMark = null;
        target.mTvRemarkRequiredMark = null;
        target.mTvPhotoRequiredMark = null;
        target.mTvConfirm = null;
        target.mShowImagesLayout = null;

        // Detaching lets the views drop the anonymous listeners, which capture the target
        // activity.
        issueTypeView.setOnClickListener(null);
        issueTypeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
