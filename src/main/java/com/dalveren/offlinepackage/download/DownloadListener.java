package com.dalveren.offlinepackage.download;

/**
 * DownloadListener 为下载事件
 */
public interface DownloadListener {
  /**
   * 开始下载压缩包
   *
   * @param filePath 下载的压缩包的绝对路径名
   */
  void onStart(String filePath);

  /**
   * 下载进度
   *
   * @param progress 下载进度
   * @param total total
   */
  void onProgress(long progress, long total);

  /**
   * 下载成功
   *
   * @param destDirPath 目标资源路径,需要解压的目标文件路径
   * @param localFilePath 源资源路径,即压缩包文件路径
   */
  void onSuccess(String destDirPath, String localFilePath);

  /**
   * 下载失败
   *
   * @param msg 错误原因
   */
  void onError(String msg);
  /**
   * Called last, after onSuccess or onError, whichever outcome happened.
   */
  void onFinish();

}
