// Stand-in for the hot-fix library's (Robust) RobustCallBack: the events of a patch's life that the app reports.
package com.meituan.robust;

import android.content.Context;

public interface RobustCallBack {
    void onPatchApplied(Context context, String creativeName, String creativeSlot);

    void onPatchDownloaded(Context context, String creativeName, String creativeSlot);

    void onPatchFetched(Context context, String creativeName, String creativeSlot, int result);

    void onTryFetchPatchInfo(Context context);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
