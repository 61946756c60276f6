/*
 * Turns a caught throwable into an on-screen notice on the main thread. The stack trace is
 * formatted on the calling thread. A posted task then tries the in-activity popup and falls back
 * to a custom toast when the popup path throws. Both notifier objects are created lazily and
 * reused, and they are only touched inside tasks that run on the main looper.
 */
package com.dalveren.sz.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class ExceptionNotifier {
    public final Context context;

    public ExceptionNotifier(Context context) {
        // Keeping the application context means this object never holds on to a particular
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns an empty string when any throwable in the cause chain is an UnknownHostException.
     * The notice is still shown, but with a blank trace. Example: an IOException caused by
     * UnknownHostException yields "".
     */
    public final String getStackTraceText(Throwable throwable) {
        final StringWriter errorsWriter;
        PrintWriter printWriter;

        if (throwable == null) {
            return "";
        }

        // Filter out UnknownHostException
        Throwable e = throwable;
        while (e != null) {
            if (e instanceof UnknownHostException) {
                return "";
            }
            e = e.getCause();
        }

        errorsWriter = new StringWriter();
        printWriter = new PrintWriter(
                errorsWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return errorsWriter.toString();
    }

    public PopupErrorNotifier popupNotifier;
    public ErrorToast errorToast;
    public Handler handler = new Handler(Looper.getMainLooper());

    public void reportException(final Throwable throwable, final String title) {
        // A null throwable or null title returns without posting anything.
        if(throwable==null)return;
        if(title==null)return;
        final String stackTrace = getStackTraceText(throwable);
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean sysExceptionMsg = true;
                try {
                    // If the PopupErrorNotifier constructor throws, the field stays null, the
                    // toast is used, and creation is tried again on the next report.
                    if (popupNotifier == null) {
                        popupNotifier = new PopupErrorNotifier();
                    }
                    popupNotifier.showErrorPopup(stackTrace, title);
                    // The flag is cleared only after showErrorPopup returns normally. Any
                    // Exception from creation or display leaves it true and triggers the toast.
                    sysExceptionMsg = false;
                } catch (final Exception e) {
                }

                //系统错误弹窗
                if(sysExceptionMsg){
                    try {
                        if (errorToast == null) {
                            errorToast = new ErrorToast(context);
                        }
                        errorToast.showErrorToast(stackTrace, title);
                    } catch (final Throwable ee) {
                    }
                }

            }
        });
    }
}
