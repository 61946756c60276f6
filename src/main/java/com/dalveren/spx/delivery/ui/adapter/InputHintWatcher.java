/*
 * Restyles an input dialog after each text change. The text colour is the dialog's second-button
 * colour when the field is empty and orange when it has text. The clear button shows only while
 * there is text, and the input hint is hidden once the field is empty.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.InputDialog;

public class InputHintWatcher implements SimpleTextWatcher {

    public final GroupingExpandableAdapter adapter;
    public final PdaTextView input;
    public final ImageView clearButton;
    public final InputDialog dialog;

    public InputHintWatcher(
            GroupingExpandableAdapter adapter,
            PdaTextView input,
            ImageView clearButton,
            InputDialog dialog) {
        this.adapter = adapter;
        this.input = input;
        this.clearButton = clearButton;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The 0 is always replaced by one of the two branches below.
        int color = 0;
        if (TextUtils.isEmpty(editable)) {
            color =
                    adapter.context
                            .getResources()
                            .getColor(ColorRes2.dialog_second_button_color);
        } else {
            color =
                    adapter.activity
                            .getResources()
                            .getColor(ColorRes2.orange_light);
        }
        input.setTextColor(color);

        // 当有输入时显示清空按钮
        if (editable.length() > 0) {
            // Both length checks count any text, including spaces alone, as input.
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }

        // 输入框为空时隐藏提示
        if (editable.length() <= 0) {
            // This watcher only hides the hint and never shows it again.
            dialog.setViewVisibility(
                    ViewIds.tv_input_hint, View.GONE);
        }
    }
}
