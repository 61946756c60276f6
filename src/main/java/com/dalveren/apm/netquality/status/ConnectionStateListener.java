/*
 * Callback contract with three argument-free hooks: network became available, was lost, or
 * changed.
 */
package com.dalveren.apm.netquality.status;

public interface ConnectionStateListener {
  public void onAvailable();

  public void onLost();

  public void onChanged();
}
