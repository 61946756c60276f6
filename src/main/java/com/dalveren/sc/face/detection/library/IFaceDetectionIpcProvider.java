/*
 * IPC contract for face blurring: callers send photo paths and a blur radius, and receive output
 * paths plus an int in a Bundle through IPCCallback.
 */
package com.dalveren.sc.face.detection.library;

import androidx.annotation.NonNull;

import com.dalveren.sc.lightlyipc_api.IPCCallback;
import com.dalveren.sc.lightlyipc_api.provider.ILightlyIPCProvider;

import java.util.ArrayList;

public interface IFaceDetectionIpcProvider extends ILightlyIPCProvider {
    /**
     * @param paths  图片本地绝对路径
     * @param callback
     * Bundle中传递的数据依次是 ArrayList<String> + int
     * 一张源图片对应一个处理后的图片
     */
    void transmissionSrcPhotoPath(@NonNull ArrayList<String> paths, int radius, @NonNull IPCCallback callback);
}
