package com.dalveren.android.scanner.base;

public abstract class ScanConfig {

  /**
   * 扫描模式，连续扫描/手动扫描
   */
  public abstract int getScanMode();

  /**
   * 扫描触发方式，按键、自动触发
   */
  public abstract int getTriggerType();

  public abstract int getMaxRetries();
}
