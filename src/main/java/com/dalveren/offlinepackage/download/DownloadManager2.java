/*
 * Process-wide singleton that forwards download requests to a pluggable Downloader, and falls back
 * to DefaultDownloader when given null.
 */
package com.dalveren.offlinepackage.download;

/**
 * @function 下载管理类
 */

public class DownloadManager2 {

    private Downloader downloader;

    private DownloadManager2() {

    }

    /**
     * The holder class delays building the instance until getInstance is first called, and JVM
     * class initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static final DownloadManager2 INSTANCE = new DownloadManager2();

        private static DownloadManager2 getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadManager2 getInstance() {
        return InstanceHolder.getInstance();
    }



    /**
     * setDownloader must have run first, since the downloader field starts as null.
     */
    public void download(String url, String dirPath, String toName, DownloadListener listener) {
        downloader.download(url,dirPath,toName,listener);
    }

    public void setDownloader(Downloader task) {
        if (task != null) {
            downloader = task;
        } else {
            downloader = new DefaultDownloader();
        }
    }
}
