package com.dalveren.spx.pickup.map.bean;

public interface MapPosition {

  /**
   * Identifier for this position, for example "station 42" or a task id.
   */
  String getId();

  /** latitude of this position */
  double getLat();

  /** longitude of this position */
  double getLng();
}
