// Stand-in for OkServer's DownloadTask: one resumable download into folder/fileName.
package com.lzy.okserver.download;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    private static final int BUFFER_SIZE = 8192;

    public Progress progress;
    public final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Future<?> future;
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress.request == null && progress.url != null) {
            progress.request = new GetRequest<File>(progress.url);
        }
    }

    public DownloadTask folder(String folder) {
        if (folder != null && !folder.trim().isEmpty()) {
            progress.folder = folder;
        }
        return this;
    }

    public DownloadTask fileName(String fileName) {
        if (fileName != null && !fileName.trim().isEmpty()) {
            progress.fileName = fileName;
        }
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask save() {
        if (!TextUtils.isEmpty(progress.folder) && !TextUtils.isEmpty(progress.fileName)) {
            progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
        }
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.tag);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download; a finished one reports its file again when it is still there. */
    public void start() {
        if (OkDownload.getInstance().getTask(progress.tag) == null || DownloadManager.getInstance().get(progress.tag) == null) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()!");
        }
        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                postWaiting();
                future = OkDownload.getInstance().getThreadPool().submit(this);
                break;
            case Progress.FINISH:
                if (progress.filePath != null && new File(progress.filePath).exists()) {
                    postOnFinish(new File(progress.filePath));
                } else {
                    postOnError(OkGoException.BREAKPOINT_EXPIRED());
                }
                break;
            default:
                break;
        }
    }

    /** Deletes what was downloaded and starts from the beginning. */
    public void restart() {
        pause();
        IOUtils.delFileOrFolder(progress.filePath);
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        DownloadManager.getInstance().replace(progress);
        start();
    }

    public void pause() {
        Future<?> f = future;
        if (f != null) {
            f.cancel(false);
        }
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.speed = 0;
            progress.status = Progress.PAUSE;
            DownloadManager.getInstance().replace(progress);
            postOnProgress();
        }
    }

    public void remove() {
        remove(false);
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile) {
            IOUtils.delFileOrFolder(progress.filePath);
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        postOnRemove();
        return task;
    }

    @Override
    public void run() {
        if (progress.status == Progress.PAUSE) {
            return;
        }
        long startPosition = progress.currentSize;
        if (startPosition < 0) {
            postOnError(OkGoException.BREAKPOINT_EXPIRED());
            return;
        }
        if (startPosition > 0 && (progress.filePath == null || !new File(progress.filePath).exists())) {
            postOnError(OkGoException.BREAKPOINT_NOT_EXIST());
            return;
        }
        Response response;
        try {
            Request<?, ? extends Request> request = progress.request;
            request.headers("Range", "bytes=" + startPosition + "-");
            call = request.getRawCall();
            response = call.execute();
        } catch (Exception e) {
            postOnError(e);
            return;
        }
        int code = response.code();
        if (code == 404 || code >= 500) {
            postOnError(HttpException.NET_ERROR());
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            postOnError(new HttpException("response body is null"));
            return;
        }
        if (progress.totalSize == -1) {
            progress.totalSize = body.contentLength();
        }
        if (code != 206 && startPosition > 0) {
            // the server ignored the range: start over
            startPosition = 0;
            progress.currentSize = 0;
            progress.totalSize = body.contentLength();
        }
        String fileName = progress.fileName;
        if (TextUtils.isEmpty(fileName)) {
            String url = progress.url;
            fileName = url.substring(url.lastIndexOf('/') + 1);
            int query = fileName.indexOf('?');
            if (query >= 0) {
                fileName = fileName.substring(0, query);
            }
            progress.fileName = fileName;
        }
        if (!IOUtils.createFolder(progress.folder)) {
            postOnError(StorageException.NOT_AVAILABLE());
            return;
        }
        File file = new File(progress.folder, fileName);
        progress.filePath = file.getAbsolutePath();
        if (startPosition == 0 && file.exists()) {
            IOUtils.delFileOrFolder(file);
        }
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.seek(startPosition);
        } catch (Exception e) {
            postOnError(e);
            return;
        }
        progress.currentSize = startPosition;
        progress.status = Progress.LOADING;
        DownloadManager.getInstance().replace(progress);
        postOnStart();
        InputStream in = null;
        try {
            in = body.byteStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);
                Progress.changeProgress(progress, len, progress.totalSize, p -> {
                    DownloadManager.getInstance().replace(p);
                    postOnProgress();
                });
            }
        } catch (Exception e) {
            if (progress.status != Progress.PAUSE) {
                postOnError(e);
            }
            return;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(randomAccessFile);
            IOUtils.closeQuietly(body);
        }
        if (progress.status == Progress.PAUSE) {
            return;
        }
        if (progress.totalSize > 0 && progress.currentSize < progress.totalSize) {
            postOnError(new HttpException("the download ended before the whole file arrived"));
            return;
        }
        postOnFinish(file);
    }

    private List<DownloadListener> listenerSnapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    private void postWaiting() {
        progress.speed = 0;
        progress.status = Progress.WAITING;
        DownloadManager.getInstance().replace(progress);
        postOnProgress();
    }

    private void postOnStart() {
        post(() -> {
            for (DownloadListener listener : listenerSnapshot()) {
                listener.onStart(progress);
            }
        });
    }

    private void postOnProgress() {
        post(() -> {
            for (DownloadListener listener : listenerSnapshot()) {
                listener.onProgress(progress);
            }
        });
    }

    private void postOnError(Throwable throwable) {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        progress.exception = throwable;
        DownloadManager.getInstance().replace(progress);
        post(() -> {
            for (DownloadListener listener : listenerSnapshot()) {
                listener.onProgress(progress);
                listener.onError(progress);
            }
        });
    }

    private void postOnFinish(File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        DownloadManager.getInstance().replace(progress);
        post(() -> {
            for (DownloadListener listener : listenerSnapshot()) {
                listener.onProgress(progress);
                listener.onFinish(file, progress);
            }
        });
    }

    private void postOnRemove() {
        progress.speed = 0;
        progress.status = Progress.NONE;
        post(() -> {
            for (DownloadListener listener : listenerSnapshot()) {
                listener.onRemove(progress);
            }
        });
    }
}
