/*
 * Wraps a length-limited EditText with a live "current/max" counter, a clear button and an
 * optional unit label, and switches it among editing, unit, non-focusable and disabled
 * presentations through setMode. The constructor reads the max length and hint from XML. initView
 * then inflates the layout, installs a LengthFilter, builds an unattached text watcher, and wires
 * the IME action and touch listeners. The watcher works only after registerTextWatcher. It
 * refreshes the clear icon and counter only while mode is 0, then forwards the new text to the
 * change listener. mode is 0 until setMode is first called.
 */
package com.dalveren.spx.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.StyleableIds;

public class DriveReportFormLimitedInputView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Feeds both the LengthFilter and the counter, so input stops at this many characters and the
     * counter tops out at maxLength/maxLength.
     */
    public final int maxLength;
    /**
     * Values follow the setMode doc; 2 and any other unlisted value take the disabled branch.
     */
    public int mode;

    public EditText editText;
    /**
     * Built once in initView and kept so the same instance can be added with registerTextWatcher
     * and later removed.
     */
    public TextWatcher textWatcher;
    public TextView countText;
    public ImageView clearIcon;
    /**
     * Optional; checked for null before each callback.
     */
    public OnEditTextClickListener editTextClickListener;
    public OnItemTextChangedListener itemTextChangedListener;

    public DriveReportFormLimitedInputView(@NonNull Context context) {
        this(context, null);
    }

    public DriveReportFormLimitedInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriveReportFormLimitedInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.DriveReportFormLimitedInputView, defStyleAttr, 0);
        // Falls back to 50 characters when the attribute is not set.
        maxLength = typedArray.getInteger(StyleableIds.DriveReportFormLimitedInputView_item_report_form_max_length, 50);
        String hint = typedArray.getString(StyleableIds.DriveReportFormLimitedInputView_item_report_form_hint);
        typedArray.recycle();
        initView(context, hint);
    }

    /**
     * 设置编辑框模式
     *
     * @param mode 0：可直接编辑；1：显示单位；3：不可获取焦点；其他：禁用
     */
    public void setMode(int mode) {
        if (PatchProxy.proxy(new Object[]{mode}, this, changeQuickRedirect, false, 21153, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Focus, enabled state and background are reset first so that leaving mode 3 or the
        // disabled mode does not carry those restrictions into the new mode.
        this.mode = mode;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setEnabled(true);
        editText.setBackgroundDrawable(null);
        // The clear icon appears only in mode 0 with non-empty text; for example mode 1 with text
        // "12" hides it.
        clearIcon.setVisibility(mode == 0 && !isTextEmpty() ? VISIBLE : GONE);
        if (mode == 0) {
            // Reattached on every setMode(0) call, replacing the previous listener; in other modes
            // the old listener stays but the icon is hidden.
            clearIcon.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21166, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                clearText();
            });
            countText.setVisibility(VISIBLE);
            setDividerAndUnitVisible(false);
        } else if (mode == 1) {
            countText.setVisibility(GONE);
            setDividerAndUnitVisible(true);
        } else if (mode == 3) {
            countText.setVisibility(GONE);
            setDividerAndUnitVisible(false);
            // The field stays enabled and keeps the plain background but cannot take focus, so
            // touches still reach the touch listener and the edit-click callback without letting
            // the user type.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        } else {
            countText.setVisibility(GONE);
            setDividerAndUnitVisible(false);
            editText.setEnabled(false);
            // Disabled mode is the only one that sets a background, a grey input rectangle.
            editText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), DrawableRes2.bg_rect_edit_text_input_grey));
        }
        invalidate();
    }

    public final void setDividerAndUnitVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21157, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        findViewById(HomeViewIds.divider_vertical).setVisibility(visible ? VISIBLE : GONE);
        // Only mode 1 shows the divider and unit; setUnit changes the text but never the
        // visibility.
        findViewById(HomeViewIds.tv_unit).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setUnit(String unit) {
        if (PatchProxy.proxy(new Object[]{unit}, this, changeQuickRedirect, false, 21155, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        TextView unitText = findViewById(HomeViewIds.tv_unit);
        unitText.setText(unit);
        invalidate();
    }

    public void setHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 21154, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        editText.setHint(hint);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context, String hint) {
        if (PatchProxy.proxy(new Object[]{context, hint}, this, changeQuickRedirect, false, 21156,
            new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(LayoutIds.home_layout_drive_report_limited_input, this, true);
        editText = findViewById(HomeViewIds.et_input);
        countText = findViewById(HomeViewIds.tv_count);
        clearIcon = findViewById(HomeViewIds.iv_clear_input);
        clearIcon.setVisibility(GONE);
        // setFilters replaces the whole filter array, so any filters declared on the layout's
        // EditText are dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        textWatcher = new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Clear icon and counter are refreshed only in edit mode, while the listener is
                // notified in every mode.
                if (isEditMode()) {
                    updateClearIcon();
                }
                if (itemTextChangedListener != null) {
                    itemTextChangedListener.onTextChanged(s.toString());
                }
            }
        };
        editText.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event},
                this, changeQuickRedirect, false, 21165, new Class[]{
                    TextView.class, int.class, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Returning true for DONE and NEXT consumes the action, so NEXT hides the keyboard and
            // clears focus instead of moving focus on; other actions return false and get default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                if (editText != null) {
                    ViewUtils.hideSoftInput(editText);
                    editText.clearFocus();
                }
                return true;
            }
            return false;
        });
        // Sets the first counter text, for example 0/50 for an empty field with the default max.
        updateCountText();
        editText.setHint(hint);
        // 手指抬起时通知点击监听，不消费触摸事件
        editText.setOnTouchListener((view, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event},
                this, changeQuickRedirect, false, 21164, new Class[]{
                    View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // ACTION_UP also ends drags and long presses, so those fire onClick as well; returning
            // false leaves focus and cursor handling to the EditText.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (editTextClickListener != null) {
                    editTextClickListener.onClick();
                }
            }
            return false;
        });
    }

    public void setOnEditTextClickListener(OnEditTextClickListener listener) {
        this.editTextClickListener = listener;
    }

    public void setOnItemTextChangedListener(OnItemTextChangedListener listener) {
        this.itemTextChangedListener = listener;
    }

    public void registerTextWatcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21161, new Class[0], void.class).isSupported) {
            return;
        }
        // Each call adds the same watcher again, so two calls give two callbacks per change;
        // detach it with unregisterTextWatcher(getTextWatcher()).
        editText.addTextChangedListener(textWatcher);
    }

    public void unregisterTextWatcher(@NonNull TextWatcher watcher) {
        if (PatchProxy.proxy(new Object[]{watcher}, this, changeQuickRedirect, false, 21160, new Class[]{TextWatcher.class}, void.class).isSupported) {
            return;
        }
        // Removes only the watcher passed in; the built-in one is detached only when
        // getTextWatcher() is passed.
        editText.removeTextChangedListener(watcher);
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public EditText getEditText() {
        return editText;
    }

    public final void clearText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21158, new Class[0], void.class).isSupported) {
            return;
        }
        // If the watcher is registered and mode is 0, this hides the clear icon and resets the
        // counter to 0/max.
        editText.setText("");
    }

    public final void updateClearIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21159, new Class[0], void.class).isSupported) {
            return;
        }
        // Outside mode 0 neither icon nor counter is refreshed; setMode(0) does not refresh the
        // counter, so it shows its last value until the next text change.
        if (mode != 0) {
            return;
        }
        clearIcon.setVisibility(isTextEmpty() ? GONE : VISIBLE);
        updateCountText();
    }

    public final boolean isTextEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21163, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return editText.getText().length() == 0;
    }

    public final boolean isEditMode() {
        return mode == 0;
    }

    public final void updateCountText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21162, new Class[0], void.class).isSupported) {
            return;
        }
        int currentLen = editText.getText().length();
        // Below the limit the count uses the secondary font color; at the limit it uses the error
        // color, so with max 50, 49 characters show normally and 50 show in error color.
        int currentLenColor = currentLen < maxLength ? getResources().getColor(ColorRes2.font_color_second) : getResources().getColor(
            ColorRes2.colorError);
        String content = currentLen + "/" + maxLength;
        SpannableString currentLenSpan = new SpannableString(content);
        ForegroundColorSpan currentLenColorSpan = new ForegroundColorSpan(currentLenColor);
        // The span covers only the digits before the slash; for "12/50", indexOf gives 2 and only
        // "12" is colored, while "/50" keeps the TextView's own color.
        currentLenSpan.setSpan(currentLenColorSpan, 0, content.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countText.setText(currentLenSpan);
    }

    /**
     * Called on each ACTION_UP touch on the field, in every mode the field is enabled.
     */
    public interface OnEditTextClickListener {

        void onClick();
    }

    /**
     * Receives the full text after each change, only while the internal watcher is registered.
     */
    public interface OnItemTextChangedListener {

        void onTextChanged(String text);
    }
}
