/*
 * Finds the device's total memory in bytes and caches it in a static field. On API 16 and later
 * the value comes from ActivityManager. Otherwise it comes from the MemTotal line of
 * /proc/meminfo, whose kB figure is found by readMemInfoValue and parseFirstNumber and then
 * multiplied by 1024.
 */
package com.dalveren.sc.monitor.network.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

public class MemoryInfoUtils {
  private static final String PROC_MEMINFO_TOTAL = "MemTotal";
  // -100: not read yet, -1: unavailable
  public static long cachedTotalMemory = -100L;

  static {
    String.valueOf(-100);
  }

  /**
   * Reads one chunk of at most 1024 bytes and checks each line start against key byte by byte. On
   * a full match it parses the first digit run after the key. A failed read, no match or an
   * unparsable number all give -1.
   */
  public static int readMemInfoValue(String key, FileInputStream file) {
    byte[] buffer = new byte[1024];

    try {
      int len = file.read(buffer);
      for (int i = 0; i < len; i++) {
        if (buffer[i] == '\n' || i == 0) {
          if (buffer[i] == '\n') {
            i++;
          }

          for (int j = i; j < len; j++) {
            int k = j - i;
            if (buffer[j] != key.charAt(k)) {
              break;
            }

            if (k == key.length() - 1) {
              // For "MemTotal:  2048000 kB" the match ends on the final l of the key, and 2048000
              // is returned.
              return parseFirstNumber(buffer, j);
            }
          }
        }
      }
    } catch (IOException ignored) {
    } catch (NumberFormatException ignored) {
    }

    return -1;
  }

  /**
   * Skips non-digit bytes from index up to the next newline, then returns the run of consecutive
   * digits found there. A run too large for an int makes Integer.parseInt throw
   * NumberFormatException, which readMemInfoValue turns into -1.
   */
  public static int parseFirstNumber(byte[] buffer, int index) {
    while (true) {
      if (index < buffer.length && buffer[index] != '\n') {
        if (Character.isDigit(buffer[index])) {
          int start = index;

          for (index = index + 1; index < buffer.length && Character.isDigit(buffer[index]); ++index) {
          }

          return Integer.parseInt(new String(buffer, 0, start, index - start));
        }

        ++index;
        continue;
      }

      return -1;
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public static long getTotalMemory(Context ctx) {
    // A failure is cached as -1, so later calls return it at once without retrying.
    if (cachedTotalMemory == -1) {
      return cachedTotalMemory;
    } else if (cachedTotalMemory == -100) {
      synchronized (MemoryInfoUtils.class) {
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(memInfo);
            cachedTotalMemory = memInfo.totalMem;
          } else {
            long total;
            try {
              FileInputStream in = new FileInputStream("/proc/meminfo");

              try {
                total = readMemInfoValue(PROC_MEMINFO_TOTAL, in) * 1024L;
              } finally {
                try {
                  in.close();
                } catch (Throwable ignored) {
                }
              }
            } catch (IOException e) {
              total = -1;
            }
            cachedTotalMemory = total;
          }
        } catch (Throwable e) {
          // Any Throwable from either path caches -1.
          cachedTotalMemory = -1;
        }
      }
    }

    return cachedTotalMemory;
  }

}
