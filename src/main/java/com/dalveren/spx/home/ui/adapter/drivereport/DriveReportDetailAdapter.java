/*
 * Binds the rows of a drive report detail screen, one layout per item type. The constructor maps
 * item types 0 to 6 to layouts, and convert then picks a bind method by the item's runtime class.
 * Each bind method writes its item's fields into the views of its row. Only the amount-and-proof
 * row holds more state: it builds a nested list of proofs and a checkbox that expands or collapses
 * it. Every method first offers the call to the Robust patch proxy and returns early when a patch
 * handles it.
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailAmountProofBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailApprovalRemarkBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.ReportDetailHeaderBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailOpsAdjustAmountBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailPhotoBean;
import com.dalveren.spx.home.bean.drivereport.ReportDetailTextBean;
import com.dalveren.spx.home.utils.DriveReportFormHelper;

import java.util.ArrayList;
import java.util.List;

public class DriveReportDetailAdapter extends BaseMultiItemQuickAdapter<ReportDetailDisplayEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An entity's item type selects which of the layouts below is inflated, while convert
     * dispatches on the entity's class, so the two must agree for a row to be bound into the views
     * it expects.
     */
    public DriveReportDetailAdapter(List<ReportDetailDisplayEntity> data) {
        super(data);
        addItemType(0, LayoutIds.home_item_drive_report_detail_header);
        addItemType(1, LayoutIds.home_item_drive_report_form_space);
        addItemType(2, LayoutIds.home_item_drive_report_detail_text);
        addItemType(3, LayoutIds.home_item_drive_report_detail_photo);
        addItemType(4, LayoutIds.home_item_drive_report_form_approval_status_header);
        addItemType(5, LayoutIds.home_item_drive_report_form_ajust_amount_header);
        addItemType(6, LayoutIds.home_layout_amount_and_proof_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReportDetailDisplayEntity item) {
        // When the patch proxy reports the call as handled, the patched code has replaced this
        // body, so it returns at once; the same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20575,
                new Class[]{BaseViewHolder.class, ReportDetailDisplayEntity.class}, void.class).isSupported) {
            return;
        }
        // Classes are tested in this order. An item that matches none of them, and no branch here
        // handles the type 1 spacer layout, gets its layout inflated but nothing bound.
        if (item instanceof ReportDetailHeaderBean) {
            bindHeader(helper, (ReportDetailHeaderBean) item);
        } else if (item instanceof ReportDetailTextBean) {
            bindText(helper, (ReportDetailTextBean) item);
        } else if (item instanceof ReportDetailPhotoBean) {
            bindPhoto(helper, (ReportDetailPhotoBean) item);
        }else if (item instanceof ReportDetailApprovalRemarkBean) {
            bindApprovalRemark(helper, (ReportDetailApprovalRemarkBean) item);
        }else if (item instanceof ReportDetailOpsAdjustAmountBean) {
            bindOpsAdjustAmount(helper, (ReportDetailOpsAdjustAmountBean) item);
        }else if (item instanceof ReportDetailAmountProofBean) {
            bindAmountProof(helper, (ReportDetailAmountProofBean) item);
        }
    }

    public final void bindApprovalRemark(BaseViewHolder helper, ReportDetailApprovalRemarkBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20577,
                new Class[]{BaseViewHolder.class, ReportDetailApprovalRemarkBean.class}, void.class).isSupported) {
            return;
        }
        // The background colour comes from the bean rather than from a fixed resource.
        helper.setBackgroundColor(HomeViewIds.container, item.getRemarkBgColor());
        helper.setText(HomeViewIds.tv_approval_status_remark, item.getApprovalRemark());
    }

    public final void bindOpsAdjustAmount(BaseViewHolder helper, ReportDetailOpsAdjustAmountBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20578,
                new Class[]{BaseViewHolder.class, ReportDetailOpsAdjustAmountBean.class}, void.class).isSupported) {
            return;
        }
        // Writes into a view with the same id as the approval remark, here inside the
        // adjust-amount header layout.
        helper.setText(HomeViewIds.tv_approval_status_remark, item.getAdjustAmountInfo());
    }

    public final void bindAmountProof(BaseViewHolder helper, ReportDetailAmountProofBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20581,
                new Class[]{BaseViewHolder.class, ReportDetailAmountProofBean.class}, void.class).isSupported) {
            return;
        }
        // Logs the whole item under the adapter tag on every bind.
        Logger2.info(BaseQuickAdapter.TAG, "convertReportDetailAmountAndProof item= " + item);

        // The title is resolved from the title type before the proof check, so rows without proof
        // still show their title.
        helper.setText(HomeViewIds.tv_title, DriveReportFormHelper.getReportItemTitle(item.getTitleType()));
        // Without proof, the amount shows a dash, the expand arrow is hidden, and the proof list
        // is hidden and not bound at all.
        if (!item.hasProof()) {
            helper.setText(HomeViewIds.tv_amount, HomeStringIds.symbol_dash);
            helper.setGone(HomeViewIds.cb_arrow, false);
            helper.setGone(HomeViewIds.rv_proof_detail, false);
            return;
        }

        // The amount is the total cost, a space, then the currency code; for example, a total of
        // 12.5 with code USD gives "12.5 USD".
        helper.setText(HomeViewIds.tv_amount, item.getTotalCost() + " " + FormatUtils.getCurrencyCode());

        RecyclerView proofList = helper.getView(HomeViewIds.rv_proof_detail);
        // A new nested adapter is built on each bind from this item's proofs and title type, so a
        // recycled row never keeps a previous item's proofs.
        ReportDetailAmountProofAdapter adapter = new ReportDetailAmountProofAdapter(
                item.getProofList(), item.getTitleType());
        proofList.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));
        proofList.setAdapter(adapter);
        // The list starts collapsed on every bind, whatever state the row had before it was
        // recycled.
        proofList.setVisibility(View.GONE);

        // The arrow is made visible again here because a recycled row may have hidden it on the
        // no-proof path.
        CheckBox arrowCb = helper.getView(HomeViewIds.cb_arrow);
        arrowCb.setVisibility(View.VISIBLE);
        // This is always unchecked, because the list was set to gone just above.
        arrowCb.setChecked(proofList.getVisibility() == View.VISIBLE);
        arrowCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{proofList, buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 20582,
                    new Class[]{RecyclerView.class, CompoundButton.class, boolean.class}, void.class).isSupported) {
                return;
            }
            // Checked expands the proof list and unchecked collapses it; the lambda captures the
            // list view of this bind.
            proofList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    public final void bindHeader(BaseViewHolder helper, ReportDetailHeaderBean model) {
        if (PatchProxy.proxy(new Object[]{helper, model}, this, changeQuickRedirect, false, 20580,
                new Class[]{BaseViewHolder.class, ReportDetailHeaderBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(HomeViewIds.tv_header_title, model.getTitle());
        // The divider shows on every header except the one at the top position; for example,
        // position 0 hides it and position 3 shows it.
        helper.setGone(HomeViewIds.divider, helper.getLayoutPosition() != 0);
    }

    public final void bindPhoto(BaseViewHolder helper, ReportDetailPhotoBean model) {
        if (PatchProxy.proxy(new Object[]{helper, model}, this, changeQuickRedirect, false, 20576,
                new Class[]{BaseViewHolder.class, ReportDetailPhotoBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(HomeViewIds.tv_hint, DriveReportFormHelper.getReportItemTitle(model.getHint()));
        // The remark view is shown only when the remark is non-empty; TextUtils treats null as
        // empty.
        helper.setGone(HomeViewIds.tv_remark, !TextUtils.isEmpty(model.getRemark()));
        helper.setText(HomeViewIds.tv_remark, model.getRemark());

        List<ShowImagesLayout.ImageInfo> images = new ArrayList<>();
        for (DriveReportQuestionsBean.ProofBean url : model.getUrlPaths()) {
            // Each proof URL goes through ImageFileUtil.prefixPath before display. The list is
            // rebuilt on every bind and replaces the images in the layout.
            images.add(new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(url.getUrl()), true));
        }
        ((ShowImagesLayout) helper.getView(HomeViewIds.image_picker_layout)).setImages(images);
    }

    public final void bindText(BaseViewHolder helper, ReportDetailTextBean model) {
        if (PatchProxy.proxy(new Object[]{helper, model}, this, changeQuickRedirect, false, 20579,
                new Class[]{BaseViewHolder.class, ReportDetailTextBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(HomeViewIds.tv_hint, DriveReportFormHelper.getReportItemTitle(model.getHint()));
        helper.setText(HomeViewIds.tv_value, model.getValue());
        helper.setGone(HomeViewIds.tv_remark, !TextUtils.isEmpty(model.getRemark()));
        helper.setText(HomeViewIds.tv_remark, model.getRemark());

        // Highlighted values use the error colour and all others the normal title colour, resolved
        // against the adapter's context.
        int color = model.isNeedHighlight() ? ColorRes2.colorError : ColorRes2.notification_title_color;
        helper.setTextColor(HomeViewIds.tv_value, ContextCompat.getColor(mContext, color));
    }

}
