/*
 * A bottom-sheet DialogFragment with one text field for a typed code. newInstance stores the
 * title, the keyboard flag and the source in the fragment arguments. onViewCreated positions the
 * window, binds views and listeners (applying any title given earlier through setTitleOptions),
 * and then applies the arguments, so a non-empty argument title replaces that title. A text
 * watcher copies the text into inputText and toggles the confirm and clear buttons. submitInput
 * upper-cases the text and passes it to listener.validate, closing only on true or when there is
 * no listener. For one source value, onResume and onPause log how long the sheet was in the
 * foreground.
 */
package com.dalveren.spx.base.widget.dialogfragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.utils.TrackingUtils;

import java.util.Locale;

/**
 * Bottom sheet for entering a code by hand.
 */
public class DeliveryInputDialogFragment extends DialogFragment {

    public TextView titleView;
    public RelativeLayout inputLayout;
    public ImageView closeButton;
    public TextView confirmButton;
    public ImageView clearButton;
    public EditText inputEditText;
    public TextView errorTip;
    public OnInputNumberListener listener;
    /**
     * Mirrors the field's text through the watcher. submitInput reads this value, not the
     * EditText.
     */
    public String inputText;
    public boolean showKeyboard;
    public boolean useCustomTitle = false;
    public CharSequence customTitle = null;
    /**
     * Uses elapsedRealtime, so clock changes do not affect the measured duration.
     */
    public long startTimeMillis;
    public String fromSource;

    /**
     * The argument keys written here must match the ones applyArguments reads.
     */
    public static DeliveryInputDialogFragment newInstance(String from, String showTitle, boolean showKeyboard) {
        Bundle args = new Bundle();

        args.putString("key_show_title", showTitle);
        args.putBoolean("key_show_keyboard", showKeyboard);
        args.putString("from", from);

        DeliveryInputDialogFragment fragment = new DeliveryInputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back and outside taps do not close the sheet. Only the close button or a successful
        // submit does.
        setCancelable(false);

        return inflater.inflate(LayoutIds.dialog_common_delivery_input_number, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // applyArguments uses titleView and inputEditText, so it must run after bindViews.
        configureWindow();
        bindViews(view);
        applyArguments();
    }

    public void configureWindow() {
        // Without a dialog or window there is nothing to adjust, and the method returns early.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The decor padding is removed so the MATCH_PARENT width reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public final void bindViews(View view) {
        titleView = view.findViewById(ViewIds.tv_title);
        inputLayout = view.findViewById(ViewIds.layout_edit);
        closeButton = view.findViewById(ViewIds.iv_close);
        inputEditText = view.findViewById(ViewIds.et_number);
        confirmButton = view.findViewById(ViewIds.tv_confirm);
        errorTip = view.findViewById(ViewIds.tv_error_tip);
        clearButton = view.findViewById(ViewIds.iv_clear_input);

        // The sheet is dismissed first, and then the listener hears onCancel.
        closeButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        confirmButton.setOnClickListener(v -> submitInput());

        inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Empty text disables confirm and hides the clear button.
                if (TextUtils.isEmpty(text)) {
                    confirmButton.setEnabled(false);
                    clearButton.setVisibility(View.GONE);
                } else {
                    confirmButton.setEnabled(true);
                    clearButton.setVisibility(View.VISIBLE);
                }
                inputText = text;
            }
        });

        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard actions Done, Send and Next, or a hardware Enter, all submit. Returning
            // true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                submitInput();
                return true;
            }
            return false;
        });

        clearButton.setOnClickListener(v -> {
            inputEditText.setText("");
        });

        // The title options are read here, so setTitleOptions only takes effect if called before
        // the view is created.
        applyTitle(useCustomTitle, customTitle);
    }

    public final void applyArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        fromSource = args.getString("from");

        String showTitle = args.getString("key_show_title");
        if (!TextUtils.isEmpty(showTitle)) {
            // A non-empty argument title replaces the title applyTitle set. An empty or missing
            // one leaves it unchanged.
            titleView.setText(showTitle);
        }

        showKeyboard = args.getBoolean("key_show_keyboard");
        if (showKeyboard) {
            // Focus, cursor-to-end and the keyboard request are posted with a 50 ms delay rather
            // than run inline during view setup.
            inputEditText.postDelayed(() -> {
                inputEditText.requestFocus();
                inputEditText.setSelection(inputEditText.getText().length());
                ViewUtils.showSoftInput(inputEditText);
            }, 50);
        }
    }

    public void showInputError() {
        inputLayout.setBackgroundResource(DrawableRes2.code_input_wrong);
        inputEditText.setTextColor(BaseApplication.getApp().getResources().getColor(ColorRes2.colorAccent));
        String hEnglish = getString(StringResourceIds.manual_input_error_hint);
        errorTip.setText(hEnglish);
    }

    public void submitInput() {
        // A local copy is taken because clearing the field below runs the watcher, which sets
        // inputText to empty.
        String text = inputText;
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The field is emptied even when validation then fails, and the watcher disables confirm
        // again.
        inputEditText.setText("");
        // Locale.US gives the same upper-casing on every device locale. For example, " ab12 "
        // becomes "AB12" after the trim below.
        text = text.toUpperCase(Locale.US);

        // With no listener, any non-empty input closes the sheet.
        if (listener == null || listener.validate(text.trim())) {
            dismiss();
            ViewUtils.hideSoftInput(inputEditText);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A destroyed manager cannot show the sheet, so the call does nothing.
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        try {
            // This fragment is removed from the manager before showing. Any exception from either
            // step is reported as non-fatal instead of being thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            CrashlyticsReporter.INSTANCE.recordNonFatal(e, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the group-detail-scan source, resume ends the tracked event and starts the timer,
        // and pause logs the time since. For example, resuming at 10,000 ms and pausing at 13,500
        // ms logs 3,500.
        if ("group_detail_scan".equals(fromSource)) {
            TrackingUtils.logEventEnd("dialog_lm_todo_list_group_detail_scan_input");
        }
        startTimeMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        if ("group_detail_scan".equals(fromSource)) {
            long startToEndTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
            TrackingUtils.logDuration("dialog_lm_todo_list_group_detail_scan_input", startToEndTimeMillis);
        }
    }

    /**
     * This only stores the values. bindViews applies them through applyTitle.
     */
    public void setTitleOptions(boolean useCustomTitle, CharSequence title) {
        this.useCustomTitle = useCustomTitle;
        this.customTitle = title;
    }

    public void applyTitle(boolean useCustomTitle, CharSequence title) {
        if (!useCustomTitle) {
            String titleEnglish = getString(StringResourceIds.input_code);
            titleView.setText(titleEnglish);
        } else {
            titleView.setText(title);
        }
        // Clearing the field runs the watcher, so the sheet opens with confirm disabled and the
        // clear button hidden.
        inputEditText.setText(null);
    }

    public void setOnInputNumberListener(OnInputNumberListener listener) {
        this.listener = listener;
    }

    /**
     * validate returns true to accept and close. On false the sheet stays open with an empty
     * field.
     */
    public interface OnInputNumberListener {
        boolean validate(String inputNumber);
        void onCancel();
    }
}
