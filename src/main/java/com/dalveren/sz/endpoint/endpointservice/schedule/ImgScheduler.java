/*
 * Asks EndpointServiceManager for an image schedule and copies its code, msg and url into an
 * MmsImgScheduleResult, logging the inputs and the result on success. Any Throwable along the way
 * becomes a result with code -103 and the exception text, so callers get a result object instead
 * of an exception.
 */
package com.dalveren.sz.endpoint.endpointservice.schedule;

import com.dalveren.sz.endpoint.endpointservice.EndpointServiceManager;
import com.dalveren.sz.endpoint.endpointservice.ImgScheduleResult;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

public class ImgScheduler {

    /**
     * 获取图片调度地址
     *
     * @param imgId     图片ID
     * @param biz       业务类型
     * @return 图片调度结果
     */
    public static MmsImgScheduleResult fetchImgSchedule(
            String imgId, int biz, String imgPath, boolean onlyLocal) {
        try {
            ImgScheduleResult response =
                    EndpointServiceManager.getInstance().buildEndpointUrl(imgId, biz, imgPath, onlyLocal);
            MmsImgScheduleResult mmsImgScheduleResult = fromResponse(response);
            MMSEndpointLog.logDebugWithTag(
                    "MMSImgScheduler",
                    "imgid = " + imgId
                            + ", biz = " + biz
                            + ", suffix = " + imgPath
                            + ", mmsImgScheduleResult = " + mmsImgScheduleResult);
            return mmsImgScheduleResult;
        } catch (Throwable e) {
            // The url keeps its field default here because the two-argument constructor sets only
            // code and msg.
            return new MmsImgScheduleResult(-103, e.toString());
        }
    }

    public static MmsImgScheduleResult fromResponse(ImgScheduleResult scheduleResult) {
        MmsImgScheduleResult result = new MmsImgScheduleResult();
        // A null response yields a result with code 0 and the default msg and url.
        if (scheduleResult != null) {
            result.code = scheduleResult.code;
            result.msg = scheduleResult.msg;
            result.url = scheduleResult.url;
        }
        return result;
    }
}
