/*
 * A form row for a driver-profile field: a title, an editable value, and an error label with a
 * divider, all inflated from one layout into this ConstraintLayout. The constructor reads the
 * error text from XML attributes before initView inflates the children and hides the error row, so
 * the label text is ready once the views exist. bind fills the title and value, records the value
 * as the baseline, and attaches a fresh watcher that keeps modified in step with edits and
 * notifies the caller. Each non-trivial method first calls PatchProxy.proxy and, when the result
 * reports isSupported, skips its own body and returns the supplied result where there is one.
 */
package com.dalveren.spx.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StyleableRes;

import java.util.Objects;

public class DriverProfileTextInputView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once from the item_error_text styled attribute and null when that attribute is absent;
     * it is final because initView copies it into the error label during construction.
     */
    public final String errorText;
    public EditText contentInput;
    public TextView errorView;
    public TextView titleView;
    public View dividerView;
    /**
     * True when the current text differs from the baseline given to bind; it is reset to false on
     * every bind and recomputed on each text change.
     */
    public boolean modified;
    public String originalText;
    /**
     * The watcher attached by the latest bind, kept so the next bind can detach it instead of
     * stacking watchers on the same field.
     */
    private SimpleTextWatcher textWatcher;

    public DriverProfileTextInputView(@NonNull Context context) {
        this(context, null);
    }

    public DriverProfileTextInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverProfileTextInputView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray =
                context.getTheme()
                        .obtainStyledAttributes(
                                attrs, StyleableRes.DriverProfileTextInputView, defStyleAttr, 0);
        errorText =
                typedArray.getString(StyleableRes.DriverProfileTextInputView_item_error_text);
        // TypedArray instances are pooled, so this one is returned as soon as the single string
        // has been read.
        typedArray.recycle();

        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(
                        new Object[] {context},
                        this,
                        changeQuickRedirect,
                        false,
                        21179,
                        new Class[] {Context.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }

        LayoutInflater.from(context).inflate(LayoutIds.layout_driver_profile_text_input, this, true);
        titleView = findViewById(ViewIds.tv_title);
        contentInput = findViewById(ViewIds.et_content);
        dividerView = findViewById(ViewIds.divider_error);
        errorView = findViewById(ViewIds.tv_error);
        errorView.setText(errorText);
        // The error row starts hidden; callers reveal it with setErrorVisible(true).
        setErrorVisible(false);
    }

    public boolean isModified() {
        return modified;
    }

    public boolean hasContent() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21185, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else {
            // Counts every character, so a value made only of spaces still reports content.
            return contentInput.length() > 0;
        }
    }

    public void bind(
            String title,
            String content,
            int inputType,
            TextChangeListener listener) {
        if (PatchProxy.proxy(
                new Object[] {title, content, new Integer(inputType), listener},
                this,
                changeQuickRedirect,
                false,
                21181,
                new Class[] {String.class, String.class, int.class, TextChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The baseline that the watcher compares the live text against to set modified.
        originalText = content;
        titleView.setText(title);
        // Detach the previous watcher before setText, otherwise filling the field here would fire
        // the old listener and mark the row modified.
        if (textWatcher != null) {
            contentInput.removeTextChangedListener(textWatcher);
        }
        contentInput.setText(content);

        // 1: multi-line text, 2: multi-line number
        if (1 == inputType) {
            contentInput.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (2 == inputType) {
            contentInput.setInputType(
                    InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        // Applied whichever branch ran, including none, since any inputType other than 1 or 2
        // keeps the field's current type; the field wraps text and shows at most two lines.
        contentInput.setSingleLine(false);
        contentInput.setMaxLines(2);
        // Reset after setText so the freshly bound value starts unmodified even if an earlier edit
        // had set the flag.
        modified = false;
        // Created and attached after setText, so only later edits reach it. Example: bound with
        // "abc", typing "abcd" sets modified true, deleting back to "abc" sets it false again, and
        // listener.onChanged runs after both edits.
        textWatcher =
                new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        modified = !Objects.equals(originalText, contentInput.getText().toString());
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                };
        contentInput.addTextChangedListener(textWatcher);
    }

    public String getItemText() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21184, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        } else {
            // Returns a String copy of the current text, not the live Editable.
            return contentInput.getText().toString();
        }
    }

    public final void setErrorVisible(boolean visible) {
        if (PatchProxy.proxy(
                new Object[] {new Byte(visible ? (byte) 1 : 0)},
                this,
                changeQuickRedirect,
                false,
                21180,
                new Class[] {boolean.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden divider and label take no space in the layout.
        dividerView.setVisibility(visible ? VISIBLE : GONE);
        errorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextEditable(boolean editable) {
        if (PatchProxy.proxy(
                        new Object[] {new Byte(editable ? (byte) 1 : 0)},
                        this,
                        changeQuickRedirect,
                        false,
                        21182,
                        new Class[] {boolean.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // Disabling the EditText blocks typing while its text stays readable through getItemText.
        contentInput.setEnabled(editable);
    }

    public void setTextLengthLimit(int maxLength) {
        if (PatchProxy.proxy(
                        new Object[] {new Integer(maxLength)},
                        this,
                        changeQuickRedirect,
                        false,
                        21183,
                        new Class[] {int.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // Replaces every filter set earlier, leaving this length cap of maxLength characters as
        // the field's only filter.
        contentInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Called by the watcher that bind installs, after modified has been updated, so a handler can
     * read isModified and getItemText for the new state.
     */
    public interface TextChangeListener {
        void onChanged();
    }
}
