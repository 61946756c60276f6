package com.dalveren.spx.ui.widget.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of boxes for an SMS code, one digit each. The digits go into a hidden field; the listener
 * hears every change and, once all boxes are filled, the whole code.
 */
public class VerifyCodeInputLayout extends FrameLayout {
    public static final int DEFAULT_CODE_LENGTH = 6;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_FOCUS = 0xFF333333;
    private static final int COLOR_ERROR = 0xFFEE4D2D;

    public interface OnInputListener {
        void onInputComplete(@NonNull String code);

        void onInputChanged(@NonNull String text);
    }

    private final EditText editText;
    private final TextView[] boxes;
    @Nullable
    private OnInputListener onInputListener;
    private boolean inputError;

    public VerifyCodeInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public VerifyCodeInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int codeLength = DEFAULT_CODE_LENGTH;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boxes = new TextView[codeLength];
        int size = dp(44);
        int gap = dp(6);
        for (int i = 0; i < codeLength; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1f);
            params.setMargins(gap, 0, gap, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                refreshBoxes(text);
                if (onInputListener != null) {
                    onInputListener.onInputChanged(text);
                    if (text.length() == boxes.length) {
                        onInputListener.onInputComplete(text);
                    }
                }
            }
        });
        setOnClickListener(v -> showKeyboard());
        refreshBoxes("");
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void refreshBoxes(String text) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(4));
            int color = inputError ? COLOR_ERROR : (i == text.length() ? COLOR_FOCUS : COLOR_NORMAL);
            border.setStroke(dp(1), color);
            boxes[i].setBackground(border);
        }
    }

    private void showKeyboard() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setOnInputListener(@Nullable OnInputListener listener) {
        this.onInputListener = listener;
    }

    @NonNull
    public String getCurrentText() {
        return editText.getText().toString();
    }

    public void clearInput() {
        editText.setText("");
    }

    /** Shows all boxes in red. */
    public void setInputError(boolean error) {
        inputError = error;
        refreshBoxes(getCurrentText());
    }

    public void setEditTextEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        setEnabled(enabled);
        if (enabled) {
            showKeyboard();
        }
    }
}
