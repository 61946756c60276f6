/*
 * Maps a numeric level, 1, 2 or 3, to the list of video format names that level supports.
 */
package com.dalveren.sz.endpoint.endpointservice.urlConverter;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@VisibleForTesting
public enum UrlConverter$LevelToFormat {
  SLOW(1, Collections.singletonList("V270P")),
  NORMAL(2, Arrays.asList("V360P", "V480P", "V540P")),
  FAST(3, Arrays.asList("V640P", "V720P"));

  public int level;
  public List<String> supportFormats;

  UrlConverter$LevelToFormat(int level, List<String> formats) {
    this.level = level;
    this.supportFormats = formats;
  }

  /**
   * Linear search over values(); a level with no constant, such as 0 or 4, returns null, so
   * callers must check for it.
   */
  public static UrlConverter$LevelToFormat get(int level) {
    UrlConverter$LevelToFormat[] values = values();
    for (UrlConverter$LevelToFormat value : values) {
      if (value.level == level) {
        return value;
      }
    }
    return null;
  }
}
