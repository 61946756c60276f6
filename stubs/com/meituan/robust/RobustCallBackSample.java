// Stand-in for the hot-fix library's (Robust) RobustCallBackSample: a callback that only logs.
package com.meituan.robust;

import android.content.Context;
import android.util.Log;

public class RobustCallBackSample implements RobustCallBack {
    private static final String TAG = "robust";

    @Override
    public void onPatchApplied(Context context, String creativeName, String creativeSlot) {
        Log.i(TAG, "patch applied: " + creativeName);
    }

    @Override
    public void onPatchDownloaded(Context context, String creativeName, String creativeSlot) {
        Log.i(TAG, "patch downloaded: " + creativeName);
    }

    @Override
    public void onPatchFetched(Context context, String creativeName, String creativeSlot, int result) {
        Log.i(TAG, "patch fetched: " + creativeName + " result " + result);
    }

    @Override
    public void onTryFetchPatchInfo(Context context) {
        Log.i(TAG, "fetching patch info");
    }

    @Override
    public void logNotify(String log, String where) {
        Log.i(TAG, log + " " + where);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        Log.e(TAG, where, throwable);
    }
}
