/*
 * Holds the outcome of one job run: an HTTP code, a business code, a message and a silent flag. A
 * result counts as success only when the business code is 0 and the HTTP code is within 200 to
 * 299. Since the HTTP code defaults to 200, results built from a business code alone succeed or
 * fail on that code. The scheduler reads isSuccess to decide on retries and isSilent to decide
 * whether to report the result.
 */
package com.dalveren.spx.offline;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OfflineResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default of 200 counts as HTTP success, so only the two-code constructor can set a
     * failing HTTP code.
     */
    public int httpCode = 200;
    public final int bizCode;

    /**
     * When true, the scheduler skips onJobResult for this result.
     */
    public boolean silent;

    @NonNull
    public String message = "";

    public OfflineResult(int bizCode) {
        this.bizCode = bizCode;
    }

    /**
     * The HTTP code comes first here, unlike the other two-argument constructor, whose int is the
     * business code.
     */
    public OfflineResult(int httpCode, int bizCode) {
        this.bizCode = bizCode;
        this.httpCode = httpCode;
    }

    public OfflineResult(int bizCode, @NonNull String message) {
        this.bizCode = bizCode;
        this.message = message;
    }

    public static OfflineResult unknownError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10073, new Class[0], OfflineResult.class);
        if (result.isSupported) {
            return (OfflineResult) result.result;
        }
        // An HTTP code of -1 falls outside 200 to 299, so this result is not a success even though
        // its business code is 0.
        return new OfflineResult(-1, 0);
    }

    public static OfflineResult ofBizCode(int bizCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ new Integer(bizCode) }, null, changeQuickRedirect, true, 10074, new Class[]{int.class}, OfflineResult.class);
        if (result.isSupported) {
            return (OfflineResult) result.result;
        }
        return new OfflineResult(bizCode);
    }

    public static OfflineResult ofBizCodeAndMessage(int bizCode, String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ new Integer(bizCode),message }, null, changeQuickRedirect, true, 10075, new Class[]{int.class,String.class}, OfflineResult.class);
        if (result.isSupported) {
            return (OfflineResult) result.result;
        }
        return new OfflineResult(bizCode, message);
    }

    public static OfflineResult success() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10072, new Class[0], OfflineResult.class);
        if (result.isSupported) {
            return (OfflineResult) result.result;
        }
        return new OfflineResult(0);
    }

    public int getBizCode() {
        return bizCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public @NonNull String getMessage() {
        return message;
    }

    public boolean isHttpSuccess() {
        // The lower bound is inclusive and the upper exclusive: 204 passes, 199 and 300 fail.
        return httpCode >= 200 && httpCode < 300;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isSuccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10076, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // new OfflineResult(500, 0) fails on the HTTP code and ofBizCode(3) fails on the business
        // code, while success() has 200 and 0 and passes.
        return this.bizCode == 0 && this.isHttpSuccess();
    }

    public void setMessage(@NonNull String message) {
        this.message = message;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10077, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "OfflineResult{" +
                "httpCode=" + httpCode +
                ", bizCode=" + bizCode +
                '}';
    }
}
