/*
 * Loads the native apmhook library once and records success in a static flag; a failed load is
 * logged and leaves the flag clear so a later call retries.
 */
package com.dalveren.apm.base;

import com.dalveren.apm.base.log.ApmLog;

public final class NativeHookLoader {

    public static volatile boolean loaded = false;
    public static final NativeHookLoader instance = new NativeHookLoader();

    public final synchronized boolean loadNativeHook() {
        if (loaded) {
            return true;
        } else {
            // The flag is raised before loading, and the catch lowers it again when loadLibrary
            // throws, such as with UnsatisfiedLinkError.
            loaded = true;
        }
        try {
            System.loadLibrary("apmhook");
        } catch (Throwable t) {
            ApmLog.INSTANCE.errorWithThrowable("HookGlobal", t);
            loaded = false;
        }
        return loaded;
    }
}
