/*
 * A compound form field that inflates a title, an editable content box, a title icon, an error
 * hint and an optional checkbox, then sets them up from styled attributes. An integer text-field
 * state ties the parts together. setTextFieldState stores it, passes it to the content and
 * error-hint TriStateEditText views so their drawable state follows, and reports the old and new
 * values to a registered listener. Checking the option box switches the state to 3 and unchecking
 * it switches it back to 0. hasInput combines the state, the text and the checkbox to decide
 * whether the field counts as filled in.
 */
package com.dalveren.spx.kyc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.kyc.AttrIds;
import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ResourceIds;
import com.dalveren.spx.kyc.StyleableIds;
import com.dalveren.spx.kyc.ViewIds;

/**
 * Callers read and restyle the child views through the getters at the end, and watch state changes
 * through TextFieldStateListener.
 */
public class CustomTextField extends ConstraintLayout {

    public interface TextFieldStateListener {
        void onStateChanged(int oldState, int newState);
    }

    /**
     * Each method below first passes its arguments to PatchProxy with this field and its own
     * number; when the result reports isSupported, that result is returned and the body below is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int defaultStyle = ResourceIds.DefaultCustomTextFieldStyle;

    public int textFieldState;
    private TextView title;
    private TriStateEditText content;
    private ImageView titleIcon;
    private TriStateEditText errorHint;
    private CheckBox optionButton;

    public TextFieldStateListener stateListener;

    public CustomTextField(@NonNull Context context) {
        this(context, null);
    }

    public CustomTextField(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, AttrIds.editTextStyle);
    }

    public CustomTextField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

        // initViews has to run before this point, because every attribute branch below writes into
        // a child view it looks up. The defaults come from the defStyleAttr theme attribute first
        // and then the defaultStyle resource.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomTextField, defStyleAttr, defaultStyle);
        if (a.hasValue(StyleableIds.CustomTextField_android_background)) {
            setBackground(a.getDrawable(StyleableIds.CustomTextField_android_background));
        }
        if (a.hasValue(StyleableIds.CustomTextField_android_text)) {
            content.setText(a.getString(StyleableIds.CustomTextField_android_text));
        }
        if (a.hasValue(StyleableIds.CustomTextField_android_title)) {
            title.setText(a.getString(StyleableIds.CustomTextField_android_title));
        }
        if (a.hasValue(StyleableIds.CustomTextField_android_hint)) {
            content.setHint(a.getString(StyleableIds.CustomTextField_android_hint));
        }
        if (a.hasValue(StyleableIds.CustomTextField_error_hint)) {
            errorHint.setText(a.getString(StyleableIds.CustomTextField_error_hint));
        }
        if (a.hasValue(StyleableIds.CustomTextField_content_icon_end)) {
            Drawable drawableEnd = a.getDrawable(StyleableIds.CustomTextField_content_icon_end);
            content.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null);
        }
        // Content is locked only when the attribute is present and false. With TYPE_NULL no soft
        // keyboard opens, and with focusableInTouchMode off a tap does not focus the box. If the
        // attribute is absent the content stays editable.
        if (a.hasValue(StyleableIds.CustomTextField_is_edit_mode) &&
                !a.getBoolean(StyleableIds.CustomTextField_is_edit_mode, false)){
            content.setInputType(InputType.TYPE_NULL);
            content.setFocusableInTouchMode(false);
        }
        if (a.hasValue(StyleableIds.CustomTextField_title_icon)) {
            int resId = a.getResourceId(StyleableIds.CustomTextField_title_icon, -1);
            titleIcon.setBackground(ContextCompat.getDrawable(context, resId));
        }
        // The title icon stays hidden unless the attribute is present. If it is present but has no
        // usable value, the fallback is visible.
        if (a.hasValue(StyleableIds.CustomTextField_title_icon_visible)) {
            boolean visible = a.getBoolean(StyleableIds.CustomTextField_title_icon_visible, true);
            titleIcon.setVisibility(visible ? VISIBLE : GONE);
        } else {
            titleIcon.setVisibility(GONE);
        }
        // The error hint is hidden unless the attribute is present and true.
        if (a.hasValue(StyleableIds.CustomTextField_error_hint_visible)) {
            boolean visible = a.getBoolean(StyleableIds.CustomTextField_error_hint_visible, false);
            errorHint.setVisibility(visible ? VISIBLE : GONE);
        } else {
            errorHint.setVisibility(GONE);
        }
        if (a.hasValue(StyleableIds.CustomTextField_text_field_state)) {
            // stateListener is still null while the constructor runs, so this call only updates
            // the children and fires no callback.
            setTextFieldState(a.getInt(StyleableIds.CustomTextField_text_field_state, 0));
        }

        // The check listener is attached whenever this attribute is present, even if it is false
        // and the box is hidden. When the attribute is absent, the box is hidden and has no
        // listener.
        if (a.hasValue(StyleableIds.CustomTextField_has_option)) {
            boolean hasOption = a.getBoolean(StyleableIds.CustomTextField_has_option, false);
            optionButton.setVisibility(hasOption ? VISIBLE : GONE);
            optionButton.setOnCheckedChangeListener(new OptionCheckListener());
        } else {
            optionButton.setVisibility(GONE);
        }

        if (a.hasValue(StyleableIds.CustomTextField_option_content)) {
            optionButton.setText(a.getString(StyleableIds.CustomTextField_option_content));
        }

        // The TypedArray is handed back here, so no attribute may be read after this line.
        a.recycle();
    }

    /**
     * The layout is inflated with attachToRoot set to true, so the returned view is this layout
     * itself and the lookups below search its new children.
     */
    public final void initViews(@NonNull final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1193, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(LayoutRes2.item_custom_text_field, this, true);

        title = view.findViewById(ViewIds.tv_title);
        content = view.findViewById(ViewIds.tv_content);
        titleIcon = view.findViewById(ViewIds.iv_title_icon);
        errorHint = view.findViewById(ViewIds.tv_hint);
        optionButton = view.findViewById(ViewIds.cb_option);
    }

