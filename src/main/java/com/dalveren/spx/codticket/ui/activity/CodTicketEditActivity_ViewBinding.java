/*
 * Butter Knife-style binder for CodTicketEditActivity. The constructor finds each view by resource
 * id in the given root and stores it in the activity's fields. It also attaches debounced click
 * listeners that send clicks on tv_cod_num, tv_submit and tv_submit_inner to the activity's
 * onViewClicked. unbind reverses this: it nulls every view field, detaches the three listeners and
 * drops the target, and it may run only once. The binder keeps its own references to the three
 * clickable views so that unbind can clear their listeners after the activity fields are gone.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class CodTicketEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public CodTicketEditActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners; the activity
     * holds the same instances, cast to TextView.
     */
    public View tvCodNumView;
    public View submitView;
    public View submitInnerView;

    @UiThread
    public CodTicketEditActivity_ViewBinding(CodTicketEditActivity targetActivity, View sourceView) {
        this.target = targetActivity;

        // Utils.findRequiredView throws if the id is missing from sourceView, and the quoted
        // description names the field in that error.
        targetActivity.mContainerView = Utils.findRequiredView(sourceView, ResourceIds.rl_container, "field 'mContainerView'");
        // findRequiredViewAsType also casts the view to the given class and fails if the view has
        // another type.
        targetActivity.mCommonTitle = Utils.findRequiredViewAsType(sourceView, ResourceIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        targetActivity.mScrollView = Utils.findRequiredView(sourceView, ResourceIds.scrollView, "field 'mScrollView'");
        targetActivity.mTvStatus = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_status, "field 'mTvStatus'", TextView.class);
        // Looked up as a plain View first so the same instance can get the click listener and be
        // kept for unbind, then cast into mTvCodNum.
        View tvCodNumView = Utils.findRequiredView(sourceView, ResourceIds.tv_cod_num, "field 'mTvCodNum' and method 'onViewClicked'");
        targetActivity.mTvCodNum = Utils.castView(tvCodNumView, ResourceIds.tv_cod_num, "field 'mTvCodNum'", TextView.class);
        this.tvCodNumView = tvCodNumView;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on the main looper, so a quick double tap reaches onViewClicked once.
        tvCodNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View sourceView) {
                targetActivity.onViewClicked(sourceView);
            }
        });
        targetActivity.mTvCodAmount = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_cod_amount, "field 'mTvCodAmount'", TextView.class);
        targetActivity.mEtBankAccount = Utils.findRequiredViewAsType(sourceView, ResourceIds.et_bank_account, "field 'mEtBankAccount'", EditText.class);
        targetActivity.mTvBankAccount = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
        targetActivity.mTvBankAccountLabelMark = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_bank_account_label_mark, "field 'mTvBankAccountLabelMark'", TextView.class);
        targetActivity.mRlChooseBankAccount = Utils.findRequiredViewAsType(sourceView, ResourceIds.rl_choose_bank_account, "field 'mRlChooseBankAccount'", RelativeLayout.class);
        targetActivity.mTvMetroBank = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_metro_bank, "field 'mTvMetroBank'", TextView.class);
        targetActivity.mTvBdoBank = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_bdo_bank, "field 'mTvBdoBank'", TextView.class);
        targetActivity.mTvOthersBank = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_others_bank, "field 'mTvOthersBank'", TextView.class);
        // The field binds the general recycler_view id, so the layout must hold a view with
        // exactly that id.
        targetActivity.mRvBankAccount = Utils.findRequiredViewAsType(sourceView, ResourceIds.recycler_view, "field 'mRvBankAccount'", RecyclerView.class);
        targetActivity.mTvStationName = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_station_name, "field 'mTvStationName'", TextView.class);
        targetActivity.mTvPhotoHint = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_photo_hint, "field 'mTvPhotoHint'", TextView.class);
        View submitView = Utils.findRequiredView(sourceView, ResourceIds.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        targetActivity.mTvSubmit = Utils.castView(submitView, ResourceIds.tv_submit, "field 'mTvSubmit'", TextView.class);
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View sourceView) {
                targetActivity.onViewClicked(sourceView);
            }
        });
        // All three clickable views call the same onViewClicked, passing the clicked view as the
        // argument.
        View submitInnerView = Utils.findRequiredView(sourceView, ResourceIds.tv_submit_inner, "field 'mTvSubmitInner' and method 'onViewClicked'");
        targetActivity.mTvSubmitInner = Utils.castView(submitInnerView, ResourceIds.tv_submit_inner, "field 'mTvSubmitInner'", TextView.class);
        this.submitInnerView = submitInnerView;
        submitInnerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View sourceView) {
                targetActivity.onViewClicked(sourceView);
            }
        });
        targetActivity.mTvCodNumLabl = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_cod_num_label, "field 'mTvCodNumLabl'", TextView.class);
        targetActivity.mTvCodAmountLabel = Utils.findRequiredViewAsType(sourceView, ResourceIds.tv_cod_amount_label, "field 'mTvCodAmountLabel'", TextView.class);
        targetActivity.mShowImagesLayout = Utils.findRequiredViewAsType(sourceView, ResourceIds.image_picker_layout, "field 'mShowImagesLayout'", ShowImagesLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodTicketEditActivity targetActivity = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (targetActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, which marks the binding as spent for the guard above.
        this.target = null;

        // Releases the activity's references to the views; any later use of these fields in the
        // activity sees null.
        targetActivity.mContainerView = null;
        targetActivity.mCommonTitle = null;
        targetActivity.mScrollView = null;
        targetActivity.mTvStatus = null;
        targetActivity.mTvCodNum = null;
        targetActivity.mTvCodAmount = null;
        targetActivity.mEtBankAccount = null;
        targetActivity.mTvBankAccount = null;
        targetActivity.mTvBankAccountLabelMark = null;
        targetActivity.mRlChooseBankAccount = null;
        targetActivity.mTvMetroBank = null;
        targetActivity.mTvBdoBank = null;
        targetActivity.mTvOthersBank = null;
        targetActivity.mRvBankAccount = null;
        targetActivity.mTvStationName = null;
        targetActivity.mTvPhotoHint = null;
        targetActivity.mTvSubmit = null;
        targetActivity.mTvSubmitInner = null;
        targetActivity.mTvCodNumLabl = null;
        targetActivity.mTvCodAmountLabel = null;
        targetActivity.mShowImagesLayout = null;

        // The listeners are removed last, through the binder's own view references, because the
        // activity fields are already null; this stops a pending click from calling into the
        // activity.
        this.tvCodNumView.setOnClickListener(null);
        this.tvCodNumView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.submitInnerView.setOnClickListener(null);
        this.submitInnerView = null;
    }
}
