/*
 * Gives CacheModel2 what it needs for the vehicle type list: a fixed cache key built with
 * prefixAppKey, and a network call that fetches the list. Callers share one instance through the
 * companion's instance property.
 */
package com.dalveren.spx.kyc.config

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.model.CacheModel2
import com.dalveren.spx.base.common.CacheAccess
import com.dalveren.spx.kyc.bean.VehicleTypeListResp
import com.dalveren.spx.kyc.network.KycNetworkManager

import io.reactivex.Single

/**
 * 承运车辆类型配置，带本地缓存.
 *
 */
class VehicleTypeListRepository private constructor() : CacheModel2<VehicleTypeListResp>() {
  companion object {
    private const val KEY_VEHICLE_TYPE_CONFIG = "key_vehicle_type_config"

    val instance: VehicleTypeListRepository
      get() = SingletonHolder.repository
  }

  /**
   * A Kotlin object is initialised on first access, so the repository is created only when
   * instance is first read.
   */
  private object SingletonHolder {
    val repository = VehicleTypeListRepository()
  }

  override fun getCacheKey(): String {
    return CacheAccess.prefixAppKey(
        KEY_VEHICLE_TYPE_CONFIG
    )
  }

  /**
   * The request takes a new empty Any() as its argument, so no filter values are sent.
   */
  override fun fetchFromNetwork(): Single<Result<VehicleTypeListResp>> {
    return KycNetworkManager.getInstance()
        .primaryApi
        .getVehicleTypeList(Any())
  }

}
