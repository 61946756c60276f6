// Stand-in for the vendor barcode SDK's ReaderManager: the process-wide handle on the device's barcode reader
// service. Off the vendor's devices there is no such service, so the handle only tracks its own life cycle.
package com.eltalia.barcode;

import android.content.Context;

import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration;
import com.eltalia.barcode.decoderparams.UserPreference;

public class ReaderManager {
    private static ReaderManager sInstance;

    private Context mContext;
    private final ReaderOutputConfiguration mOutput = new ReaderOutputConfiguration();
    private final UserPreference mPreference = new UserPreference();
    private boolean mActive;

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

    /** No reader engine is fitted here. */
    public int GetReaderType() {
        return 0;
    }

    public void Get_ReaderOutputConfiguration(ReaderOutputConfiguration out) {
        ReaderOutputConfiguration.copy(mOutput, out);
    }

    public void Set_ReaderOutputConfiguration(ReaderOutputConfiguration in) {
        ReaderOutputConfiguration.copy(in, mOutput);
    }

    public void Get_UserPreferences(UserPreference out) {
        UserPreference.copy(mPreference, out);
    }

    public void Set_UserPreferences(UserPreference in) {
        UserPreference.copy(in, mPreference);
    }

    public void SetActive(boolean active) {
        mActive = active;
    }

    /** Without a reader nothing is decoded, so no result broadcast follows. */
    public void SoftScanTrigger() {
    }
}
