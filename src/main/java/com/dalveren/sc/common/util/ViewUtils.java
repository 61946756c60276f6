package com.dalveren.sc.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Unit conversion, status bar, keyboard and span helpers for views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    // ---- units ----

    /** The drawable, mutated so that the tint stays on this copy, tinted with color. */
    public static Drawable tintDrawable(Context context, @DrawableRes int resId, @ColorInt int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(int dp) {
        return dpToPx(AppContextHolder.getContext(), dp);
    }

    public static int dpToPxInContext(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    /** The y offset from the window's top that puts a popup of popupHeight px just above view. */
    public static int getOffsetY(@NonNull View view, int popupHeight) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] - popupHeight;
    }

    public static int dp2px(float dp) {
        return dp2px(AppContextHolder.getContext(), dp);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static void setContent(TextView view, CharSequence content) {
        view.setText(content);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // ---- views ----

    /** Sets the text, or an empty text for null. */
    public static void setText(@Nullable TextView textView, @Nullable CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    /** Sets the text and shows the view, or hides it for an empty text. */
    public static void setTextAndVisibility(@Nullable TextView textView, @Nullable CharSequence text) {
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    /** The text with every occurrence of the separator drawn in the given colour. */
    public static CharSequence colorSeparator(@Nullable String text, @NonNull String separator, @ColorInt int color) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        for (int start = text.indexOf(separator); start >= 0; start = text.indexOf(separator, start + separator.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + separator.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Shows the string resource, or hides the view (GONE) when the id is 0. */
    public static void setTextOrGone(@NonNull TextView textView, @StringRes int textRes) {
        if (textRes == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(textRes);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the text, or hides the view (GONE) when the text is empty. */
    public static void setTextOrGone(@NonNull TextView textView, @Nullable CharSequence text) {
        setTextAndVisibility(textView, text);
    }

    public static void bindText(@Nullable TextView textView, @Nullable CharSequence text, @Nullable CharSequence placeholder) {
        setText(textView, TextUtils.isEmpty(text) ? placeholder : text);
    }

    @Nullable
    public static Activity findActivity(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Same as findActivity. */
    @Nullable
    public static Activity getActivity(@Nullable View view) {
        return findActivity(view);
    }

    /** The view's top edge in its window, in px. */
    public static int getViewTop(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /** The view's top edge on the screen, in px. */
    public static int getViewScreenTop(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** The view's bottom edge on the screen, in px. */
    public static int getBottomOnScreen(@NonNull View view) {
        return getViewScreenTop(view) + view.getHeight();
    }

    /** The system status bar height, in px; 0 when the system defines none. */
    public static int getStatusBarHeight(@NonNull Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The activity that shows the view, which popups are shown over (as findActivity). */
    @Nullable
    public static Activity getRootView(@NonNull View view) {
        return findActivity(view);
    }

    /** Y of the view in its window. */
    public static int getViewHeight(@NonNull View view) {
        return view.getHeight();
    }

    /** The view's position on screen, as "[x, y]". */
    public static String getViewLocation(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return java.util.Arrays.toString(location);
    }

    public static int getLocationY(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    public static int getLocationYOnScreen(@NonNull View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /** Decodes a drawable resource at 1/sampleSize of its size, to save memory on big backgrounds. */
    public static Bitmap decodeSampledBitmap(@NonNull Context context, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    // ---- keyboard ----

    public static void showSoftInput(@Nullable View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(@Nullable View view) {
        hideSoftInput(view);
    }

    // ---- status bar ----

    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /** Lets the content draw under a see-through status bar. */
    public static void setStatusBarTransparent(@NonNull Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, 0);
    }

    /**
     * light = true gives dark icons and text for a light status bar, false gives white ones.
     */
    public static void setStatusBarLightMode(@NonNull Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarStyle(@NonNull Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
    }

    public static void setStatusBarMode(@NonNull Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
    }

    public static void setLightStatusBar(@NonNull Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    public static void setDarkStatusBarText(@NonNull Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    /** The app's default: dark text on its light status bar. */
    public static void setDefaultStatusBarText(@NonNull Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    // ---- spans ----

    /** Shows text in the view with highlight coloured in the view's link colour (the theme's accent). */
    public static void setHighlightText(@NonNull TextView view, @Nullable String text, @Nullable String highlight) {
        view.setText(highlightText(text, highlight, view.getLinkTextColors().getDefaultColor()));
    }

    /** Shows text in the view with each of the highlights coloured in the view's link colour. */
    public static void setHighlightText(@NonNull TextView view, @Nullable String text, @NonNull String[] highlights) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int color = view.getLinkTextColors().getDefaultColor();
        for (String highlight : highlights) {
            int start = text == null || TextUtils.isEmpty(highlight) ? -1 : text.indexOf(highlight);
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
    }

    /** As setHighlightText with a colour, the highlight also in the typeface style (Typeface.BOLD ...). */
    public static void setHighlightText(@NonNull TextView view, @Nullable String text, @Nullable String highlight, @ColorInt int color, int style) {
        view.setText(highlightText(text, highlight, color, 0, style));
    }

    /** Shows text in the view with highlight in the given colour. */
    public static void setHighlightText(@NonNull TextView view, @Nullable String text, @Nullable String highlight, @ColorInt int color) {
        view.setText(highlightText(text, highlight, color));
    }

    /** Colours the first occurrence of highlight in text; the text is unchanged when it is absent. */
    public static CharSequence highlight(@Nullable String text, @Nullable String highlight, @ColorInt int color) {
        return highlightText(text, highlight, color);
    }

    public static CharSequence highlightText(@Nullable String text, @Nullable String highlight, @ColorInt int color) {
        return highlightText(text, highlight, color, 0);
    }

    /** As highlightText, with the highlight also set to textSizePx when that is positive. */
    public static CharSequence highlightText(@Nullable String text, @Nullable String highlight, @ColorInt int color, int textSizePx) {
        return highlightText(text, highlight, color, textSizePx, android.graphics.Typeface.NORMAL);
    }

    /** As above, the highlight also in the given Typeface style (Typeface.BOLD ...) when that is not NORMAL. */
    private static CharSequence highlightText(@Nullable String text, @Nullable String highlight, @ColorInt int color, int textSizePx, int style) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(highlight)) {
            return spannable;
        }
        int start = text.indexOf(highlight);
        if (start < 0) {
            return spannable;
        }
        int end = start + highlight.length();
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSizePx > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style != android.graphics.Typeface.NORMAL) {
            spannable.setSpan(new android.text.style.StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void highlightText(@NonNull TextView textView, @Nullable String text, @Nullable String highlight, @ColorInt int color) {
        textView.setText(highlightText(text, highlight, color));
    }

    /** As above, the highlight also in the given Typeface style (Typeface.BOLD ...). */
    public static void highlightText(TextView textView, @Nullable String text, @Nullable String highlight, @ColorInt int color, int style) {
        textView.setText(highlightText(text, highlight, color, 0, style));
    }

    /** Shows text with the searched keyword highlighted in the app's accent colour. */
    public static void highlightKeyword(@NonNull TextView textView, @Nullable String text, @Nullable String keyword) {
        highlightText(textView, text, keyword, 0xFFEE4D2D);
    }

    /**
     * Makes the first occurrence of keyword a link in color that calls listener. The TextView needs
     * LinkMovementMethod for the taps to arrive.
     */
    public static CharSequence buildClickableText(@Nullable String text, @Nullable String keyword, @ColorInt int color,
                                                  boolean underline, @Nullable View.OnClickListener listener) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int start = text.indexOf(keyword);
        if (start >= 0) {
            spannable.setSpan(new LinkSpan(color, underline, listener), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static CharSequence createClickableText(@Nullable String text, @Nullable String keyword, @ColorInt int color,
                                                   boolean underline, @Nullable View.OnClickListener listener) {
        return buildClickableText(text, keyword, color, underline, listener);
    }

    public static CharSequence buildLinkText(@Nullable String text, @Nullable String keyword, @ColorInt int color,
                                             boolean underline, @Nullable View.OnClickListener listener) {
        return buildClickableText(text, keyword, color, underline, listener);
    }

    public static CharSequence makeClickable(@Nullable String text, @Nullable String keyword, @ColorInt int color,
                                             boolean underline, @Nullable View.OnClickListener listener) {
        return buildClickableText(text, keyword, color, underline, listener);
    }

    /** A clickable span in a fixed colour, with or without underline. */
    public static class LinkSpan extends ClickableSpan {
        @ColorInt
        private final int color;
        private final boolean underline;
        @Nullable
        private final View.OnClickListener listener;

        public LinkSpan(@ColorInt int color, boolean underline, @Nullable View.OnClickListener listener) {
            this.color = color;
            this.underline = underline;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }
    }
}
