/*
 * Holds INVALID_CODE, a static int initialized to -100, for shared use.
 */
package com.dalveren.spx.codticket.constant;

public class CodConstants {
  public static int INVALID_CODE = -100;
}
