/*
 * Turns an OkGo file download into the result of an RxJava Single. OkGo saves the response body
 * under destFileDir/destFileName, and the callback passes what happens to the emitter it was
 * given. A download error is passed on as the response's exception. The finish callback emits a
 * Result that wraps the subscriber's file name with code 0.
 */
package com.dalveren.spx.delivery.ui.fragment;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;

import io.reactivex.SingleEmitter;

import java.io.File;

public class FileDownloadCallback extends FileCallback {

    public final FileDownloadOnSubscribe subscriber;
    public final SingleEmitter emitter;

    public FileDownloadCallback(FileDownloadOnSubscribe subscriber, String destFileDir, String destFileName, SingleEmitter emitter) {
        super(destFileDir, destFileName);
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        emitter.onError(response.getException());
        Logger2.info("TodoExpressListFragment", "onError. error message:" + response.getException().getMessage());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        Logger2.info("TodoExpressListFragment", "onFinish");
        // The value emitted is the bare file name taken from FileDownloadOnSubscribe, not the full
        // path; startDownload shows it in the success dialog through String.valueOf(result.data).
        emitter.onSuccess(new Result<>(subscriber.fileName, 0));
    }

    @Override
    public void onSuccess(Response<File> response) {
        Logger2.info("TodoExpressListFragment", "onSuccess");
    }
}