    /**
     * As an inner class, it drives the enclosing field's state. Checking the box moves the field
     * to state 3, which TriStateEditText treats as disabled. Unchecking it returns the field to
     * state 0 and enables it again.
     */
    public class OptionCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // disabled state
                setTextFieldState(3);
            } else {
                // normal state
                setTextFieldState(0);
            }
        }
    }

    /**
     * The field counts as filled in either way. One way is that the field is visible, in state 0
     * and has non-empty text. The other is that the option box is visible and checked. For
     * example, text "abc" in state 2 gives false, unless the visible option box is checked.
     * Checking the box also sets state 3, which makes the first test false while the second is
     * true.
     */
    public boolean hasInput() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1198, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean b1 = getVisibility() == View.VISIBLE &&
                getTextFieldState() == 0 &&
                !TextUtils.isEmpty(content.getText());
        boolean b2 = optionButton.getVisibility() == VISIBLE &&
                optionButton.isChecked();
        return b1 || b2;
    }

    public void setTextFieldState(int state) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, 1197, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The old value is captured before it is overwritten so the listener receives both values.
        // The listener fires even when the new state equals the old one, although the children
        // ignore repeats.
        int oldState = textFieldState;
        textFieldState = state;
        content.setTextFieldState(state);
        errorHint.setTextFieldState(state);
        if (stateListener != null) {
            stateListener.onStateChanged(oldState, state);
        }
    }

    public void setErrorHint(@Nullable String errorHint) {
        if (PatchProxy.proxy(new Object[]{errorHint}, this, changeQuickRedirect, false, 1196, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.errorHint.setText(errorHint);
    }

    /**
     * GONE is used instead of INVISIBLE, so the hint's space in the layout collapses when it is
     * hidden.
     */
    public void setErrorHintVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1194, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.errorHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnTextFieldStateChangeListener(TextFieldStateListener listener) {
        stateListener = listener;
    }

    public int getTextFieldState() {
        return textFieldState;
    }

    /**
     * These getters return the live child views, so changes callers make to them take effect in
     * this field directly.
     */
    public TextView getTitle() {
        return title;
    }

    public TextView getContent() {
        return content;
    }

    public ImageView getTitleIcon() {
        return titleIcon;
    }

    public TextView getErrorHint() {
        return errorHint;
    }

    public CheckBox getOptionButton() {
        return optionButton;
    }
}
