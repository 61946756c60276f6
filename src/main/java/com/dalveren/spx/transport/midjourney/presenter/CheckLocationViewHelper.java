/*
 * Groups three static methods, each taking a CheckLocationView callback plus a check-location
 * bean, a loading flag or an upload Result; the class is final, so it can't be subclassed.
 */
package com.dalveren.spx.transport.midjourney.presenter;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.transport.midjourney.bean.CheckLocationResultBean;

public final class CheckLocationViewHelper {
    public static void dispatchCheckLocationResult(
        CheckLocationView callback, CheckLocationResultBean bean) {

    }

    public static void dispatchLoading(CheckLocationView callback, boolean show) {

    }

    public static void dispatchUploadResult(CheckLocationView callback, Result result) {

    }
}
