/*
 * The callbacks CheckLocationPresenter calls on the main thread: results of the polled and one-off
 * location checks, the check-in submission result, and a loading toggle around that submission.
 */
package com.dalveren.spx.transport.midjourney.presenter;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.transport.midjourney.bean.CheckLocationResultBean;

public interface CheckLocationView {
    /**
     * 开启打卡位置点轮询的结果
     *
     * @param resultBean 轮询打卡位置点结果
     */
    void onCheckLocationPolled(@NonNull CheckLocationResultBean resultBean);
    /**
     * 单次检查打卡位置点的结果
     *
     * @param resultBean 打卡位置点结果
     */
    void onCheckLocationOnce(@NonNull CheckLocationResultBean resultBean);

    /**
     * 上传打卡照片和备注的结果
     *
     * @param result 照片和备注提交结果
     */
    void showUploadResult(@NonNull Result<Object> result);

    /**
     * Called with true before the upload starts and with false when it ends in any way.
     */
    void showLoading(boolean show);
}
