/*
 * Clickable span that draws its text in ColorRes2.blue, resolved from the stored context, and
 * calls the listener's onShow when tapped if a listener was given.
 */
package com.dalveren.spx.base.diff;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ui.activity.im.view.ChatViewCallback;

public class ChatHintSpan extends ClickableSpan {
    public final Context context;
    public final ChatViewCallback listener;

    public ChatHintSpan(final IAppDiff diff, final ChatViewCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onShow();
        }
    }
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies ClickableSpan's default link styling, including the underline,
        // before the color below replaces the link color.
        super.updateDrawState(ds);
        //Set the color of the text
        ds.setColor(ContextCompat.getColor(context, ColorRes2.blue));

    }
}
