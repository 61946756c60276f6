/*
 * Process-wide settings for weak-network alerts, reached through a holder singleton: the on
 * switch, the response-time threshold in milliseconds, and how many slow samples within how many
 * seconds raise an alert. The setters for those three limits ignore values of zero or below and
 * keep the previous value, and setToDefault restores all five fields.
 */
package com.dalveren.sc.netdiagnosis.core.nethealth;

import java.io.Serializable;

public class NetHealthConfig implements Serializable {

  public static final int DEFAULT_STRATEGY_COUNT = 2;
  public static final int DEFAULT_STRATEGY_INTERVAL_SECOND = 120;
  public static final int DEFAULT_STRATEGY_PING_LOSS_RATE_THRESHOLD = 10;
  public static final int DEFAULT_THRESHOLD_RT = 2000;
  public boolean isTriggerOn = false;
  public int rtThreshold = DEFAULT_THRESHOLD_RT;
  /**
   * Number of slow samples, the newest included, that raises the weak-network alert; see
   * NetHealthManager.enqueueData.
   */
  public int strategyCount = DEFAULT_STRATEGY_COUNT;
  public int strategyInterval = DEFAULT_STRATEGY_INTERVAL_SECOND;
  public int strategyPingLossRateThreshold = DEFAULT_STRATEGY_PING_LOSS_RATE_THRESHOLD;

  public static NetHealthConfig getInstance() {
    return ConfigHolder.getInstance();
  }

  public int getRtThreshold() {
    return rtThreshold;
  }

  public void setRtThreshold(int rtThreshold) {
    if (rtThreshold > 0) {
      this.rtThreshold = rtThreshold;
    }
  }

  public int getStrategyCount() {
    return strategyCount;
  }

  public void setStrategyCount(int strategyCount) {
    if (strategyCount > 0) {
      this.strategyCount = strategyCount;
    }
  }

  public int getStrategyInterval() {
    return strategyInterval;
  }

  public void setStrategyInterval(int strategyInterval) {
    if (strategyInterval > 0) {
      this.strategyInterval = strategyInterval;
    }
  }

  public int getStrategyPingLossRateThreshold() {
    return strategyPingLossRateThreshold;
  }

  public void setStrategyPingLossRateThreshold(int strategyPingLossRateThreshold) {
    // Unlike the other numeric setters, this stores any value, including zero or negative ones.
    this.strategyPingLossRateThreshold = strategyPingLossRateThreshold;
  }

  public boolean isTriggerOn() {
    return isTriggerOn;
  }

  public void setTriggerOn(boolean triggerOn) {
    isTriggerOn = triggerOn;
  }

  public void setToDefault() {
    isTriggerOn = false;
    rtThreshold = DEFAULT_THRESHOLD_RT;
    strategyCount = DEFAULT_STRATEGY_COUNT;
    strategyInterval = DEFAULT_STRATEGY_INTERVAL_SECOND;
    strategyPingLossRateThreshold = DEFAULT_STRATEGY_PING_LOSS_RATE_THRESHOLD;
  }

  public static class ConfigHolder {

    /**
     * Built when ConfigHolder is first initialized, which the JVM does once, so every caller
     * shares this instance.
     */
    public static final NetHealthConfig INSTANCE = new NetHealthConfig();

    public static NetHealthConfig getInstance() {
      return INSTANCE;
    }
  }
}
