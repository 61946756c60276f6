/*
 * Contract for fetching a URL into dirPath/toName, reporting through a DownloadListener.
 */
package com.dalveren.offlinepackage.download;

public interface Downloader {
  void download(String url, String dirPath, String toName, DownloadListener listener);

}
