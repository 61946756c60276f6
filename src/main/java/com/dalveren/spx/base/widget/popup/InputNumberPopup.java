/*
 * A bottom popup for entering a bounded integer, with plus and minus buttons and a confirm action,
 * configured for each showing through its nested Builder. Builder collects the title, hints,
 * range, default value and listener, and its show(boolean) passes itself to showInput. showInput
 * copies those settings in through applyBuilder, dims the window and shows the popup. One text
 * watcher on the edit field clamps input into the range, enables or disables the buttons and
 * updates currentValue. The plus and minus buttons only rewrite the text and let the watcher
 * react.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;

public class InputNumberPopup extends BasePopup {
    public interface OnInputNumberListener {
        /**
         * Return true to let the popup close; return false to keep it open, though the field is
         * still cleared.
         */
        boolean onNumberConfirm(int num);
    }

    public final TextView titleView;
    public final ImageView closeView;
    public final TextView hintView;
    public final TextView subHintView;
    public final EditText numberEdit;
    public final ImageView plusView;
    public final ImageView minusView;
    public final TextView confirmView;

    public OnInputNumberListener listener;

    /**
     * Null while the field is empty, otherwise the last clamped value; confirm ignores the null
     * case.
     */
    public Integer currentValue;
    public int minValue;
    public int maxValue;
    /**
     * When false, hiding the keyboard does not dismiss the popup.
     */
    public boolean cancelable = true;

    public InputNumberPopup(Activity context) {
        super(
                context,
                LayoutIds.popup_common_input_number,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // INPUT_METHOD_NEEDED lets the popup sit above the soft keyboard, and ADJUST_RESIZE
        // resizes it instead of letting the keyboard cover it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        titleView = findView(ViewIds.tv_title);
        closeView = findView(ViewIds.iv_close);
        hintView = findView(ViewIds.tv_input_hint1);
        subHintView = findView(ViewIds.tv_input_hint2);
        numberEdit = findView(ViewIds.et_number);
        plusView = findView(ViewIds.iv_plus);
        minusView = findView(ViewIds.iv_minus);
        confirmView = findView(ViewIds.tv_confirm);

        closeView.setOnClickListener(
                v -> {
                    dismiss();
                });

        confirmView.setOnClickListener(
                v -> {
                    confirm();
                });

        // Shows a Done key, which the editor action listener below treats as confirm.
        numberEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        numberEdit.addTextChangedListener(
                new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        String valueStr = editable.toString();
                        // An empty field disables all three buttons, so a confirm click cannot
                        // fire with no value.
                        if (TextUtils.isEmpty(valueStr)) {
                            confirmView.setEnabled(false);
                            minusView.setEnabled(false);
                            plusView.setEnabled(false);
                            currentValue = null;
                        } else {
                            confirmView.setEnabled(true);

                            // Text that fails to parse falls back to 0, which then goes through
                            // the same clamping. Example: with range 1..10, typing "25" clamps to
                            // 10, shows the max toast and rewrites the text to "10".
                            int value = CommonUtils.parseIntOrDefault(valueStr, 0);
                            Integer newValue = null;
                            if (value < minValue) {
                                newValue = minValue;
                            } else if (value > maxValue) {
                                newValue = maxValue;
                                ToastUtils.showShortToast(
                                        BaseApplication.getApp()
                                                .getString(
                                                        StringResourceIds.format_input_more_than_max,
                                                        maxValue));
                            }

                            // Clamp the typed value into [minValue, maxValue]
                            if (newValue != null) {
                                value = newValue;
                                valueStr = String.valueOf(newValue);
                                // replace triggers afterTextChanged again. The second pass sees an
                                // in-range value, leaves newValue null and stops the recursion.
                                editable.replace(0, editable.length(), valueStr);
                            }

                            // Disables the button that would leave the range; for example, 10 with
                            // a max of 10 disables plus.
                            minusView.setEnabled(value > minValue);
                            plusView.setEnabled(value < maxValue);
                            currentValue = value;
                        }
                    }
                });
        numberEdit.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Accepts several IME actions and, when a key event is present, a hardware
                    // Enter.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        confirm();
                        return true;
                    }
                    return false;
                });

        minusView.setOnClickListener(
                v -> {
                    String valueStr = numberEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(valueStr)) {
                        // Falls back to minValue if the text does not parse.
                        int value = CommonUtils.parseIntOrDefault(valueStr, minValue);
                        if (value > minValue) {
                            numberEdit.setText(String.valueOf(value - 1));
                            // setText puts the cursor at the start, so it is moved to the end.
                            numberEdit.setSelection(numberEdit.getText().toString().length());
                        } else if (value == minValue) {
                            numberEdit.setText("");
                            numberEdit.setSelection(0);
                        }
                    }
                });

        plusView.setOnClickListener(
                v -> {
                    String valueStr = numberEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(valueStr)) {
                        int value = CommonUtils.parseIntOrDefault(valueStr, minValue);
                        // The strict check keeps value + 1 within maxValue, so it cannot overflow
                        // even when maxValue is Integer.MAX_VALUE.
                        if (value < maxValue) {
                            numberEdit.setText(String.valueOf(value + 1));
                            numberEdit.setSelection(numberEdit.getText().toString().length());
                        }
                    }
                });
    }

    public void showInput(Builder builder, boolean showKeyboard) {
        applyBuilder(builder);
        // Dims the activity behind the popup; onDismiss restores it to 1.
        setWindowAlpha(0.7f);
        setFocusable(true);
        show();
        if (showKeyboard) {
            // The delay lets the showAtLocation posted by show() run first, so the field can take
            // focus and raise the keyboard.
            this.numberEdit.postDelayed(
                    () -> {
                        this.numberEdit.requestFocus();
                        this.numberEdit.setSelection(this.numberEdit.getText().length());
                        ViewUtils.showSoftInput(this.numberEdit);
                    },
                    100L);
        }
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        if (cancelable) super.onKeyboardHidden(keyboardHeight);
    }

    public void confirm() {
        // Does nothing while the field is empty.
        if (currentValue == null) return;
        // With no listener set, confirm always dismisses.
        if (listener == null || listener.onNumberConfirm(currentValue)) {
            dismiss();
            ViewUtils.hideSoftInput(numberEdit);
        }
        // Runs whether or not the popup closed. If the listener kept the popup open, the watcher
        // empties currentValue and disables the buttons.
        numberEdit.setText("");
    }

    public void setOnInputNumberListener(OnInputNumberListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the range before the setText below, so the watcher clamps the default against the new
     * bounds rather than the old ones.
     */
    public void applyBuilder(Builder builder) {
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        cancelable = builder.cancelable;
        titleView.setText(builder.title);
        if (builder.hint == null) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(builder.hint);
        }
        if (builder.subHint == null) {
            subHintView.setVisibility(View.GONE);
        } else {
            subHintView.setVisibility(View.VISIBLE);
            subHintView.setText(builder.subHint);
        }
        // A null default leaves the field empty, so currentValue is null until the user types.
        this.numberEdit.setText(builder.defaultValue == null ? "" : String.valueOf(builder.defaultValue));
        setOnInputNumberListener(builder.listener);
    }

    public static class Builder {
        public InputNumberPopup popup;
        public OnInputNumberListener listener;

        public CharSequence title = null;
        public CharSequence hint = null;
        public CharSequence subHint = null;

        /**
         * By default the range is the full int range and the default value is 0.
         */
        public int minValue = Integer.MIN_VALUE;
        public int maxValue = Integer.MAX_VALUE;
        public Integer defaultValue = 0;
        public boolean cancelable = true;

        public Builder(@NonNull InputNumberPopup popup) {
            this.popup = popup;
        }

        public Builder setTitle(@StringRes int title) {
            // Resolves the string through the popup's activity when the setter is called.
            this.title = popup.getContext().getText(title);
            return this;
        }

        public Builder setHint(@StringRes int hint) {
            this.hint = popup.getContext().getText(hint);
            return this;
        }

        public Builder setSubHint(@StringRes int subHint) {
            this.subHint = popup.getContext().getText(subHint);
            return this;
        }

        public Builder setRange(int minValue, int maxValue, Integer defaultValue) {
            // Rejects a non-null default outside the range; a null default is allowed and means an
            // empty field.
            if (defaultValue != null && (defaultValue < minValue || defaultValue > maxValue)) {
                throw new IllegalArgumentException("invalid range and default value!");
            }
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(OnInputNumberListener listener) {
            this.listener = listener;
            return this;
        }

        public void show(boolean showKeyboard) {
            this.popup.showInput(this, showKeyboard);
        }
    }
}
