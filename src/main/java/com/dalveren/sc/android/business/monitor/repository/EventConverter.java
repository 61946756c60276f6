/*
 * Converts monitor events to and from DBCache rows with one shared Gson instance. CodesConverter
 * turns integer lists into comma-separated strings and back for ReportConfigDao.
 */
package com.dalveren.sc.android.business.monitor.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.util.Logger2;
import com.dalveren.sc.android.business.monitor.util.TimeUtil2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EventConverter {
  public static final Gson gson = new Gson();

  @Nullable
  public static DBCache convertToDbCache(@NonNull MonitorEvent event) {
    try {
      String eventStr = gson.toJson(event);
      DBCache dbCache = new DBCache();
      dbCache.setType(event.getEventType());
      dbCache.setClazz(event.getClass().getName());
      dbCache.setUniqueId(event.getEventKey());
      dbCache.setCreateTime(TimeUtil2.currentTimeMillis());
      dbCache.setTotalBytes(eventStr.getBytes(StandardCharsets.UTF_8));
      return dbCache;
    } catch (Throwable throwable) {
      Logger2.error("sca_monitor", "Convertor::convertToDBCache() => convert failed.", throwable);
      return null;
    }
  }

  @Nullable
  public static Object convertToEvent(@NonNull DBCache dbCache, Class<?> clazz) {
    try {
      String totalByte = new String(dbCache.getTotalBytes(), StandardCharsets.UTF_8);
      return gson.fromJson(totalByte, clazz);
    } catch (Throwable throwable) {
      Logger2.error("sca_monitor", "Convertor::convertToEvent() => failed.", throwable);
      return null;
    }
  }

  public static class CodesConverter {
    /**
     * Joins values with commas, so [200, 404] becomes "200,404". An empty list gives "", and a
     * null list stays null.
     */
    public String toCodeString(List<Integer> list) {
      if (list == null) {
        return null;
      }

      StringBuilder builder = new StringBuilder();
      int size = list.size();
      for (int i = 0; i < size; i++) {
        builder.append(list.get(i).intValue());
        if (i < size - 1) {
          builder.append(",");
        }
      }
      return builder.toString();
    }

    /**
     * Splits on commas and keeps only the parts that parse as an int. "200, 404" gives [200],
     * because " 404" has a space and fails isNumeric. "1.5" and "99999999999" pass isNumeric, but
     * parseInt throws on them, so they are logged and dropped. "" yields an empty list.
     */
    public List<Integer> fromCodeString(String codesString) {
      if (codesString == null) {
        return null;
      }

      String[] split = codesString.split(",");
      List<Integer> list = new ArrayList<>();
      for (String code : split) {
        try {
          if (isNumeric(code)) {
            list.add(Integer.parseInt(code));
          }
        } catch (NumberFormatException e) {
          Logger2.error("sca_monitor", "invalid code config", e);
        }
      }
      return list;
    }

    /**
     * Allows an optional leading minus sign and an optional decimal part, but no spaces.
     */
    public final boolean isNumeric(String str) {
      return str.matches("-?\\d+(\\.\\d+)?");
    }
  }
}
