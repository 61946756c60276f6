/*
 * Shows AccountInfo entries as checkbox rows, labelled by driver name, in a single- or
 * multi-choice list. Unchecked rows colour the first case-insensitive match of keyword in the
 * brand orange, while checked rows show the plain name. The keyword is read at bind time, so it
 * applies to rows as they are next bound.
 */
package com.dalveren.spx.delivery.ui.adapter.sg;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.sg.AccountInfo;

import java.util.List;

public class AccountInfoAdapter extends MultiChoiceAdapter<AccountInfo> {

    /**
     * setKeyword does not refresh rows, so rows already bound keep their old highlight until they
     * are bound again.
     */
    public String keyword;

    public AccountInfoAdapter(List<AccountInfo> list, boolean multiChoice) {
        super(LayoutIds.item_new_checkbox, list, multiChoice);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<AccountInfo> item) {
        // Rows with no item or model keep whatever they showed before.
        if (item == null || item.getModel() == null) {
            return;
        }
        getCompoundButton(helper).setChecked(item.isCurrentChecked());
        // Same view that getCompoundButton returns, cast to CheckBox for setText.
        CheckBox radioButton = (CheckBox) helper.getView(ViewIds.compound_button);
        if (!item.isCurrentChecked()) {
            radioButton.setText(highlightKeyword(item.getModel().getDriverName(), keyword, ContextCompat.getColor(radioButton.getContext(), ColorRes2.orange_brand)));
        } else {
            radioButton.setText(item.getModel().getDriverName());
        }
    }

    /**
     * Finds the first match ignoring case and colours that stretch of the original text, e.g.
     * "Alice Tan" with "TAN" matches at 6 and colours 6 to 9. Empty or null content or keyword
     * returns content unchanged, which may be null.
     */
    public CharSequence highlightKeyword(String content, String keyword, @ColorInt int color) {
        String noEmptyContent = StringUtils.isEmpty(content) ? "" : content.toLowerCase();
        String noEmptyKeyword = StringUtils.isEmpty(keyword) ? "" : keyword.toLowerCase();
        //非空判断
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyword)) {
            //获取关键字索引
            int index = noEmptyContent.indexOf(noEmptyKeyword);
            //判断是否在content中找到keyword
            if (index >= 0) {
                SpannableString span = new SpannableString(content);
                // The span length is taken from the keyword as given, not its lowercased copy.
                span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return span;
            }
        }
        return content;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public CompoundButton getCompoundButton(BaseViewHolder helper) {
        return helper.getView(ViewIds.compound_button);
    }

}
