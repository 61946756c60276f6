/*
 * Shows app-wide toasts through one static application context set by init, and keeps the most
 * recent toast in currentToast. Every show method cancels that toast before building and showing a
 * new one, so a new toast replaces the previous one rather than queuing behind it. The
 * synchronized methods make that cancel-and-replace a single step on the class monitor. Text
 * toasts are built by createToast as a styled TextView, while icon toasts inflate a layout that
 * holds an image and a text view. Until init has run, the show methods display nothing.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.SafeToastContext;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.DimenIds;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public class ToastUtils {
    /**
     * Null until init runs; every show path checks it and silently skips when it is null.
     */
    public static Context appContext;
    /**
     * The last toast shown, kept so the next show call or cancelCurrentToast can cancel it; read
     * and replaced under the class monitor by the synchronized methods.
     */
    public static Toast currentToast;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ToastUtils() {
    }
    public static void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 14196, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the application context rather than the passed one keeps this static field from
        // holding an Activity alive.
        appContext = context.getApplicationContext();
        // API 25 toasts are shown through a wrapping context
        if (Build.VERSION.SDK_INT == 25) {
            appContext = new SafeToastContext(appContext);
        }
    }

    public static Toast createToast(Context context, boolean showAtCenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, showAtCenter ? (byte) 1 : 0}, (Object) null, changeQuickRedirect, true, 14204, new Class[]{Context.class, Boolean.TYPE}, Toast.class);
        if (proxy.isSupported) {
            return (Toast) proxy.result;
        }

        // All sizes and colours come from the given context's resources, and the maximum width is
        // fixed at 285 dp converted to pixels.
        Resources res = context.getResources();
        int paddingHorizontal = res.getDimensionPixelSize(DimenIds.toast_horizontal_padding);
        int paddingVertical = res.getDimensionPixelSize(DimenIds.toast_vertical_padding);
        int radius = res.getDimensionPixelSize(DimenIds.toast_radius);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, ColorRes2.bg_toast));
        background.setCornerRadius(radius);
        TextView textView = new TextView(context);
        textView.setTextColor(res.getColor(ColorRes2.white));
        textView.setMinHeight(res.getDimensionPixelSize(DimenIds.toast_min_height));
        textView.setMaxWidth(ViewUtils.dpToPx(context, 285.0F));
        textView.setBackground(background);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        Toast toast = new Toast(context);
        toast.setView(textView);
        // With showAtCenter false, the toast sits 40 dp off center instead of exactly in the
        // middle.
        toast.setGravity(Gravity.CENTER, 0, showAtCenter ? 0 : -ViewUtils.dpToPx(context, 40.0F));
        return toast;
    }

    public static synchronized void cancelCurrentToast() {
        if (PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 14203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reference is kept after cancelling, so a later show call cancels the same toast
        // again before replacing it.
        if (currentToast != null) {
            currentToast.cancel();
        }

    }

    public static synchronized void showImageToast(Drawable drawable, String content) {
        if (PatchProxy.proxy(new Object[]{drawable, content}, (Object) null, changeQuickRedirect, true, 14207, new Class[]{Drawable.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appContext == null) {
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }

        // Inflating with a null parent ignores the root's layout parameters; the toast window
        // supplies its own sizing.
        View view = LayoutInflater.from(appContext).inflate(LayoutIds.toast_with_img, (ViewGroup) null);
        ((ImageView) view.findViewById(ViewIds.toast_image)).setImageDrawable(drawable);
        ((TextView) view.findViewById(ViewIds.toast_text)).setText(content);
        currentToast = new Toast(appContext);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(view);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();

    }

    /**
     * Resolves the string before delegating; entering the synchronized showIconToast again is
     * allowed because Java monitors are reentrant.
     */
    public static synchronized void showIconToastRes(@DrawableRes int resId, @StringRes int textId) {
        if (PatchProxy.proxy(new Object[]{resId, textId}, (Object) null, changeQuickRedirect, true, 14205, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showIconToast(resId, AppContextHolder.getString(textId));

    }

    /**
     * Works like showImageToast, except that the image comes from a drawable resource id.
     */
    public static synchronized void showIconToast(@DrawableRes int resId, String content) {
        if (PatchProxy.proxy(new Object[]{resId, content}, (Object) null, changeQuickRedirect, true, 14206, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (appContext == null) {
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }

        View view = LayoutInflater.from(appContext).inflate(LayoutIds.toast_with_img, (ViewGroup) null);
        ((ImageView) view.findViewById(ViewIds.toast_image)).setImageResource(resId);
        ((TextView) view.findViewById(ViewIds.toast_text)).setText(content);
        currentToast = new Toast(appContext);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(view);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();

    }

    public static void showResultToast(@DrawableRes int resId, Result<?> result) {
        if (PatchProxy.proxy(new Object[]{resId, result}, (Object) null, changeQuickRedirect, true, 14208, new Class[]{Integer.TYPE, Result.class}, Void.TYPE).isSupported) {
            return;
        }
        // result must be non-null because its message field is read directly; a null message shows
        // the icon with empty text.
        showIconToast(resId, result.message);

    }

    public static void showLongToast(@StringRes int msgId) {
        if (PatchProxy.proxy(new Object[]{msgId}, (Object) null, changeQuickRedirect, true, 14201, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = appContext;
        // Resolving msgId needs the context, so the null check comes first here, while the
        // CharSequence overloads leave that check to showToast.
        if (context != null) {
            // The length 1 matches Toast.LENGTH_LONG.
            showToast(context.getString(msgId), 1, false);
        }

    }

    public static void showLongToast(CharSequence msg) {
        if (PatchProxy.proxy(new Object[]{msg}, (Object) null, changeQuickRedirect, true, 14200, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        showToast(msg, 1, false);

    }

    public static void showShortToast(@StringRes int msgId) {
        if (PatchProxy.proxy(new Object[]{msgId}, (Object) null, changeQuickRedirect, true, 14198, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = appContext;
        if (context != null) {
            // The length 0 matches Toast.LENGTH_SHORT.
            showToast(context.getString(msgId), 0, false);
        }

    }

    public static void showShortToast(CharSequence msg) {
        if (PatchProxy.proxy(new Object[]{msg}, (Object) null, changeQuickRedirect, true, 14197, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        showToast(msg, 0, false);

    }

    public static synchronized void showToast(CharSequence msg, int length, boolean showAtCenter) {
        if (PatchProxy.proxy(new Object[]{msg, new Integer(length), showAtCenter ? (byte) 1 : 0}, (Object) null, changeQuickRedirect, true, 14202, new Class[]{CharSequence.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (appContext == null) {
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }

        currentToast = createToast(appContext, showAtCenter);
        currentToast.setDuration(length);
        // createToast sets a TextView as the view, so the message goes there; a view of any other
        // type would show without the text.
        if (currentToast.getView() instanceof TextView) {
            ((TextView) currentToast.getView()).setText(msg);
        }

        currentToast.show();

    }

    public static void showCenteredToast(@StringRes int msgId) {
        if (PatchProxy.proxy(new Object[]{msgId}, (Object) null, changeQuickRedirect, true, 14199, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Context context = appContext;
        if (context != null) {
            // Works like showShortToast, but with showAtCenter true, so the toast has no vertical
            // offset.
            showToast(context.getString(msgId), 0, true);
        }

    }
}
