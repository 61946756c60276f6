/*
 * Process-wide holder, created lazily through the nested Inner class, for a shared list of
 * DiagnosisPo records and one timeout URL string, both of which clearCache resets.
 */
package com.dalveren.sc.netdiagnosis.core.model;

import com.dalveren.sc.netdiagnosis.core.model.po.DiagnosisPo;

import java.util.concurrent.CopyOnWriteArrayList;

public class CacheHelper {

    /**
     * Thread-safe for concurrent reads and writes; getDiagnosisPos hands out this same list, so
     * callers change the shared cache directly.
     */
    public final CopyOnWriteArrayList<DiagnosisPo> mDiagnosisPos;

    /**
     * Null until setTimeoutUrl or clearCache runs; clearCache sets it to "-".
     */
    public String mTimeoutUrl;

    public static CacheHelper getInstance() {
        return CacheHelper.Inner.INSTANCE;
    }

    public void clearCache() {
        mDiagnosisPos.clear();
        mTimeoutUrl = "-";
    }

    public CopyOnWriteArrayList<DiagnosisPo> getDiagnosisPos() {
        return mDiagnosisPos;
    }

    public String getTimeoutUrl() {
        return mTimeoutUrl;
    }

    public void setTimeoutUrl(String mTimeoutUrl) {
        this.mTimeoutUrl = mTimeoutUrl;
    }

    private CacheHelper() {
        mDiagnosisPos = new CopyOnWriteArrayList<>();
    }

    public static class Inner {
        public static final CacheHelper INSTANCE = new CacheHelper();
    }

}
