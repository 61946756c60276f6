/*
 * A dialog takes a pickup number typed by hand or built from tapped quick items, and can check it
 * through an optional interceptor. PickupInputParams gathers the title, hint, tips, initial text,
 * quick items and interceptor, and show2 hands it to showDialog. showDialog binds the params into
 * the views, shows the dialog and can focus the field. A text watcher copies each change into
 * inputValue and toggles the confirm and clear buttons. confirm reads inputValue and clears the
 * field, and it dismisses only when there is no interceptor or the interceptor accepts the value.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;

public class PickupNumberInputDialog extends FluentDialog {

    public final TextView titleView;
    public final EditText inputEdit;
    public final TextView confirmView;
    public final TextView errorTipView;
    public final ImageView clearView;
    public final ImageView closeView;
    public final ConstraintLayout quickInputLayout;
    public final TextView quickInputTextView;
    public final RecyclerView quickInputList;
    /**
     * Holds the quick item strings; a tapped item is appended to the input.
     */
    public QuickInputAdapter quickAdapter;
    /**
     * Null accepts any non-empty input in confirm.
     */
    public InputInterceptor interceptor;

    /**
     * The last text seen by the watcher; confirm reads this instead of the field.
     */
    public String inputValue;

    public PickupNumberInputDialog(@NonNull Activity context) {
        super(context, LayoutIds.popup_common_pickup_input_number, ViewGroup.LayoutParams.MATCH_PARENT);

        titleView = findViewById(ViewIds.tv_title);
        closeView = findViewById(ViewIds.iv_close);
        inputEdit = findViewById(ViewIds.et_number);
        confirmView = findViewById(ViewIds.tv_confirm);
        errorTipView = findViewById(ViewIds.tv_error_tip);
        clearView = findViewById(ViewIds.iv_clear_input);
        quickInputLayout = findViewById(ViewIds.cl_quick_input);
        quickInputTextView = findViewById(ViewIds.tv_quick_input);
        quickInputList = findViewById(ViewIds.rv_quick_input);

        closeView.setOnClickListener(v -> {
           trackClick("close");
           dismiss();
        });

        confirmView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                trackClick("confirm");
                confirm();
            }
        });

        inputEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables confirm and hides the clear button; any text enables and
                // shows them.
                String inputStr = s.toString();
                if (TextUtils.isEmpty(inputStr)) {
                    confirmView.setEnabled(false);
                    clearView.setVisibility(View.GONE);
                } else {
                    confirmView.setEnabled(true);
                    clearView.setVisibility(View.VISIBLE);
                }
                inputValue = inputStr;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                TextWatcherDefaults.beforeTextChanged(this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextWatcherDefaults.onTextChanged(this, s, start, before, count);
            }
        });
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            // For the Enter key only the down event counts, so a single press does not confirm on
            // both press and release.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                confirm();
                return true;
            }
            return false;
        });
        // Clearing fires the watcher, which sets inputValue to "" and disables confirm.
        clearView.setOnClickListener(v -> inputEdit.setText(""));

        quickAdapter = new QuickInputAdapter();
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                trackClick("quick");
                // The item text is appended to the end of the field, so "12" followed by a tap on
                // "A" gives "12A".
                Object item = adapter.getItem(position);
                if (item != null) {
                    inputEdit.append(item.toString());
                }
            }
        });

        quickInputList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean canScrollRight = recyclerView.canScrollHorizontally(-1);
                // lift the quick input label while the list is scrolled away from its start
                quickInputTextView.setElevation(canScrollRight ? recyclerView.getContext().getResources().getDimensionPixelSize(DimenIds.common_space_4) : 0);
            }
        });
        quickInputList.setAdapter(quickAdapter);
    }

    /**
     * confirm input
     */
    public void confirm() {
        // The value is captured first because the setText("") below resets inputValue through the
        // watcher; empty input returns without changing anything.
        String inputStr = inputValue;
        if (TextUtils.isEmpty(inputStr)) {
            return;
        }
        // clear input
        inputEdit.setText("");
        ViewUtils.setTextAndVisibility(errorTipView, null);

        Logger2.info("CommonInputCodeDialog", "confirmInput: " + inputStr);
        // On a rejected value the dialog stays open, the field stays empty and the tip line is
        // cleared.
        if (interceptor == null || interceptor.validate(inputStr)) {
            dismiss();
            // hide keyboard
            ViewUtils.hideSoftInput(inputEdit);
        }
    }

    /**
     * bind params
     */
    public void bind(@NonNull PickupInputParams params) {
        boolean focus = params.focusOnShow;
        // The title and hint are replaced only when non-empty, so earlier values stay otherwise.
        if (!TextUtils.isEmpty(params.title)) {
            titleView.setText(params.title);
        }
        if (!TextUtils.isEmpty(params.hint)) {
            inputEdit.setHint(params.hint);
        }
        if (!StringCheckUtil.isCollectionEmpty(params.quickItems)) {
            quickInputLayout.setVisibility(View.VISIBLE);
            quickAdapter.replaceData(params.quickItems);
        } else {
            quickInputLayout.setVisibility(View.GONE);
        }
        // The order matters: the error tip is set first, a non-empty primary tip then replaces it,
        // and a secondary tip is appended to whatever is visible.
        ViewUtils.setTextAndVisibility(errorTipView, params.errorTip);
        // Null or empty initial text becomes "", and setting it fires the watcher, so inputValue
        // and the buttons match the initial text.
        inputEdit.setText(TextUtils.isEmpty(params.initialText) ? "" : params.initialText);

        // Replaces the interceptor on every bind, with null too.
        setOnInputCodeListener(params.interceptor);

        setPrimaryTip(params.primaryTip);

        setSecondaryTip(params.secondaryTip);
    }

    /**
     * show dialog
     */
    public void showDialog(PickupInputParams params, boolean focus) {
        // Whether to focus comes from the focus argument, not from params.focusOnShow; focusing
        // waits 100 ms after show().
        bind(params);

        show();

        if (focus) {
            inputEdit.postDelayed(() -> {
                inputEdit.requestFocus();
                inputEdit.setSelection(inputEdit.getText().length());
                ViewUtils.showSoftInput(inputEdit);
            }, 100L);
        }
    }

    /**
     * Keeps the dialog so that string resources can be resolved through its context and so that
     * show2 can open it.
     */
    public static class PickupInputParams {
        public PickupNumberInputDialog dialog;
        public CharSequence title = null;
        public CharSequence hint = null;
        public String errorTip = null;
        public String initialText = "";
        public PickupNumberInputDialog.InputInterceptor interceptor;
        public List<String> quickItems = null;

        public String primaryTip;
        public String secondaryTip;
        /**
         * Defaults to true, but showDialog ignores it in favour of its own focus argument.
         */
        public boolean focusOnShow = true;

        public PickupInputParams(@NonNull PickupNumberInputDialog dialog) {
            this.dialog = dialog;
        }

        public PickupInputParams setInitialText(String code) {
            initialText = code;
            return this;
        }

        public PickupInputParams setErrorTip(String errTip) {
            errorTip = errTip;
            return this;
        }

        /**
         * getText keeps any styling of the resource, which is why title and hint are CharSequence.
         */
        public PickupInputParams setTitle(@StringRes int titleRes) {
            title = dialog.getContext().getText(titleRes);
            return this;
        }

        public PickupInputParams setHintRes(@StringRes int hintRes) {
            hint = dialog.getContext().getText(hintRes);
            return this;
        }

        public PickupInputParams setInterceptor(InputInterceptor inputInterceptor) {
            this.interceptor = inputInterceptor;
            return this;
        }

        /**
         * @param interceptor @deprecated legacy use setInterceptor
         */
        @Deprecated
        public PickupInputParams setInterceptorLegacy(PickupNumberInputDialog.InputInterceptor interceptor) {
            return setInterceptor(interceptor);
        }

        public PickupInputParams setQuickItems(List<String> quickCodeList) {
            this.quickItems = quickCodeList;
            return this;
        }

        public PickupInputParams setPrimaryTip(String primaryTip) {
            this.primaryTip = primaryTip;
            return this;
        }

        public PickupInputParams setSecondaryTip(String secondaryTip) {
            this.secondaryTip = secondaryTip;
            return this;
        }

        public void show2(boolean focus) {
            dialog.showDialog(this, focus);
        }
    }

    /**
     * Returning true lets confirm close the dialog; false keeps it open.
     */
    public interface InputInterceptor {
        boolean validate(String val);
    }

    public void setOnInputCodeListener(PickupNumberInputDialog.InputInterceptor codeListener) {
        this.interceptor = codeListener;
    }

    /** A primary tip shows in the tip line under the input; an empty one leaves the line as it is. */
    public void setPrimaryTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ViewUtils.setTextAndVisibility(errorTipView, tip);
        }
    }

    /** A secondary tip follows the primary one in the tip line; an empty one leaves the line as it is. */
    public void setSecondaryTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            // Visible text counts only when the tip line is shown, so a visible "Wrong code" plus
            // "Try again" becomes "Wrong code\nTry again", while a hidden line shows just "Try
            // again".
            CharSequence shown = errorTipView.getVisibility() == View.VISIBLE ? errorTipView.getText() : null;
            ViewUtils.setTextAndVisibility(errorTipView, TextUtils.isEmpty(shown) ? tip : shown + "\n" + tip);
        }
    }

    /**
     * Shows each quick item string in the tv_item view of item_pickup_input.
     */
    public static class QuickInputAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickInputAdapter() {
            super(LayoutIds.item_pickup_input);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(ViewIds.tv_item, item);
        }
    }
}
