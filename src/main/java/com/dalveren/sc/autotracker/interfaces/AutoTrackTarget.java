package com.dalveren.sc.autotracker.interfaces;

/**
 * created to: get auto track target data
 */
public interface AutoTrackTarget {
  /**
   * get event id for target tag
   * @return event id
   */
  String tag();

  /**
   * get specific tag  unique view id (maybe from props)
   * @return specific view id
   */
  String getViewId();

  /**
   * whether to track the view
   *
   * @return true-> do auto track
   */
  boolean isTrackable();
}
