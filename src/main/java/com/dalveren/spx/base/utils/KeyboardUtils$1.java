/*
 * ResultReceiver that, when the input method reports the keyboard as hidden or already hidden,
 * calls KeyboardUtils.toggleKeyboard with its context field, which must be set before the receiver
 * is used.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils$1 extends ResultReceiver {
    public Context context;

    protected KeyboardUtils$1() {
        super((Handler) null);
    }

    @Override
    public void onReceiveResult(final int resultCode, final Bundle bundle) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            KeyboardUtils.toggleKeyboard(this.context);
        }
    }
}
