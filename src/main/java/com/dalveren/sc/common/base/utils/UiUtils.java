/*
 * Static UI helpers built on Android views and spans. They cover a debug button overlay on an
 * activity, a text block whose leading placeholder becomes a drawable and whose text is
 * hard-wrapped to the screen width, dp-to-pixel conversion, size emphasis of a substring, and
 * string lookup through the app-wide context. Resources come from the passed activity, context or
 * view, except getStringById, which uses AppContextHolder.
 */
package com.dalveren.sc.common.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.widget.CenteredImageSpan;

public class UiUtils {
    /**
     * Adds a 40dp square icon to the activity's content FrameLayout, centred vertically at the end
     * edge and offset by topMargin pixels; the click listener is attached only when non-null.
     */
    public static void addDebugIcon(Activity activity, int topMargin, View.OnClickListener listener) {

        // 调试用
        FrameLayout decorView = activity.findViewById(android.R.id.content);
        ImageView iv = new ImageView(activity);
        iv.setImageDrawable(activity.getResources().getDrawable(DrawableRes2.debug_icon2, null));
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(dpToPx(activity, 40), dpToPx(activity, 40));
        llp.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        llp.topMargin = topMargin;
        decorView.addView(iv, llp);

        if (listener != null) {
            iv.setOnClickListener(listener);
        }

    }

    /**
     * Returns content prefixed by an image placeholder, wrapped so each line fits the screen width
     * minus otherWidthPix, with the drawable drawn over the placeholder.
     */
    public static CharSequence createIconText(String content, @NonNull Drawable unWantIcon,
            @NonNull TextView pTextView, int otherWidthPix) {
        final String tmpStr = "[icon]" + " " + content;
        final TextPaint textPaint = pTextView.getPaint();
        final int widthPix = pTextView.getContext().getResources().getDisplayMetrics().widthPixels;
        float singLenWidth = 0;

        final int availableWidthPix = widthPix - otherWidthPix;

        StringBuilder stringBuilder = new StringBuilder();
        // If the whole string fits on one line, it is kept as is; otherwise explicit newlines are
        // inserted.
        if (textPaint.measureText(tmpStr) <= availableWidthPix) {
            stringBuilder.append(tmpStr);
        } else {
            for (int i = 0; i != tmpStr.length(); ++i) {
                final char c = tmpStr.charAt(i);
                final float charWidth = textPaint.measureText(String.valueOf(c));
                // A zero running width always accepts the character, so a line holds at least one
                // character even if it alone is wider than the space, and the loop cannot stall.
                if (singLenWidth == 0 || singLenWidth + charWidth <= availableWidthPix) {
                    singLenWidth += charWidth;
                    stringBuilder.append(c);
                } else {
                    stringBuilder.append("\n");
                    // The character that did not fit is retried as the first one on the new line;
                    // e.g. with 100px available and 30px characters, three fit (90px), the fourth
                    // would make 120px, so a newline goes in and it starts the next line.
                    --i;
                    singLenWidth = 0;
                }
            }
        }

        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(stringBuilder);
        // The drawable needs bounds before the span can draw it; its intrinsic size is used.
        unWantIcon.setBounds(0, 0, unWantIcon.getIntrinsicWidth(), unWantIcon.getIntrinsicHeight());
        // The image span covers only the first six characters, the placeholder text, which the
        // drawable is drawn over.
        spannableStringBuilder.setSpan(new CenteredImageSpan(unWantIcon, DynamicDrawableSpan.ALIGN_BASELINE),
                0, "[icon]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; e.g. 25dp at density 1.5 is
        // 37.5, plus 0.5 gives 38.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static CharSequence highlightText(String original, String highlightString, int absoluteSize) {
        // Null or empty input returns original unchanged, so a null original stays null.
        if (TextUtils.isEmpty(original) || TextUtils.isEmpty(highlightString)) {
            return original;
        }
        // Only the first occurrence of highlightString is affected.
        int start = original.indexOf(highlightString);
        if (start >= 0) {
            SpannableString spannable = new SpannableString(original);
            // A negative size still returns a SpannableString, but without any size span.
            if (absoluteSize > -1) {
                spannable.setSpan(new AbsoluteSizeSpan(absoluteSize), start,
                        start + highlightString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
        return original;
    }

    @NonNull
    public static String getStringById(@StringRes int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

}
