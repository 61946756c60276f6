/*
 * Wraps an inflated layout of an input field, an icon, a character counter, a bottom hint and a
 * mask view into a field that stays read-only until its icon is tapped. Tapping the icon in
 * read-only mode enables and focuses the field. The focus listener then switches to the editing
 * state, where the same icon clears the text, and losing focus returns to read-only. The
 * readyToEdit flag, written by the two state methods and read by the click handler, decides what
 * the icon does. Layout attributes set the length limit and whether the counter and hint appear
 * while editing. Each method other than the constructors first lets PatchProxy take over the call
 * and returns at once if it does.
 */
package com.dalveren.spx.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;
import com.dalveren.spx.base.ViewIds;

public class RecommendAddressEditLayout extends RelativeLayout implements View.OnFocusChangeListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditText editText;

    public ImageView iconView;

    public TextView inputProgressView;

    public TextView bottomHintView;

    public View inputMaskView;

    // true while the icon acts as an edit button, false while it clears the input
    public boolean readyToEdit = true;
    /**
     * Written only through setEnableEdit; when false the icon is hidden, so a tap on it can no
     * longer open the field for editing.
     */
    public boolean enableEdit;
    public boolean showInputProgressWhenFocus;
    public boolean showBottomHintWhenFocus;
    /**
     * A negative value, -1 being the attribute default, means no length filter and a counter shown
     * without a limit.
     */
    public int maxInputLength;

    public String inputHintText;

    public RecommendAddressEditLayout(Context context) {
        this(context, null);
    }

    public RecommendAddressEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public RecommendAddressEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, LayoutIds.layout_recommend_address_edit, this);
        editText = findViewById(ViewIds.et_input);
        iconView = findViewById(ViewIds.iv_icon);
        inputProgressView = findViewById(ViewIds.tv_input_progress);
        bottomHintView = findViewById(ViewIds.tv_bottom_hint);
        inputMaskView = findViewById(ViewIds.view_input_mask);

        @SuppressLint("Recycle") TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableRes.RecommendAddressEditLayout);
        // Kept in a local rather than the field so that setEnableEdit, called last, stores it and
        // also applies icon visibility and text color.
        boolean enableEdit =
                typedArray.getBoolean(StyleableRes.RecommendAddressEditLayout_enableEdit, true);
        showInputProgressWhenFocus = typedArray
                .getBoolean(StyleableRes.RecommendAddressEditLayout_showInputProgressWhenFocus,
                        false);
        showBottomHintWhenFocus = typedArray
                .getBoolean(StyleableRes.RecommendAddressEditLayout_showBottomHintWhenFocus, false);
        maxInputLength =
                typedArray.getInt(StyleableRes.RecommendAddressEditLayout_maxInputLength, -1);
        String bottomHintText =
                typedArray.getString(StyleableRes.RecommendAddressEditLayout_bottomHintText);
        inputHintText = typedArray.getString(StyleableRes.RecommendAddressEditLayout_inputHintText);
        typedArray.recycle();
        bottomHintView.setText(bottomHintText);

        // Starts read-only, with the edit icon, a disabled field and the counter and hint hidden,
        // whatever the focus attributes say.
        this.showReadOnlyState();
        iconView.setOnClickListener(this);
        this.editText.setOnFocusChangeListener(this);
        if (maxInputLength >= 0) {
            // Input filters also apply to setText, so text set from code is cut to this length
            // too.
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
        }
        this.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text;
                // For 12 characters with a limit of 50 the counter reads "12 /50"; with no limit
                // it reads "12".
                if (maxInputLength >= 0) {
                    text = s.length() + " /" + maxInputLength;
                } else {
                    text = String.valueOf(s.length());
                }
                inputProgressView.setText(text);
            }
        });
        // Runs after all views and listeners are wired. It disables the field again, which matches
        // the read-only state shown above.
        this.setEnableEdit(enableEdit);
    }


    /**
     * Runs on focus gain. It swaps the icon to cancel so the next tap clears the text, and shows
     * the counter and hint only if their attributes asked for it.
     */
    public final void showEditingState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14596, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        iconView.setImageResource(DrawableRes2.icon_cancel);
        readyToEdit = false;

        editText.setEnabled(true);
        inputProgressView.setVisibility(showInputProgressWhenFocus ? VISIBLE : GONE);
        bottomHintView.setVisibility(showBottomHintWhenFocus ? VISIBLE : GONE);
    }

    /**
     * Runs at construction and on focus loss. The disabled field cannot take focus until an icon
     * tap enables it again.
     */
    public final void showReadOnlyState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14597, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        iconView.setImageResource(DrawableRes2.ic_edit);
        readyToEdit = true;

        editText.setEnabled(false);
        inputProgressView.setVisibility(GONE);
        bottomHintView.setVisibility(GONE);
    }

    public void handleIconClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14598, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The field is enabled before requestFocus because a disabled view cannot take focus.
        // Gaining focus then runs onFocusChange, which switches to the editing state.
        if (readyToEdit) {
            this.editText.setEnabled(true);
            editText.requestFocus();
            showSoftKeyboard(editText);
        } else {
            // Clearing fires the text watcher, so the counter drops to zero, e.g. "0 /50".
            editText.getText().clear();
        }
    }

    public final void showSoftKeyboard(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, 14602, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case the keyboard is simply not shown.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    public String getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14600, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null only when the field reports no text; otherwise it returns the current text
        // as a String.
        CharSequence charSequence = editText.getText();
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14594, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the icon is registered with this listener in the constructor, and the id check
        // ignores any other view.
        if (v.getId() == ViewIds.iv_icon) {
            handleIconClick();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14595, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Focus alone drives the visual state, so moving focus elsewhere returns to read-only and
        // keeps the typed text.
        if (hasFocus) {
            showEditingState();
        } else {
            showReadOnlyState();
        }
    }

    public void setEnableEdit(boolean enableEdit) {
        if (PatchProxy.proxy(new Object[]{new Byte(enableEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14601, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When editing is off the icon is hidden, and the second font color marks the field as not
        // editable.
        this.enableEdit = enableEdit;
        iconView.setVisibility(enableEdit ? VISIBLE : GONE);
        editText.setTextColor(ContextCompat.getColor(getContext(),
                enableEdit ? ColorRes2.font_color : ColorRes2.font_color_second));
        // The field is disabled in both cases; editing starts only from an icon tap.
        editText.setEnabled(false);
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 14599, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        editText.setText(text);
        // The length is read back from the field rather than taken from text, because the length
        // filter may have shortened it and a null text becomes empty. For example, 60 characters
        // with a limit of 50 put the cursor at 50.
        int length = editText.getText().length();
        editText.setSelection(length);
    }
}
