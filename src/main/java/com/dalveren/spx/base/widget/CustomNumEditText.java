/*
 * Wraps an EditText and a counter label, caps input at maxLength characters and shows the count as
 * "length/max". The constructor reads the cap and the hint, inflates and wires the views in
 * initView, then draws the first count. Each later edit passes through the TextWatcher, which
 * redraws the count and then forwards the full text to the optional listener.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class CustomNumEditText extends ConstraintLayout {
    public EditText editText;
    public TextView countView;
    public OnItemTextChangedListener listener;

    /**
     * Defaults to 255 when the item_max_length attribute is absent.
     */
    public int maxLength;

    public CustomNumEditText(@NonNull Context context) {
        this(context, null);
    }

    public CustomNumEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNumEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.CustomNumEditText, defStyleAttr, 0);
        // Read before initView because the length filter is built from it.
        maxLength = ta.getInteger(StyleableRes.CustomNumEditText_item_max_length, 255);
        String hint = ta.getString(StyleableRes.CustomNumEditText_item_hint);
        ta.recycle();
        initView(context);
        // Must follow initView, because updateCount reads editText and countView.
        updateCount();
        setHint(hint);
    }

    public static void refreshCount(CustomNumEditText customNumEditText) {
        customNumEditText.updateCount();
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.layout_num_edit_text, this, true);

        editText = findViewById(ViewIds.et_add_remark);
        countView = findViewById(ViewIds.tv_remark_count);

        // setFilters replaces any filters set in the layout. The filter is built once, so a later
        // change to maxLength alters only the counter text.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, programmatic setText included. The count is redrawn
                // before the listener receives the new text.
                CustomNumEditText.this.refreshCount(CustomNumEditText.this);
                if (listener != null) {
                    listener.onItemTextChanged(s.toString());
                }
            }
        });
    }

    private void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Only the digits before the slash are coloured. With 12 characters and a cap of 255 the label
     * reads "12/255", and the span covers "12" in the secondary font colour.
     */
    public final void updateCount() {
        int length = editText.getText().length();
        int textColor;
        // The filter stops input at maxLength, so the else branch means the cap has been reached,
        // and the count then takes the fixed parsed colour.
        if (length < maxLength) {
            textColor = getResources().getColor(ColorRes2.font_color_second);
        } else {
            textColor = Color.parseColor("#F32345");
        }
        String countText = length + "/" + maxLength;
        SpannableString countSpan = new SpannableString(countText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
        countSpan.setSpan(colorSpan, 0, countText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.setText(countSpan);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getItemText() {
        return editText.getText().toString();
    }

    public void setOnItemTextChangedListener(OnItemTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnItemTextChangedListener {
        void onItemTextChanged(String s);
    }
}
