/*
 * Default Downloader: creates the target directory, then hands off to FileDownloader. Anything
 * thrown before the request is queued is reported as onError followed by onFinish.
 */
package com.dalveren.offlinepackage.download;

import com.dalveren.offlinepackage.utils.file.FileUtils;

public class DefaultDownloader implements Downloader{

    @Override
    public void download(String url, String dirPath, String toName,  DownloadListener listener) {
        try {
            FileUtils.ensureDirectory(dirPath);
            FileDownloader.downloadFile(url,dirPath,toName,listener);
        } catch (Throwable e) {
            if (listener != null) {
                listener.onError(e.getMessage());
                listener.onFinish();
            }
        }
    }

}
