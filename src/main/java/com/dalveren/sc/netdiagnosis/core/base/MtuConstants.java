/*
 * Fixed MTU sizes in bytes, ordered from largest to smallest.
 */
package com.dalveren.sc.netdiagnosis.core.base;

/**
 * MTU 常用值
 */
public class MtuConstants {

  public static final int[] MTU_CANDIDATES = new int[]{
      1500,
      1492,
      1472,
      1468,
      1430,
      1400,
      576
  };

}
