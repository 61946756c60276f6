/*
 * Default variant whose feature checks all delegate to CodDiffDefaults and so return false. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.dalveren.spx.codticket.diff;

import android.util.Pair;

import androidx.annotation.Keep;

import com.dalveren.sc.cdiff_annotation.CountrySupport;

@CountrySupport
@Keep
public class DefaultCodDiff implements CodDiffSupport {
  @Override
  public boolean isSupportCodDailyFormat() {
    return CodDiffDefaults.isSupportCodDailyFormat(this);
  }

  /**
   * Not declared in CodDiffSupport; it forwards to the matching default, which returns false.
   */
  public boolean isSupportExternalSellerAsfDaily() {
    return CodDiffDefaults.isSupportExternalSellerAsfDaily(this);
  }

  @Override
  public boolean isSupportExternalSellerCodAsfDaily() {
    return CodDiffDefaults.isSupportExternalSellerCodAsfDaily(this);
  }

  public Integer getCodTicketListType(Pair<Integer, Integer> pair) {
    return null;
  }
}
