package com.dalveren.spx.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.ui.UiIds;

/**
 * A title bar with a back arrow and a search field.
 */
public class SearchTitle extends LinearLayout {
    public final TextView backView;
    public final EditText searchEdit;
    public final ImageView clearView;
    public final TextView cancelView;

    public SearchTitle(@NonNull Context context) {
        this(context, null);
    }

    public SearchTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        setMinimumHeight(height);
        backView = new TextView(context);
        backView.setText("\u2039");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        backView.setGravity(Gravity.CENTER);
        backView.setOnClickListener(v -> {
            Context c = v.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).onBackPressed();
            }
        });
        addView(backView, new LayoutParams(height, height));
        searchEdit = new EditText(context);
        searchEdit.setId(UiIds.et_search_input);
        searchEdit.setSingleLine(true);
        addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearView = new ImageView(context);
        clearView.setId(UiIds.iv_clear_input);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setOnClickListener(v -> searchEdit.setText(""));
        addView(clearView, new LayoutParams(height, height));
        cancelView = new TextView(context);
        cancelView.setId(UiIds.tv_cancel);
        cancelView.setText(android.R.string.cancel);
        cancelView.setGravity(Gravity.CENTER);
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
    }

    public ImageView getClearImageView() {
        return clearView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    public void setOnBackClickListener(@Nullable OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
