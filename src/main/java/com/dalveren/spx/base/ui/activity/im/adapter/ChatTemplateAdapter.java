/*
 * Binds each message template into a row with its title and formatted content, plus a toggle that
 * switches the content between two lines and an expanded height. After binding, a posted check
 * reads the laid-out text to decide whether the toggle is shown at all, and it applies the expand
 * flag stored on the item. Tapping the toggle flips that flag on the item, restyles the row and
 * reports the new state to the optional listener. Because the flag lives on the item and not on
 * the row, a recycled row is re-rendered in the right state.
 */
package com.dalveren.spx.base.ui.activity.im.adapter;

import android.text.Layout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.MessageTemplateItem;
import com.dalveren.spx.base.databinding.ItemChatTemplateBinding;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;

/**
 * Chat template list adapter
 */
public class ChatTemplateAdapter extends BaseViewBindingAdapter<MessageTemplateItem, ItemChatTemplateBinding> {

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull ItemChatTemplateBinding viewBinding, MessageTemplateItem item) {
        // Set content
        viewBinding.templateContent.setText(item.getFormattedContent());
        viewBinding.templateTitle.setText(item.getTemplateName());

        // Determine if expansion is needed
        boolean needExpand = item.isTemplateExpand();

        // Wait for the layout to complete before checking the number of lines
        viewBinding.templateContent.post(() -> {
            // The layout stays null until the TextView has been measured, which is why this check
            // runs inside post; while it is null, the toggle keeps whatever visibility the reused
            // row already had.
            Layout layout = viewBinding.templateContent.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                // Reads the ellipsis count of the last laid-out line, so text capped at two lines
                // is still detected: lineCount is then 2, not above 2, but the second line reports
                // elided characters.
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                // Example: a five-line text capped at 2 lines gives lineCount 2 and ellipsisCount
                // above 0, so the toggle shows; a one-line text gives 1 and 0, so the toggle is
                // hidden.
                boolean isExceed = lineCount > 2 || ellipsisCount > 0;
                if (isExceed) {
                    viewBinding.chatExpand.setVisibility(View.VISIBLE);
                    if (needExpand) {
                        // The return stops the collapse call below from undoing the expansion just
                        // applied.
                        expandTemplate(viewBinding);
                        return;
                    }
                    collapseTemplate(viewBinding);
                } else {
                    viewBinding.chatExpand.setVisibility(View.GONE);
                }
            }
        });

        // Set click event
        viewBinding.chatExpand.setOnClickListener(v -> toggleExpand(viewBinding, item));
    }

    /**
     * Expand/collapse template content
     */
    public final void toggleExpand(@NonNull ItemChatTemplateBinding viewBinding, MessageTemplateItem item) {
        // The flag is read before it is flipped, so the view change and the stored flag always
        // move together, and the listener then receives the new value.
        if (item.isTemplateExpand()) {
            collapseTemplate(viewBinding);
            item.setTemplateExpand(false);
        } else {
            expandTemplate(viewBinding);
            item.setTemplateExpand(true);
        }

        // Notify the toggle listener
        TemplateToggleListener listener = toggleListener;
        if (listener != null) {
            listener.onToggle(item, item.isTemplateExpand());
        }
    }

    /**
     * Expand template
     */
    public final void expandTemplate(@NonNull ItemChatTemplateBinding viewBinding) {
        // 200 lines acts as the expanded cap; content longer than that is still cut off.
        viewBinding.templateContent.setMaxLines(200);
        viewBinding.chatExpand.setText(com.dalveren.spx.base.StringResourceIds.close);
        viewBinding.chatExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, DrawableRes2.ic_arrow_up_16), null);
    }

    /**
     * Collapse template: display up to 2 lines
     */
    public final void collapseTemplate(@NonNull ItemChatTemplateBinding viewBinding) {
        viewBinding.templateContent.setMaxLines(2);
        viewBinding.chatExpand.setText(com.dalveren.spx.base.StringResourceIds.view);
        viewBinding.chatExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, DrawableRes2.ic_arrow_down_16), null);
    }

    public interface TemplateToggleListener {
        void onToggle(MessageTemplateItem item, boolean isExpanded);
    }

    /**
     * Null until setToggleListener is called; toggleExpand skips the notification while it is
     * null.
     */
    public TemplateToggleListener toggleListener;

    /**
     * Set the listener for expand/collapse
     */
    public void setToggleListener(TemplateToggleListener listener) {
        this.toggleListener = listener;
    }
}
