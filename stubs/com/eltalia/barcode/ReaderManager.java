// Stand-in for the vendor barcode SDK's ReaderManager: the process-wide handle on the device's barcode reader
// service. Off the vendor's devices there is no such service, so the handle only tracks its own life cycle.
package com.eltalia.barcode;

import android.content.Context;

public class ReaderManager {
    private static ReaderManager sInstance;

    private Context mContext;

    private ReaderManager(Context context) {
        mContext = context;
    }

    /** Returns the one handle of the process, creating it on the first call. */
    public static synchronized ReaderManager InitInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReaderManager(context);
        }
        return sInstance;
    }

    /** Drops the handle; the next InitInstance creates a new one. */
    public void Release() {
        synchronized (ReaderManager.class) {
            mContext = null;
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
