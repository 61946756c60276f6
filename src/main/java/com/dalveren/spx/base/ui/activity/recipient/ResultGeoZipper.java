package com.dalveren.spx.base.ui.activity.recipient;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.location.GeoInfo;

import io.reactivex.functions.BiFunction;

/**
 * Zips the signature {@link Result} with the {@link GeoInfo} from
 * {@link BaseSignatureActivity#fetchGeoInfo()}, keeping the signature result as it is.
 */
public final class ResultGeoZipper implements BiFunction<Result<String>, GeoInfo, Result<String>> {
  /**
   * Holds no state, so one shared instance serves every submit.
   */
  public static final ResultGeoZipper INSTANCE = new ResultGeoZipper();

  /**
   * The only instance is INSTANCE.
   */
  private ResultGeoZipper() {
    // Hide from outside
  }

  @Override
  public final Result<String> apply(Result<String> result, GeoInfo geoInfo) throws Exception {
    return BaseSignatureActivity.passThroughResult(result, geoInfo);
  }
}
