package com.dalveren.spx.ui.widget.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * An input field with an optional fixed prefix, a helper line under it that turns into the error
 * message, and a show/hide switch for passwords.
 */
public class NewEditLayout extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_ERROR = 0xFFEE4D2D;

    /** Told about focus and text changes of the field. */
    public interface OnInputListener {
        default void onFocusChanged(boolean focus) {
        }

        /** Called on every text change. */
        default void onInput(@NonNull String text) {
            onTextChanged(text);
        }

        default void onTextChanged(@NonNull String text) {
        }
    }

    private final TextView prefixView;
    private final EditText editText;
    private final TextView toggleView;
    private final TextView helperView;
    @Nullable
    private OnInputListener onInputListener;
    @Nullable
    private CharSequence helperText;
    private boolean errorState;
    private boolean passwordVisible;

    public NewEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public NewEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        prefixView = new TextView(context);
        prefixView.setVisibility(GONE);
        row.addView(prefixView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setSingleLine(true);
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        toggleView = new TextView(context);
        toggleView.setVisibility(GONE);
        toggleView.setPadding(dp(8), 0, dp(8), 0);
        toggleView.setOnClickListener(v -> setPasswordVisible(!passwordVisible));
        row.addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        helperView = new TextView(context);
        helperView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        helperView.setTextColor(COLOR_NORMAL);
        helperView.setVisibility(GONE);
        addView(helperView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (onInputListener != null) {
                onInputListener.onFocusChanged(hasFocus);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears an error shown for the old text.
                if (errorState) {
                    setErrorState(false);
                    showError(false, null);
                }
                if (onInputListener != null) {
                    onInputListener.onInput(s.toString());
                }
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnInputListener(@Nullable OnInputListener listener) {
        this.onInputListener = listener;
    }

    @NonNull
    public String getCurrentText() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setEditText(@Nullable String text) {
        editText.setText(text);
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    /** A fixed text before the field, e.g. "http://"; editable lets the user change it. */
    public void setPrefixText(@Nullable String prefix, boolean editable) {
        if (TextUtils.isEmpty(prefix)) {
            prefixView.setVisibility(GONE);
            return;
        }
        if (editable) {
            prefixView.setVisibility(GONE);
            if (getCurrentText().isEmpty()) {
                setEditText(prefix);
            }
        } else {
            prefixView.setText(prefix);
            prefixView.setVisibility(VISIBLE);
        }
    }

    public void setHelperText(@StringRes int resId) {
        setHelperText(getContext().getString(resId));
    }

    /** Shows the region's dialling code (e.g. "+62") as a fixed prefix, or hides it. */
    public void setRegion(@Nullable String region, boolean show) {
        prefixView.setText(region);
        prefixView.setVisibility(show && !TextUtils.isEmpty(region) ? VISIBLE : GONE);
    }

    public void showPrefix(@Nullable String region, boolean show) {
        setRegion(region, show);
    }

    public void hidePrefix() {
        prefixView.setVisibility(GONE);
    }

    public void clearText() {
        setEditText("");
    }

    /** Empties the field and drops any error shown for it. */
    public void reset() {
        clearText();
        setErrorState(false);
        showError(false, null);
    }

    /** The field takes focus without raising the soft keyboard (devices with a hardware keypad). */
    public void disableSoftInput() {
        editText.setShowSoftInputOnFocus(false);
    }

    /** The grey line under the field; empty hides it. */
    public void setHelperText(@Nullable CharSequence text) {
        helperText = text;
        if (!errorState) {
            helperView.setTextColor(COLOR_NORMAL);
            helperView.setText(text);
            helperView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    /** Marks the field as wrong (red text) or right again. */
    public void setErrorState(boolean error) {
        errorState = error;
        editText.setTextColor(error ? COLOR_ERROR : Color.BLACK);
    }

    /** Shows the message in red in place of the helper line, or brings the helper back. */
    public void showError(boolean show, @Nullable CharSequence message) {
        if (show && !TextUtils.isEmpty(message)) {
            helperView.setTextColor(COLOR_ERROR);
            helperView.setText(message);
            helperView.setVisibility(VISIBLE);
        } else {
            helperView.setTextColor(COLOR_NORMAL);
            helperView.setText(helperText);
            helperView.setVisibility(TextUtils.isEmpty(helperText) ? GONE : VISIBLE);
        }
    }

    public void showError(boolean show, @StringRes int resId) {
        showError(show, show ? getContext().getString(resId) : null);
    }

    /** As showError; markInput also turns the typed text red while the message shows. */
    public void showError(boolean show, @Nullable CharSequence message, boolean markInput) {
        showError(show, message);
        setErrorState(show && markInput);
    }

    public void showErrorRes(boolean show, @StringRes int resId, boolean markInput) {
        showError(show, show ? getContext().getString(resId) : null, markInput);
    }

    /** Shows the field as its state is now: the error colour, or the helper line when there is no error. */
    public void updateState() {
        setErrorState(errorState);
        if (!errorState) {
            showError(false, null);
        }
    }

    public void setMaxInputLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void showErrorMessage(boolean show, @StringRes int resId) {
        showError(show, resId);
    }

    public void showErrorHint(boolean show, @StringRes int resId) {
        showError(show, resId);
    }

    /** Hides the text as a password, with a switch to show it. */
    public void setPasswordToggleEnabled(boolean enabled) {
        if (enabled) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            toggleView.setVisibility(VISIBLE);
            setPasswordVisible(false);
        } else {
            toggleView.setVisibility(GONE);
            editText.setTransformationMethod(null);
        }
    }

    private void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        int selection = editText.getSelectionEnd();
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        toggleView.setText(visible ? "\u25C9" : "\u25CE");
        if (selection >= 0) {
            editText.setSelection(selection);
        }
    }
}
