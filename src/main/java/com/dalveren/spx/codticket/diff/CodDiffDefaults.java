/*
 * Fallback answers for the COD feature checks. Each check ignores the support object it is given
 * and returns false, marking the feature as unsupported.
 */
package com.dalveren.spx.codticket.diff;

public final class CodDiffDefaults {
  public static boolean isSupportCodDailyFormat(CodDiffSupport codDiffSupport) {
    return false;
  }

  public static boolean isSupportExternalSellerCodAsfDaily(CodDiffSupport codDiffSupport) {
    return false;
  }

  public static boolean isSupportExternalSellerAsfDaily(CodDiffSupport codDiffSupport) {
    return false;
  }
}
