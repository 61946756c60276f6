/*
 * Abstract supplier of settings handed to Scanner.updateScanConfig: scan mode, trigger type, retry
 * limit, and vibration, LED and sound switches.
 */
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

  /**
   * 提示开关：1 打开，-1 关闭，其他不改
   */
  public abstract int getVibrationState();

  public abstract int getLedState();

  public abstract int getSoundState();
}
