/*
 * Turns the outcome of one label PDF download into a single emitted path. Progress callbacks move
 * the owning task's progress through the middle of its range, and a finished temp file is renamed
 * to <shipmentId>.pdf in the manager's label directory. Every failure emits an empty string
 * instead of an error, so subscribers must treat an empty path as failure.
 */
package com.dalveren.spx.pickup.manager;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.dalveren.sc.logger.api.Logger2;

import io.reactivex.SingleEmitter;

import java.io.File;

public class AwbFileCallback extends FileCallback {
    private static final String TAG = "PrintAwbManager";

    public final AwbFileDownloader downloader;

    public final SingleEmitter emitter;

    public AwbFileCallback(AwbFileDownloader downloader, String destFileDir, String destFileName,
            SingleEmitter emitter) {
        super(destFileDir, destFileName);
        this.downloader = downloader;
        this.emitter = emitter;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        float fraction = progress.fraction;
        // Fractions of exactly 0 and 1 are skipped; fraction 0.5 gives (int)(0.5 * 60) + 20 = 50,
        // sent as status 1 with a listener update.
        if (0.0F < fraction && fraction < 1.0F) {
            // Download takes the 20..80 range of the total progress
            int progressVal = (int) (fraction * 60.0F) + 20;
            downloader.manager.updateTaskStatus(downloader.printTask, 1, progressVal, true);
        }
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        Logger2.warn(TAG, "download awb file error: " + response.getException());
        emitter.onSuccess("");
    }

    @Override
    public void onSuccess(Response<File> response) {
        File newPdfFile = new File(downloader.manager.getAwbDir(), downloader.printTask.getShipmentId() + ".pdf");
        // Removing an older file with the final name first lets this download take its place.
        if (newPdfFile.exists()) {
            newPdfFile.delete();
        }
        try {
            downloader.manager.logTask(downloader.printTask,
                    "downloadAwbFile", "rename temp file [" + response.body().getName() + "] to [" + newPdfFile.getName() + "]");
            // If the rename fails, the temp file stays under its temp name and the path is
            // reported empty.
            if (response.body().renameTo(newPdfFile)) {
                emitter.onSuccess(newPdfFile.getAbsolutePath());
            } else {
                Logger2.warn(TAG, "rename awb file failed: " + response.body().getName());
                emitter.onSuccess("");
            }
        } catch (Exception e) {
            Logger2.warn(TAG, "rename awb file error: " + e);
            emitter.onSuccess("");
        }
    }
}
