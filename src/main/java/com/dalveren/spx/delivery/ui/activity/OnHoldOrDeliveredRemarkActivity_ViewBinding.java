/*
 * Binds the views of OnHoldOrDeliveredRemarkActivity. The constructor resolves each required id
 * under the source view, stores it on the activity, and gives the confirm view a debounced click
 * listener that calls onViewClicked. Three lists collect the rows, titles and contents for ids 0
 * to 2 so the activity can reach them by index. unbind clears every field and the listener, and
 * throws if it runs a second time.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public class OnHoldOrDeliveredRemarkActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * unbind sets this to null, and a null value marks the binding as cleared.
     */
    public OnHoldOrDeliveredRemarkActivity target;
    /**
     * The confirm view, kept only so unbind can remove its click listener.
     */
    public View confirmView;


    /**
     * Call on the UI thread. Any missing id or wrong view type throws IllegalStateException naming
     * the field, so the layout must contain every id below, including the CPF and document rows.
     */
    @UiThread
    public OnHoldOrDeliveredRemarkActivity_ViewBinding(OnHoldOrDeliveredRemarkActivity target, View source) {
        this.target = target;
        // tvRemarkContent reads tv_content3, which is not part of tvContentList; that list covers
        // only tv_content0 to tv_content2.
        target.tvRemarkContent = Utils.findRequiredViewAsType(source, ViewIds.tv_content3, "field 'tvRemarkContent'", TextView.class);
        target.tvPhotoTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
        target.rlPhotoProof = Utils.findRequiredViewAsType(source, ViewIds.rl_photo_proof, "field 'rlPhotoProof'", RelativeLayout.class);
        target.rlEmptyLayout = Utils.findRequiredView(source, ViewIds.rl_empty_layout, "field 'rlEmptyLayout'");

        View view = Utils.findRequiredView(source, ViewIds.tv_confirm,"field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, ViewIds.tv_confirm, "field 'mTvConfirm'", PdaTextView.class);
        confirmView = view;
        // Debounced: a click within the same frame as an accepted one is dropped, so a double tap
        // confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mLlVideo = Utils.findRequiredViewAsType(source, ViewIds.ll_video, "field 'mLlVideo'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, ViewIds.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mTvMessageTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_message_title, "field 'mTvMessageTitle'", TextView.class);
        target.mIvRecordedVideo = Utils.findRequiredViewAsType(source, ViewIds.iv_recorded_video, "field 'mIvRecordedVideo'", ImageView.class);
        target.mTvRecordedVideoTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_recorded_video_title, "field 'mTvRecordedVideoTitle'", TextView.class);
        target.mTvRecordedVideoLength = Utils.findRequiredViewAsType(source, ViewIds.tv_recorded_video_length, "field 'mTvRecordedVideoLength'", TextView.class);
        target.mTvVideoShootingTime = Utils.findRequiredViewAsType(source, ViewIds.tv_recorded_video_shooting_time, "field 'mTvVideoShootingTime'", TextView.class);
        target.mShowImagesLayout = Utils.findRequiredViewAsType(source, ViewIds.image_picker_layout, "field 'mShowImagesLayout'", ShowImagesLayout.class);

        target.mRlRecipientCpf = Utils.findRequiredViewAsType(source, ViewIds.rl_content_cpf, "field 'mRlRecipientCpf'", RelativeLayout.class);
        target.mTvRecipientCpf = Utils.findRequiredViewAsType(source, ViewIds.tv_content_cpf, "field 'mTvRecipientCpf'", TextView.class);

        target.mLlRecipientDocument = Utils.findRequiredViewAsType(source, ViewIds.ll_recipient_document, "field 'mLlRecipientDocument'", LinearLayout.class);
        target.mRlDocType = Utils.findRequiredViewAsType(source, ViewIds.rl_doc_type, "field 'mRlDocType'", RelativeLayout.class);
        target.mTvDocTypeContent = Utils.findRequiredViewAsType(source, ViewIds.tv_doc_type_content, "field 'mTvDocTypeContent'", TextView.class);
        target.mRlDocNumber = Utils.findRequiredViewAsType(source, ViewIds.rl_doc_number, "field 'mRlDocNumber'", RelativeLayout.class);
        target.mTvDocNumberContent = Utils.findRequiredViewAsType(source, ViewIds.tv_doc_number_content, "field 'mTvDocNumberContent'", TextView.class);

        // listFilteringNull drops null entries, but the required lookups throw instead of
        // returning null, so each of the three lists always holds three views in id order. The
        // lists line up by index: for example, index 1 gives rl_content1, tv_title1 and
        // tv_content1.
        target.rlContentLayoutList = Utils.listFilteringNull(new RelativeLayout[]{Utils.findRequiredViewAsType(source, ViewIds.rl_content0, "field 'rlContentLayoutList'", RelativeLayout.class), Utils.findRequiredViewAsType(source, ViewIds.rl_content1, "field 'rlContentLayoutList'", RelativeLayout.class), Utils.findRequiredViewAsType(source, ViewIds.rl_content2, "field 'rlContentLayoutList'", RelativeLayout.class)});
        target.tvTitleList = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, ViewIds.tv_title0, "field 'tvTitleList'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.tv_title1, "field 'tvTitleList'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.tv_title2, "field 'tvTitleList'", TextView.class)});
        target.tvContentList = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, ViewIds.tv_content0, "field 'tvContentList'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.tv_content1, "field 'tvContentList'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.tv_content2, "field 'tvContentList'", TextView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a hot patch covers unbind, the patch runs instead and none of the clearing below
        // happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5558, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            OnHoldOrDeliveredRemarkActivity target = this.target;
            // A null target means the bindings were already cleared, so a second unbind throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.tvRemarkContent = null;
                target.tvPhotoTitle = null;
                target.rlPhotoProof = null;
                target.rlEmptyLayout = null;
                target.mTvConfirm = null;
                target.mLlVideo = null;
                target.mLlContent = null;
                target.mTvMessageTitle = null;
                target.mIvRecordedVideo = null;
                target.mTvRecordedVideoTitle = null;
                target.mTvRecordedVideoLength = null;
                target.mTvVideoShootingTime = null;
                target.mShowImagesLayout = null;
                target.mRlRecipientCpf = null;
                target.mTvRecipientCpf = null;

                target.mLlRecipientDocument = null;
                target.mRlDocType = null;
                target.mTvDocTypeContent = null;
                target.mRlDocNumber = null;
                target.mTvDocNumberContent = null;

                // Only the references to the lists are dropped here; the lists themselves are left
                // unchanged.
                target.rlContentLayoutList = null;
                target.tvTitleList = null;
                target.tvContentList = null;

                // Detaching the listener breaks the confirm view's link to the anonymous listener,
                // which holds the activity.
                this.confirmView.setOnClickListener(null);
                this.confirmView = null;
            }
        }
    }
}
