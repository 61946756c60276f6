/*
 * RxJava Function that holds watermark inputs fixed at construction and, for each incoming Result,
 * passes them together with it to ImageFileUtil.buildWatermarkSingle, returning that call's
 * result.
 */
package com.dalveren.spx.base.utils;

import com.dalveren.sc.common.bean.Result;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public final String primaryText;
    public final String secondaryText;
    public final long timeMillis;
    public final double latitude;
    public final double longitude;

    public final int status;

    public ResultMapper(String primaryText, String secondaryText, long timeMillis, double latitude, double longitude, int status) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.timeMillis = timeMillis;
        this.latitude = latitude;
        this.longitude = longitude;
        this.status = status;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        // The input must be a Result; any other type throws ClassCastException out of apply.
        return ImageFileUtil.buildWatermarkSingle(primaryText, secondaryText, timeMillis, latitude, longitude, status, (Result) value);
    }
}
