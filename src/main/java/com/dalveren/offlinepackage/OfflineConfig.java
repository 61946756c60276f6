/*
 * Holds the settings the offline-package code starts with: where package files live, which
 * Downloader to use and how OkHttp clients are made. A Builder collects the values, and build()
 * copies them into a new config. A missing client provider is replaced by a default one.
 */
package com.dalveren.offlinepackage;

import com.dalveren.offlinepackage.download.Downloader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OfflineConfig {
  public OkHttpProvider clientProvider;

  public Downloader downloader;

  /**
   * 本地缓存文件存放根路径
   */
  public String rootDir;

  public OkHttpProvider getClientProvider() {
    return clientProvider;
  }

  public Downloader getDownloader() {
    return downloader;
  }

  public String getRootDir() {
    return rootDir;
  }

  public void setRootDir(String rootDir) {
    this.rootDir = rootDir;
  }

  public OfflineConfig(Builder builder) {
    this.rootDir = builder.rootDir;
    this.downloader = builder.downloader;
    this.clientProvider = builder.clientProvider;
    // With no provider given, the default one builds clients with 10-second connect, read and
    // write timeouts and reports non-debug mode.
    if (this.clientProvider == null) {
      this.clientProvider = new OkHttpProvider() {
        @Override
        public OkHttpClient createClient() {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.connectTimeout(10L, TimeUnit.SECONDS);
          builder.readTimeout(10L, TimeUnit.SECONDS);
          builder.writeTimeout(10L, TimeUnit.SECONDS);
          return builder.build();
        }

        @Override
        public boolean isDebug() {
          return false;
        }
      };
    }
  }

  /**
   * Only the client provider has a setter here; the other fields are public and are assigned
   * directly before build() is called.
   */
  public static class Builder {
    public OkHttpProvider clientProvider;
    public String rootDir;
    public long interval;
    public boolean debug;
    public String appId;
    public String secret;
    public Downloader downloader;

    public Builder setClientProvider(OkHttpProvider okHttpProvider) {
      this.clientProvider = okHttpProvider;
      return this;
    }

    public OfflineConfig build() {
      return new OfflineConfig(this);
    }
  }
}
