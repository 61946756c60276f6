/*
 * Binds order search results as single-choice rows, showing order id, receiver address, name and
 * phone with the search keyword coloured orange. convert takes the order out of each checked item,
 * syncs the row's compound button and hands the five strings to bindOrderFields, which sends each
 * to highlightText with a flag derived from highlightMode. The keyword, mode and id choice are
 * fields set from outside and read on every bind. Changing them affects rows bound after the
 * change, not rows already on screen.
 */
package com.dalveren.spx.base.ui.activity.ticket.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.base.bean.delivery.SearchFleetOrderBean;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

import java.util.List;

/**
 * Each row model is a CheckedItem whose current-checked flag drives the row's compound button; the
 * layout and selection type go to the superclass.
 */
public class SearchTicketOrderAdapter extends SingleChoiceAdapter<SearchDisplayEntity> {

    /**
     * Passed to every PatchProxy.proxy call below; when the result reports isSupported, the method
     * returns (or returns that result) without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True puts the delivery order id in the order-id row; false puts the order SN there.
     */
    public boolean useDeliveryOrderId;
    /**
     * Matched case-insensitively against every field; null or empty turns highlighting off for all
     * of them.
     */
    public String searchKeyword;
    public int highlightMode = 0;//0-全部高亮；1-只高亮address；2-只高亮orderId；3-只高亮name；4-只高亮phone

    public SearchTicketOrderAdapter(List<SearchDisplayEntity> dataList, int selectType, boolean useDeliveryOrderId) {
        super(LayoutIds.item_search_ticket_result, dataList, selectType);
        this.useDeliveryOrderId = useDeliveryOrderId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckedItem<SearchDisplayEntity> item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 13410, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }

        CompoundButton compoundButton = getCheckBox(holder);
        // Setting the check state on every bind keeps a recycled row from showing the previous
        // item's selection.
        compoundButton.setChecked(item.isCurrentChecked());

        SearchFleetOrderBean data = item.getModel().order;
        // An entity without an order still gets a row, with all five fields blanked and any click
        // listener removed.
        if (data == null) {
            bindOrderFields(holder, "", "", "", "", "");
            holder.itemView.setOnClickListener(null);
        } else {
            bindOrderFields(holder,
                    data.getDeliveryOrderId(), data.getReceiverAddress(),
                    data.getReceiverName(), data.getReceiverPhone(), data.getOrderSn());
        }
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 13409, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }
        return (CompoundButton) holder.getView(ViewIds.compound_button);
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    public void setHighlightMode(int mode) {
        this.highlightMode = mode;
    }

    public final void highlightText(TextView tv, String content, boolean enableHighlight) {
        if (PatchProxy.proxy(new Object[]{tv, content, new Byte(enableHighlight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13412, new Class[]{TextView.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // With highlighting off, no keyword or empty content, the plain text is set so recycled
        // rows lose old spans.
        if (!enableHighlight || TextUtils.isEmpty(searchKeyword) || TextUtils.isEmpty(content)) {
            tv.setText(content);
            return;
        }
        // Only the first occurrence is coloured; both sides are lowercased so "ab" matches "xABy"
        // at index 1.
        int index = content.toLowerCase().indexOf(searchKeyword.toLowerCase());
        if (index < 0) {
            tv.setText(content);
            return;
        }
        // Content of 40 characters or fewer is shown whole with the match coloured in place.
        if (content.length() <= 40) {
            SpannableString ss = new SpannableString(content);
            int color = ContextCompat.getColor(tv.getContext(), ColorRes2.orange_common);
            ss.setSpan(new ForegroundColorSpan(color), index, index + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
            return;
        }
        // Longer content is trimmed at the front, keeping about two words before the match.
        // Example: spaces at 18 and 25, keyword at 30, so the text starts at 18. With one space
        // before the keyword it starts at 0, and with none it starts at the keyword itself.
        int substringIndex = 0;
        int spaceIndex = content.substring(0, index).lastIndexOf(" ");
        if (spaceIndex < 0) {
            //关键字前没有空格，则substring从关键字开始
            substringIndex = index;
        } else {
            //找到关键字前的第二个空格，则substring从这个空格开始；找不到则从头开始
            spaceIndex = content.substring(0, spaceIndex).lastIndexOf(" ", spaceIndex);
            substringIndex = spaceIndex >= 0 ? spaceIndex : 0;
        }
        String substringContent = content.substring(substringIndex);
        // The ellipsis marks cut-off text; a start of 0 means nothing was dropped.
        if (substringIndex > 0) {
            substringContent = "…" + substringContent;
        }
        SpannableString subSpannableString = new SpannableString(substringContent);
        // The index is searched again because the cut and the one-character ellipsis move the
        // match; the length check keeps the span inside the text.
        int subIndex = substringContent.toLowerCase().indexOf(searchKeyword.toLowerCase());
        int color = ContextCompat.getColor(tv.getContext(), ColorRes2.orange_common);
        if (subIndex >= 0 && (subIndex + searchKeyword.length()) <= subSpannableString.length())
            subSpannableString.setSpan(new ForegroundColorSpan(color), subIndex, subIndex + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(subSpannableString);
    }

    public void bindOrderFields(BaseViewHolder holder, String deliveryOrderId, String address,
                                String name, String phone, String orderSn) {
        if (PatchProxy.proxy(new Object[]{holder, deliveryOrderId, address, name, phone, orderSn}, this, changeQuickRedirect, false, 13411, new Class[]{BaseViewHolder.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (useDeliveryOrderId) {
            highlightText(holder.getView(ViewIds.tv_order_id), deliveryOrderId, highlightMode == 0 || highlightMode == 2);
        } else {
            highlightText(holder.getView(ViewIds.tv_order_id), orderSn, highlightMode == 0 || highlightMode == 2);
        }

        highlightText(holder.getView(ViewIds.tv_address), address, highlightMode == 0 || highlightMode == 1);

        highlightText(holder.getView(ViewIds.tv_name), name, highlightMode == 0 || highlightMode == 3);

        // Only modes 0 and 4 show the phone container; other modes hide it instead of showing an
        // unhighlighted phone.
        if (highlightMode == 0 || highlightMode == 4) {
            holder.setVisible(ViewIds.container_phone, true);
            highlightText(holder.getView(ViewIds.tv_phone), phone, true);
        } else {
            holder.setGone(ViewIds.container_phone, false);
        }
    }
}
