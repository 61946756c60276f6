/*
 * Country-variant contract for the two COD daily feature checks, built on top of IDiffValues.
 */
package com.dalveren.spx.codticket.diff;

import com.dalveren.spx.base.diff.IDiffValues;

public interface CodDiffSupport extends IDiffValues {
  boolean isSupportCodDailyFormat();

  boolean isSupportExternalSellerCodAsfDaily();
}
