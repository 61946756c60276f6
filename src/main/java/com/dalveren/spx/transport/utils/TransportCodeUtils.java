/*
 * Matches result codes in pairs: each check is true for the code in its name or for one other
 * fixed value, so both codes get the same handling.
 */
package com.dalveren.spx.transport.utils;

public final class TransportCodeUtils {

  public static boolean isCode2103001(int code) {
    return code == 2103001 || code == 131206001;
  }

  public static boolean isCode2103007(int code) {
    return code == 2103007 || code == 131206007;
  }

  public static boolean isCode2103005(int code) {
    return code == 2103005 || code == 131206005;
  }

  public static boolean isCode2102104(int code) {
    return code == 2102104 || code == 131204004;
  }
}
