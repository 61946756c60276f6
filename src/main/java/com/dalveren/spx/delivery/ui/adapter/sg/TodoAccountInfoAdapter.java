/*
 * Shows each account entry as a checkbox row in a multi-choice list, labelled with its driver
 * name, and colours the first case-insensitive match of the current search keyword inside that
 * name. The base MultiChoiceAdapter binds rows through convert and uses getCompoundButton to find
 * each row's toggle. convert reads the keyword field at bind time, so setKeyword only affects rows
 * bound after it is called.
 */
package com.dalveren.spx.delivery.ui.adapter.sg;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.sg.ToDoAccountInfo;

import java.util.List;

public class TodoAccountInfoAdapter extends MultiChoiceAdapter<ToDoAccountInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Search text read by convert on every bind; when it is null or empty, names are shown without
     * highlighting.
     */
    public String keyword;

    /**
     * Every row uses the item_new_checkbox layout; allowChoice is handed straight to the base
     * adapter.
     */
    public TodoAccountInfoAdapter(List<ToDoAccountInfo> toDoBaseAccountInfoList, boolean allowChoice) {
        super(LayoutIds.item_new_checkbox, toDoBaseAccountInfoList, allowChoice);
    }

    /**
     * convert fetches the same compound_button view as a CheckBox, so the row layout must hold a
     * CheckBox under that id.
     */
    @Override
    public CompoundButton getCompoundButton(BaseViewHolder helper) {
        // If a Robust patch is installed for this method, PatchProxy reports isSupported and the
        // patch's result replaces the normal body; the same guard recurs through these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper},this,changeQuickRedirect,false,6902,new Class[]{BaseViewHolder.class},CompoundButton.class);
        if (result.isSupported){
            return (CompoundButton)result.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<ToDoAccountInfo> item) {
        if (PatchProxy.proxy(new Object[]{helper, item},this,changeQuickRedirect,false,6903,new Class[]{BaseViewHolder.class,CheckedItem.class},Void.TYPE).isSupported){
            return;
        }
        // A missing item or model skips binding for that row entirely.
        if (item == null || item.getModel() == null) {
            return;
        }
        CompoundButton checkBox = getCompoundButton(helper);
        checkBox.setChecked(item.isCurrentChecked());
        CheckBox cb = helper.getView(ViewIds.compound_button);
        // Checked rows show the plain name, so highlighting appears only on unchecked rows; e.g.
        // keyword "li" on an unchecked "Ali" colours "li" orange.
        if (!item.isCurrentChecked()) {
            cb.setText(highlightText(item.getModel().getDriverName(), keyword, ContextCompat.getColor(cb.getContext(), ColorRes2.orange_brand)));
        } else {
            cb.setText(item.getModel().getDriverName());
        }
    }

    public CharSequence highlightText(String wholeText, String highlightText, @ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wholeText, highlightText, new Integer(color)},this,changeQuickRedirect,false,6904,new Class[]{String.class,String.class,Integer.TYPE},CharSequence.class);
        if (result.isSupported){
            return (CharSequence)result.result;
        }
        // Both strings are lower-cased only for the search; the span is set on the original
        // wholeText, so its casing is kept.
        String lowerCaseWholeString = StringUtils.isEmpty(wholeText) ? ""
                : wholeText.toLowerCase();
        String lowerCaseHighlightString = StringUtils.isEmpty(highlightText) ? ""
                : highlightText.toLowerCase();
        // If either string is empty, or there is no match, wholeText is returned unchanged as a
        // plain string.
        if (!TextUtils.isEmpty(wholeText) && !TextUtils.isEmpty(highlightText)) {
            // Only the first occurrence is coloured: for "Anna" with keyword "a", indexOf gives 0
            // and the span covers [0,1), leaving the last "a" plain.
            int startPosition = lowerCaseWholeString.indexOf(lowerCaseHighlightString);
            if (startPosition >= 0) {
                SpannableString spanText = new SpannableString(wholeText);
                spanText.setSpan(new ForegroundColorSpan(color),
                        startPosition,
                        startPosition + highlightText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanText;
            }
        }
        return wholeText;
    }


    /**
     * Only stores the keyword; rows already on screen keep their old highlight until they are
     * bound again.
     */
    public void setKeyword(String key) {
        this.keyword = key;
    }
}
