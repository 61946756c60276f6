/*
 * Defines the two-step conversion shared by the transformers: convert returns null for a null
 * input and otherwise pairs the subclass's toSummary and toFunctionMap results in one
 * DailyPreviewData.
 */
package com.dalveren.spx.home.biz.incentive.datatransform;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.biz.incentive.DailyPreviewData;
import com.dalveren.spx.home.biz.incentive.DailyPreviewDetails;
import com.dalveren.spx.home.biz.incentive.DailyPreviewStatOverview;
import com.dalveren.spx.home.biz.incentive.FunctionType;

import java.util.Map;

public abstract class BaseDataTransformer<T> {
    public DailyPreviewData convert(T raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19246, new Class[] {Object.class}, DailyPreviewData.class);
        if (proxy.isSupported) {
            return (DailyPreviewData) proxy.result;
        }
        if (raw == null) {
            return null;
        }
        // toSummary runs before toFunctionMap, as Java evaluates constructor arguments left to
        // right.
        return new DailyPreviewData(toSummary(raw), toFunctionMap(raw));
    }

    public abstract DailyPreviewStatOverview toSummary(T raw);

    public abstract Map<FunctionType, DailyPreviewDetails> toFunctionMap(T raw);
    public static ChangeQuickRedirect changeQuickRedirect;
}
