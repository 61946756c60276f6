package com.dalveren.spx.base.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * The null handler makes onReceiveResult run on whatever thread sends the result.
 */
public class KeyboardUtils$1 extends ResultReceiver {
    public Context context;

    protected KeyboardUtils$1() {
        super((Handler) null);
    }

    @Override
    public void onReceiveResult(final int resultCode, final Bundle bundle) {
        // 1 and 3: the keyboard was already hidden or has just been hidden
        if (resultCode == 1 || resultCode == 3) {
            // context must be assigned before a result arrives.
            KeyboardUtils.toggleKeyboard(this.context);
        }
    }
}
