/*
 * Shows a single-choice list of on-hold reasons in which each row has a check control, a label and
 * a hidden input field. convert checks the row, shows its description and, for the checked row,
 * reports text through InputChangedListener. When the checked reason is the "others" entry, the
 * input opens empty with the keyboard up; for any other checked reason its label is reported and
 * the keyboard is hidden. isOtherReason decides which case applies.
 */
package com.dalveren.spx.transport.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.widget.CustomNumEditText;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;

import java.util.List;
import java.util.Locale;

public class SingleAddRemarkAdapter extends SingleChoiceAdapter<OnHoldReasonItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to OnHoldReasonItem.getDescription to build each row's label.
     */
    public final boolean localized;
    public InputChangedListener inputListener;

    public SingleAddRemarkAdapter(List<OnHoldReasonItem> data, boolean localized) {
        super(LayoutRes2.item_single_config_small_radio_with_input, data, -1);
        this.localized = localized;
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 3081, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }

        // Hands the row's compound_button to the base SingleChoiceAdapter as the check control.
        return helper.getView(ViewIds.compound_button);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<OnHoldReasonItem> checkedItem) {

        if (PatchProxy.proxy(new Object[]{helper, checkedItem}, this, changeQuickRedirect, false, 3082, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }

        getCheckBox(helper).setChecked(checkedItem.isCurrentChecked());
        String labelStr = checkedItem.getModel().getDescription(localized);
        helper.setText(ViewIds.tv_remark, labelStr);

        CustomNumEditText inputEt = helper.getView(ViewIds.custom_reason_num_edit_text);
        final EditText innerEt = inputEt.getEditText();
        View divider = helper.getView(ViewIds.divider);
        // Every text change in the field is forwarded to inputListener, if one has been set.
        inputEt.setOnItemTextChangedListener(s -> {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3086, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (inputListener != null) {
                inputListener.onInputChanged(s);
            }
        });

        // Only a checked "others" row shows the input. It is cleared and an empty string reported
        // first, so text from an earlier selection does not carry over.
        if (checkedItem.isCurrentChecked() && isOtherReason(checkedItem.getModel())) {
            inputEt.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            innerEt.setText("");
            inputListener.onInputChanged("");
            // Focus and the keyboard are posted so that they run after the newly visible field has
            // been laid out.
            innerEt.post(() -> {
                if (PatchProxy.proxy(new Object[]{innerEt}, null, changeQuickRedirect, true, 3085, new Class[]{EditText.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (innerEt != null) {
                    innerEt.requestFocus();
                    ViewUtils.showSoftInput(innerEt);
                }
            });
        } else {
            inputEt.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // When a fixed reason is checked, its label becomes the reported input and the
            // keyboard is dismissed from the hidden field.
            if (checkedItem.isCurrentChecked()) {
                // try assign input field when switch checked item
                inputListener.onInputChanged(labelStr);
                innerEt.post(() -> {
                    if (PatchProxy.proxy(new Object[]{innerEt}, null, changeQuickRedirect, true, 3084, new Class[]{EditText.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (innerEt != null) {
                        innerEt.requestFocus();
                        ViewUtils.hideSoftInput(innerEt);
                    }
                });
            }
        }
    }

    /**
     * Lowercases the description from getDescription(true) with the default locale and requires an
     * exact match with no_translate_others, so that resource must be lowercase. A null description
     * counts as not "others".
     */
    public final boolean isOtherReason(OnHoldReasonItem reasonItem) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{reasonItem}, this, changeQuickRedirect, false, 3083, new Class[]{OnHoldReasonItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        String desc = reasonItem.getDescription(true);
        if (desc == null) {
            return false;
        }
        String otherStrEn = mContext.getString(StringResourceIds.no_translate_others);
        return otherStrEn.equals(desc.toLowerCase(Locale.getDefault()));
    }

    public void setOnInputChangedListener(InputChangedListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Receives the typed text, an empty string when the "others" row is chosen, or the label of a
     * chosen fixed reason.
     */
    public interface InputChangedListener {
        void onInputChanged(String inputStr);
    }
}
