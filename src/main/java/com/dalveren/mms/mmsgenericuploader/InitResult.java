/*
 * Outcome of Uploader.init: a success flag with an error code and message, which keep Java
 * defaults (false, 0, null) until filled.
 */
package com.dalveren.mms.mmsgenericuploader;

import androidx.annotation.NonNull;

public class InitResult {
    public boolean success;
    public int     errCode;
    public String  errMsg;
    @NonNull
    @Override
    public String toString() {
        return "InitResult{" +
                "success=" + success +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
