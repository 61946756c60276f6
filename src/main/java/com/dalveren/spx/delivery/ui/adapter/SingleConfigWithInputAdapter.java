/*
 * Single-choice list of config types whose last row also holds a remark box limited to 250
 * characters. When the last item is checked, convert shows the box, restores remarkText, counts
 * characters and focuses it. Typed text becomes the reported value. Both updateCheckedPosition and
 * the text watcher pass the checked type and getInputValue to changeListener. layoutManager must
 * be set before a checked last row is bound; imm and changeListener may stay null.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.LanguageUtils;

public class SingleConfigWithInputAdapter extends SingleChoiceAdapter<ConfigType> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used without a null check in focusAndShowKeyboard, so it must be set before the checked last
     * row is bound.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Optional; when null the keyboard is neither toggled on focus nor hidden on detach.
     */
    public InputMethodManager imm;
    /**
     * Optional receiver of the checked type and current value.
     */
    public OnItemSelectedListener changeListener;
    /**
     * Divider of the last row, kept so it can be hidden again when the remark box is not shown.
     */
    public View dividerView;


    /**
     * Remark text kept on the adapter so it survives rebinding and can be put back into a recycled
     * EditText.
     */
    public String remarkText;

    protected SingleConfigWithInputAdapter() {
        super(0, null, 0);
    }

    @Override
    public void updateCheckedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15553, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parent runs first so getInputValue already sees the new checked item when the
        // listener is told.
        super.updateCheckedPosition(position);

        CheckedItem<ConfigType> checkedItem = getItem(position);
        if (changeListener != null && checkedItem != null) {
            changeListener.onItemSelected(checkedItem.getModel().getType(), getInputValue());
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckedItem<ConfigType> item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 15547, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.itemView.setBackgroundResource(ColorRes2.foreground_color);
        EditText etRemark = helper.itemView.findViewById(ViewIds.et_add_remark);
        TextView tvRemarkCount = helper.itemView.findViewById(ViewIds.tv_remark_count);

        // Compared by reference with getLastItem to find the row that owns the remark box.
        boolean isLast = (item == getLastItem());

        helper.itemView.findViewById(ViewIds.divider).setVisibility(isLast ? View.GONE : View.VISIBLE);
        if (isLast) {
            dividerView = helper.itemView.findViewById(ViewIds.divider);

            helper.itemView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), DrawableRes2.bg_rect_white_bottom_radius_4));
        }


        // Each bind resets the counter and the 250-character filter; the counter is set again
        // below when saved text is restored.
        tvRemarkCount.setText("0/250");
        etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        CompoundButton checkBox = getCheckBox(helper);
        if (LanguageUtils.isNotEnglish() && !TextUtils.isEmpty(item.getModel().getNameLocal())) {
            checkBox.setText(item.getModel().getNameLocal());
        } else {
            checkBox.setText(item.getModel().getName());
        }
        checkBox.setChecked(item.isCurrentChecked());

        // The remark box appears only on the checked row, and only when the checked row is the
        // last one.
        if (item.isCurrentChecked() && isLastChecked()) {
            // The watcher from the previous bind, kept on the holder, is removed before setText,
            // and the new one is added afterwards. Restoring the text therefore does not report a
            // change.
            etRemark.removeTextChangedListener((TextWatcher) helper.getAssociatedObject());
            if (!TextUtils.isEmpty(remarkText)) {
                etRemark.setText(remarkText);
                etRemark.setSelection(remarkText.length());
                updateCountText(remarkText, tvRemarkCount);
            }
            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the text, updates the counter and reports the checked type
                    // with the new value.
                    remarkText = s.toString();
                    updateCountText(remarkText, tvRemarkCount);
                    if (changeListener != null && getCheckedModel() != null) {
                        changeListener.onItemSelected(getCheckedModel().getType(), getInputValue());
                    }
                }
            };

            // The divider is shown under the remark box, even though the last row otherwise hides
            // it.
            helper.itemView.findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
            etRemark.setVisibility(View.VISIBLE);
            tvRemarkCount.setVisibility(View.VISIBLE);
            etRemark.addTextChangedListener(textWatcher);
            helper.setAssociatedObject(textWatcher);

            focusAndShowKeyboard(etRemark);
        } else {
            etRemark.setVisibility(View.GONE);
            tvRemarkCount.setVisibility(View.GONE);
            // Hides the divider remembered from the last row whenever a row without the remark box
            // is bound.
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }
        }
        // Unavailable items stay visible but are disabled and drawn in the secondary font color.
        if (item.isCheckable()) {
            checkBox.setEnabled(true);
            checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(), ColorRes2.font_color));
        } else {
            checkBox.setEnabled(false);
            checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(), ColorRes2.font_color_second));

        }
    }

    public String getInputValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15552, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When the last item is checked the value is remarkText, which is null until text is typed
        // or restored. Otherwise it is the checked model's name, or an empty string when nothing
        // is checked.
        return isLastChecked() ? remarkText : getCheckedModel() != null ? getCheckedModel().getName() : "";
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 15551, new Class[]{BaseViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        // Only for the last row: clears the remark box's focus and hides the keyboard when that
        // row scrolls off or is removed.
        if (holder.getAdapterPosition() == getLastPosition() && imm != null) {
            holder.itemView.findViewById(ViewIds.et_add_remark).clearFocus();
            imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
        }
    }

    public final void focusAndShowKeyboard(EditText etRemark) {
        if (PatchProxy.proxy(new Object[]{etRemark}, this, changeQuickRedirect, false, 15549, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }

        etRemark.setFocusable(true);
        etRemark.setFocusableInTouchMode(true);
        etRemark.requestFocus();
        // Scrolls to the final item so the remark box is on screen when it takes focus.
        layoutManager.scrollToPosition(getData().size() - 1);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void updateCountText(String remarkText, TextView tvRemarkCount) {
        if (PatchProxy.proxy(new Object[]{remarkText, tvRemarkCount}, this, changeQuickRedirect, false, 15550, new Class[]{String.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        // The counter shows length over the 250 limit; for example, "abc" shows 3/250.
        tvRemarkCount.setText(remarkText.length() + "/250");
    }

    @Override
    public CompoundButton getCheckBox(BaseViewHolder helper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 15548, new Class[]{BaseViewHolder.class}, CompoundButton.class);
        if (result.isSupported) {
            return (CompoundButton) result.result;
        }
        return helper.getView(ViewIds.compound_button);
    }

    public interface OnItemSelectedListener {
        /**
         * Called with the checked model's type in the parameter named position, together with the
         * value from getInputValue.
         */
        void onItemSelected(int position, String value);
    }
}
