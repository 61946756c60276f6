// Stand-in for the hot-fix library's (Robust) PatchExecutor: loading patch code is not possible here, so it
// reports through the callback that the patch file was not applied.
package com.meituan.robust;

import android.content.Context;

public class PatchExecutor extends Thread {
    private final Context context;
    private final String patchName;
    private final String patchPath;
    private final RobustCallBack callBack;

    public PatchExecutor(Context context, String patchName, String patchPath, RobustCallBack callBack) {
        this.context = context;
        this.patchName = patchName;
        this.patchPath = patchPath;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        if (callBack != null) {
            callBack.logNotify("patch not applied: " + patchName, patchPath);
        }
    }
}
