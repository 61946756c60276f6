/*
 * Wraps a map from task type to count and gives one getter per type, each reading a fixed integer
 * key; any key missing from the array reads as zero.
 */
package com.dalveren.spx.pickup.bean;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

public class PickupTaskCountBean {
  /**
   * The constructor stores the caller's array without copying it, so later changes to that array
   * show through every getter.
   */
  public final SparseIntArray mArray;

  public PickupTaskCountBean(@NonNull SparseIntArray array) {
    mArray = array;
  }

  public int getCountByType(int type) {
    // Missing keys yield the default 0 rather than throwing.
    return mArray.get(type, 0);
  }

  public int getPendingCount() {
    return getCountByType(0);
  }

  public int getTodoCount() {
    return getCountByType(1);
  }

  public int getTodoV2Count() {
    // Reads key 8, not a key next to 1.
    return getCountByType(8);
  }

  public int getPickingUpCompletedCount() {
    return getCountByType(2);
  }

  public int getPickingUpIncompleteCount() {
    return getCountByType(3);
  }

  public int getHandedOverCount() {
    return getCountByType(4);
  }

  public int getRejectCount() {
    return getCountByType(5);
  }

  public int getPickupNoOrderCount() {
    return getCountByType(6);
  }

  public int getDisabledCount() {
    return getCountByType(7);
  }

  public int getLocalEndedCount() {
    // Uses the negative key -4.
    return getCountByType(-4);
  }
}
