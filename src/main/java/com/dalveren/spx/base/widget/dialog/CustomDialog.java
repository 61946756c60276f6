package com.dalveren.spx.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.StyleResourceIds;

/**
 * Centered confirm dialog: an optional icon, a title, a message and up to two buttons. Set its
 * parts before show(); a button appears only once its text is set.
 */
public class CustomDialog extends Dialog {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView positiveView;
    private final LinearLayout contentView;

    public CustomDialog(@NonNull Context context) {
        super(context, StyleResourceIds.CustomDialog);
        int padding = dp(24);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setPadding(padding, padding, padding, dp(8));
        contentView.setBackgroundColor(0xFFFFFFFF);

        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        contentView.addView(iconView, new LinearLayout.LayoutParams(dp(48), dp(48)));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        contentView.addView(titleView, matchWrap(dp(12)));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        contentView.addView(messageView, matchWrap(dp(8)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        negativeView = createButton(context);
        positiveView = createButton(context);
        buttons.addView(negativeView);
        buttons.addView(positiveView);
        contentView.addView(buttons, matchWrap(dp(16)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView, new ViewGroup.LayoutParams(
                getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    private LinearLayout.LayoutParams matchWrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** Title size in sp. */
    public void setTitleSize(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    /** Message size in sp. */
    public void setMessageSize(int sp) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
    }

    /** The listener decides whether the dialog closes; it is not dismissed automatically. */
    public void setPositiveButton(CharSequence text, final OnPositiveClickListener listener) {
        positiveView.setText(text);
        positiveView.setVisibility(View.VISIBLE);
        positiveView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /** The listener decides whether the dialog closes; it is not dismissed automatically. */
    public void setNegativeButton(CharSequence text, final OnNegativeClickListener listener) {
        negativeView.setText(text);
        negativeView.setVisibility(View.VISIBLE);
        negativeView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public interface OnPositiveClickListener {
        void onClick();
    }

    public interface OnNegativeClickListener {
        void onClick();
    }
}
