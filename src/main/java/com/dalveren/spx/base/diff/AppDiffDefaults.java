/*
 * Static fallback values for IAppDiff features; each method takes the diff instance. Most return a
 * fixed true or false, and setChatHintText builds a tappable chat hint. CountryAppDiff,
 * DefaultAppDiff and the IAppDiff default supportHideWaterLabels forward to these methods.
 */
package com.dalveren.spx.base.diff;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.im.view.ChatViewCallback;

/**
 * Default implementations shared by the app diff classes.
 */
public final class AppDiffDefaults {

    public static boolean supportNewRecordGeo(final IAppDiff diff) {
        return true;
    }

    public static boolean supportExchangePoint(final IAppDiff diff) {
        return false;
    }

    public static boolean supportBannerNotification(final IAppDiff diff) {
        return false;
    }

    public static boolean showPrivacyPolicy(final IAppDiff diff) {
        return false;
    }

    public static boolean supportHideWaterLabels(final IAppDiff diff) {
        return true;
    }

    public static boolean isShowAgreementBeforeNavigateToGoogleMap(final IAppDiff diff) {
        return false;
    }

    public static boolean supportPerformanceGrade(final IAppDiff diff) {
        return false;
    }

    /**
     * Formats chat_hint_call with the make_call text inserted, then attaches a ChatHintSpan. A tap
     * reaches listener.onShow when the listener is non-null.
     */
    public static void setChatHintText(final IAppDiff diff, final Context context, final TextView textView, final ChatViewCallback listener) {
        String makeCall = context.getString(StringResourceIds.make_call);
        String chatHint = context.getString(StringResourceIds.chat_hint_call, makeCall);
        SpannableString str = new SpannableString(chatHint);
        ChatHintSpan clickableSpan = new ChatHintSpan(diff, listener, context);
        // The span runs from the first occurrence of the make_call text to the end of the hint, so
        // any text after it is clickable too. If the formatted hint lacks that text, indexOf gives
        // -1 and setSpan throws.
        str.setSpan(clickableSpan,
            chatHint.indexOf(makeCall),
            chatHint.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(str);
    }

    public static boolean supportServicePoint(final IAppDiff diff) {
        return false;
    }

    public static boolean supportReturnToServicePoint(final IAppDiff diff) {
        return false;
    }

    public static boolean supportPromptPay(final IAppDiff diff, int channelType,boolean promptPayEnable) {
        return false;
    }
}
