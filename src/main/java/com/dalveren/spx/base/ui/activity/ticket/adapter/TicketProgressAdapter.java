/*
 * Renders a ticket's progress timeline, one row per IssueTicketBean, keyed by the bean's operate
 * type. convert formats the timestamp and picks title text, description and icons for that type.
 * It also decides whether the reply block appears, filling its images through
 * loadAttachmentImages. The row at layout position 0 is the newest-looking entry, drawn with
 * darker text, a red dot or success icon and, for type 1, no divider. Other rows use grey colours
 * and grey dots. adapterType is fixed at construction and only changes the type-1 title.
 */
package com.dalveren.spx.base.ui.activity.ticket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.bean.issue.IssueTicketAttachment;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.notification.GalleryActivity;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketProgressAdapter extends BaseQuickAdapter<IssueTicketBean, BaseViewHolder> {
    /**
     * Passed to every PatchProxy.proxy call here; an isSupported result makes the method return
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only for operate type 1: value 1 shows the submit title, any other value shows the
     * received title.
     */
    public final int adapterType;

    public TicketProgressAdapter(int adapterType) {
        super(LayoutIds.item_ticket_progress);
        this.adapterType = adapterType;
    }

    /**
     * Parses attachmentsJson as a list of attachments and fills the given image views in order
     * with their URLs. Views past the number of URLs are hidden. A click on a view opens the
     * gallery on the full URL list at that view's index, so URLs beyond the last view are still
     * reachable there.
     */
    public final void loadAttachmentImages(Context context, String attachmentsJson, List<ImageView> views) {
        if (PatchProxy.proxy(new Object[]{context, attachmentsJson, views}, this, changeQuickRedirect, false, 13414, new Class[]{Context.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty attachment string hides the image views.
        if (TextUtils.isEmpty(attachmentsJson)) {
            for (ImageView view : views) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        try {
            // Parsing runs inside the try, so malformed JSON only logs and leaves the views as
            // they were.
            List<IssueTicketAttachment> ticketAttachments = JsonUtils.parseList(attachmentsJson, IssueTicketAttachment.class);
            ArrayList<String> images = new ArrayList<>();
            for (IssueTicketAttachment attachment : ticketAttachments) {
                images.add(attachment.getUrl());
            }
            // With three views and two URLs, views 0 and 1 load images and view 2 is hidden; with
            // five URLs only the first three get views.
            for (int i = 0; i < views.size(); i++) {
                if (images.size() > i) {
                    // The loop index is copied into a final local so each listener captures its
                    // own position.
                    final int currentIndex = i;
                    ImageLoaderUtils.loadImageOrHide(context, images.get(i), views.get(i), DrawableRes2.bg_grey_rect_background_radius_20);
                    views.get(i).setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{images, currentIndex, v}, null, changeQuickRedirect, true, 13417, new Class[]{ArrayList.class, int.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        GalleryActivity.start(v.getContext(), images, currentIndex);
                    });
                } else {
                    views.get(i).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            LegacyLogUtils.logFatal("addImage error");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, IssueTicketBean bean) {
        if (PatchProxy.proxy(new Object[]{helper, bean}, this, changeQuickRedirect, false, 13413, new Class[]{BaseViewHolder.class, IssueTicketBean.class}, Void.TYPE).isSupported) {
            return;
        }

        TextView tvDate = helper.getView(ViewIds.tv_ticket_progress_date);
        TextView tvHour = helper.getView(ViewIds.tv_ticket_progress_hour);
        ImageView ivBigIcon = helper.getView(ViewIds.iv_ticket_progress_big_icon);
        ImageView ivSmallIcon = helper.getView(ViewIds.iv_ticket_progress_small_icon);
        TextView tvTitle = helper.getView(ViewIds.tv_ticket_progress_title);
        TextView tvDesc = helper.getView(ViewIds.tv_ticket_progress_desc);
        View clReplyMsg = helper.getView(ViewIds.cl_ticket_reply_msg);
        TextView tvReplyMessage = helper.getView(ViewIds.tv_ticket_reply_message);
        ImageView ivReplyImage1 = helper.getView(ViewIds.iv_ticket_reply_image1);
        ImageView ivReplyImage2 = helper.getView(ViewIds.iv_ticket_reply_image2);
        ImageView ivReplyImage3 = helper.getView(ViewIds.iv_ticket_reply_image3);
        View vDivider = helper.getView(ViewIds.divider);

        List<ImageView> replyImageViews = new ArrayList<>();
        replyImageViews.add(ivReplyImage1);
        replyImageViews.add(ivReplyImage2);
        replyImageViews.add(ivReplyImage3);

        Context context = helper.itemView.getContext();
        // The layout position, not the data index, decides the first-item styling, so it follows
        // whatever is currently drawn at the top.
        boolean isFirstItem = helper.getLayoutPosition() == 0;
        // ctime is multiplied by 1000 so the formatter gets milliseconds; the same instant feeds
        // both the hour and the month-day texts.
        tvHour.setText(FormatUtils.formatDate(bean.getCtime() * 1000L, "HH:mm"));
        tvDate.setText(FormatUtils.formatDate(bean.getCtime() * 1000L, "MM-dd"));

        // The first row gets black titles and the notification content colour for descriptions;
        // every other row uses the secondary font colour for both.
        int textColorFirst = isFirstItem ? ContextCompat.getColor(context, ColorRes2.black) : ContextCompat.getColor(context, ColorRes2.font_color_second);
        int descColorFirst = isFirstItem ? ContextCompat.getColor(context, ColorRes2.notification_content_color) : ContextCompat.getColor(context, ColorRes2.font_color_second);

        tvTitle.setTextColor(textColorFirst);
        tvDesc.setTextColor(descColorFirst);

        int operateType = bean.getOperateType();
        // Handled types are 1, 2, 3, 5, 6 and 7; any other value sets only the date, hour and
        // colours.
        switch (operateType) {
            case 1:
                if (adapterType == 1) {
                    tvTitle.setText(StringResourceIds.ticket_result_submit);
                } else {
                    tvTitle.setText(StringResourceIds.new_ticket_received);
                }
                showResolvedIcon(isFirstItem, ivBigIcon, ivSmallIcon, context);
                // Type 1 is the only case that hides the divider, and only on the first row.
                if (isFirstItem) {
                    vDivider.setVisibility(View.GONE);
                } else {
                    vDivider.setVisibility(View.VISIBLE);
                }
                // For type 1 a non-empty message goes into the reply block, prefixed by a driver
                // or operator format string chosen by the bean's sub type. Attachments load only
                // in this branch.
                if (!TextUtils.isEmpty(bean.getMessage())) {
                    tvDesc.setVisibility(View.GONE);
                    clReplyMsg.setVisibility(View.VISIBLE);
                    tvReplyMessage.setVisibility(View.VISIBLE);
                    if (bean.isSubTypeDriver()) {
                        tvReplyMessage.setText(context.getString(StringResourceIds.ticket_result_driver_reply_message, bean.getMessage()));
                    } else {
                        tvReplyMessage.setText(context.getString(StringResourceIds.ticket_result_operator_reply_message, bean.getMessage()));
                    }
                    loadAttachmentImages(context, bean.getAttachment(), replyImageViews);
                } else {
                    tvDesc.setVisibility(View.GONE);
                    clReplyMsg.setVisibility(View.GONE);
                }
                break;
            case 2:

                // Assign and reassign differ only in the title format string; both insert the
                // bean's nickname and show a dot icon.
                tvTitle.setText(context.getString(StringResourceIds.ticket_result_title_assign, bean.getNickName(context)));
                tvDesc.setVisibility(View.GONE);
                clReplyMsg.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
                showDotIcon(isFirstItem, ivBigIcon, ivSmallIcon);
                break;
            case 3:
                tvTitle.setText(context.getString(StringResourceIds.ticket_result_title_reassign, bean.getNickName(context)));
                tvDesc.setVisibility(View.GONE);
                clReplyMsg.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
                showDotIcon(isFirstItem, ivBigIcon, ivSmallIcon);
                break;
            case 5:
                // Resolve reuses the success-icon logic of type 1 but never shows a description or
                // reply block.
                tvTitle.setText(StringResourceIds.ticket_result_resolve);
                tvDesc.setVisibility(View.GONE);
                clReplyMsg.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
                showResolvedIcon(isFirstItem, ivBigIcon, ivSmallIcon, context);
                break;
            case 6:
                tvTitle.setText(StringResourceIds.ticket_result_reopen);
                // Reopen picks its description by whether the bean counts as a driver operation,
                // given the account's function-type-three flag.
                if (bean.isOperateDriver(AccountManager.getInstance().isFunctionTypeThree())) {
                    tvDesc.setText(StringResourceIds.ticket_result_reopen_desc);
                } else {
                    tvDesc.setText(StringResourceIds.ticket_result_operator_reopen_desc);
                }
                tvDesc.setVisibility(View.VISIBLE);
                clReplyMsg.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
                showDotIcon(isFirstItem, ivBigIcon, ivSmallIcon);
                break;
            case 7:
                // A reply always shows the big icon: the driver avatar or the operator icon,
                // chosen by the same driver check as reopen.
                ivBigIcon.setVisibility(View.VISIBLE);
                ivSmallIcon.setVisibility(View.GONE);
                vDivider.setVisibility(View.VISIBLE);
                if (bean.isOperateDriver(AccountManager.getInstance().isFunctionTypeThree())) {
                    tvTitle.setText(StringResourceIds.ticket_result_driver_reply);
                    ImageLoaderUtils.loadDriverAvatar(context, ivBigIcon, !isFirstItem);
                } else {
                    tvTitle.setText(StringResourceIds.ticket_result_operator_reply);
                    ImageLoaderUtils.loadIcon(context, ivBigIcon, DrawableRes2.ic_ticket_operator, !isFirstItem);
                }
                // The reply text goes into the description view here, not the reply message view
                // used by type 1.
                if (!TextUtils.isEmpty(bean.getMessage())) {
                    tvDesc.setText(bean.getMessage());
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }
                {
                    // The reply block is reused only for images: its message view is hidden and
                    // its background cleared.
                    if (!TextUtils.isEmpty(bean.getAttachment())) {
                        clReplyMsg.setVisibility(View.VISIBLE);
                        tvReplyMessage.setVisibility(View.GONE);
                        clReplyMsg.setBackground(null);
                        loadAttachmentImages(context, bean.getAttachment(), replyImageViews);
                    } else {
                        clReplyMsg.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Hides the big icon and shows a small dot, red on the first row and grey elsewhere.
     */
    public final void showDotIcon(boolean isFirstItem, ImageView ivBigIcon, ImageView ivSmallIcon) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstItem ? (byte) 1 : (byte) 0), ivBigIcon, ivSmallIcon}, this, changeQuickRedirect, false, 13415, new Class[]{boolean.class, ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }

        ivBigIcon.setVisibility(View.GONE);
        ivSmallIcon.setVisibility(View.VISIBLE);
        if (isFirstItem) {
            ivSmallIcon.setImageResource(DrawableRes2.ic_dot_red_16);
        } else {
            ivSmallIcon.setImageResource(DrawableRes2.ic_dot_grey_16);
        }
    }

    /**
     * The first row shows the big success icon with the small dot hidden; other rows show only a
     * grey small dot.
     */
    public final void showResolvedIcon(boolean isFirstItem, ImageView ivBigIcon, ImageView ivSmallIcon, Context context) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstItem ? (byte) 1 : (byte) 0), ivBigIcon, ivSmallIcon, context}, this, changeQuickRedirect, false, 13416, new Class[]{boolean.class, ImageView.class, ImageView.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }

        ivBigIcon.setVisibility(isFirstItem ? View.VISIBLE : View.GONE);
        ivSmallIcon.setVisibility(isFirstItem ? View.GONE : View.VISIBLE);
        if (isFirstItem) {
            ImageLoaderUtils.loadIcon(context, ivBigIcon, DrawableRes2.ic_success_ticket, false);
        } else {
            ivSmallIcon.setImageResource(DrawableRes2.ic_dot_grey_16);
        }
    }
}
