/*
 * Extends EditText so that exceptions thrown by the platform's focus-change and touch handling do
 * not propagate. Each one is logged as a warning and recorded to Firebase Crashlytics. It also
 * overrides setSpan_internal so that span requests are applied to the current text with their end
 * clamped to its length.
 */
package com.dalveren.spx.base.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.Keep;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;

@SuppressLint("AppCompatCustomView")
public class FixedEditText extends EditText {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FixedEditText(Context context) {
        super(context);
    }

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A failure in the superclass is logged and reported, and the method returns normally
        // without rethrowing.
        if (PatchProxy.proxy(
                new Object[] {
                        new Byte(focused ? (byte) 1 : (byte) 0),
                        new Integer(direction),
                        previouslyFocusedRect
                },
                this,
                changeQuickRedirect,
                false,
                15351,
                new Class[] {Boolean.TYPE, Integer.TYPE, Rect.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        } catch (Exception e) {
            Logger2.warn(
                    "InputCodeEditText",
                    "onFocusChanged error: ",
                    e
            );
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(
                        new Object[] {event}, this, changeQuickRedirect, false, 15349,
                        new Class[] {MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        try {
            // When the superclass throws, the exception is reported and the method falls through
            // to return false, marking the event as not handled.
            return super.onTouchEvent(event);
        } catch (Exception e) {
            Logger2.warn(
                    "InputCodeEditText",
                    "onTouchEvent error: ",
                    e
            );
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    @Override
    @Keep
    public void setSpan_internal(Object what, int start, int end, int flags) {
        // Applies the span to the view's own editable text instead of passing the call to the
        // superclass.
        if (PatchProxy.proxy(
                new Object[] {
                        what, new Integer(start), new Integer(end), new Integer(flags)
                },
                this,
                changeQuickRedirect,
                false,
                15350,
                new Class[] {
                        Object.class,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE
                },
                Void.TYPE)
                .isSupported) {
            return;
        }
        Editable text = getText();
        // With no text there is nothing to span, so the request is dropped.
        if (text == null) {
            return;
        }
        // Only end is limited. Worked: on text of length 10, a request for 2..15 is applied as
        // 2..10.
        int len = text.length();
        // 约束 end 不超过文本长度
        text.setSpan(
                what, start, Math.min(end, len), flags);
    }
}
