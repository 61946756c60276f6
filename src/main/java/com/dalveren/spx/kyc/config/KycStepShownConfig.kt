/*
 * Records and reads, per user, whether each of four KYC steps has already been shown, as boolean
 * flags in the CacheAccess cache. Each step has one constant key shared by its mark and is pair,
 * and both go through buildUserCacheKey, so a flag belongs to the user id stored at the time of
 * the call. The mark methods only ever write true, and the read methods return false while no flag
 * is stored.
 */
package com.dalveren.spx.kyc.config

import com.dalveren.spx.base.common.CacheAccess

/**
 * KYC流程各步骤展示状态的本地配置工具类.
 * for save/read each step kyc shown state in local.
 *
 * 【基础信息填写】的Cache Key为basic_info_shown.
 * 【定位】的Cache Key为key_location_info_shown.
 * 【承运车辆】的Cache Key为key_vehicle_type_shown.
 * 【车辆，证件照上传，资质认证】的Cache Key为key_vehicle_upload_shown.
 * 以上Key均拼接用户id后存在local.
 */
object KycStepShownConfig {

  /**
   * Key for looking up the current user id used in every flag key; it is not itself a step flag.
   */
  private const val KEY_USER_ID = "key_user_id"
  private const val KEY_BASIC_INFO_SHOWN = "basic_info_shown"
  private const val KEY_LOCATION_INFO_SHOWN = "key_location_info_shown"
  private const val KEY_VEHICLE_TYPE_SHOWN = "key_vehicle_type_shown"
  private const val KEY_VEHICLE_UPLOAD_SHOWN = "key_vehicle_upload_shown"

  //region 基础信息相关.
  /***
   * 本地记录已经展示过【基础信息填写】.
   */
  fun markBasicInfoShown() {
    // Nothing in this object clears a flag once it is set, so the step counts as shown for this
    // user from now on.
    CacheAccess.getCache()
        .putBoolean(buildUserCacheKey(KEY_BASIC_INFO_SHOWN), true)
  }

  /***
   * 本地记录是否已经展示过【基础信息填写】.
   */
  fun isBasicInfoShown(): Boolean = CacheAccess.getCache()
      .getBoolean(buildUserCacheKey(KEY_BASIC_INFO_SHOWN), false)
  //endregion

  //region 定位信息步骤相关.
  /***
   * 本地记录已经展示过【定位信息】.
   */
  fun markLocationInfoShown() {
    CacheAccess.getCache()
        .putBoolean(buildUserCacheKey(KEY_LOCATION_INFO_SHOWN), true)
  }

  /***
   * 本地记录是否已经展示过【定位信息】.
   */
  fun isLocationInfoShown(): Boolean = CacheAccess.getCache()
      .getBoolean(buildUserCacheKey(KEY_LOCATION_INFO_SHOWN), false)
  //endregion

  //region 承运车辆步骤相关.
  /***
   * markVehicleTypeShown,本地记录已经展示过【承运车辆】.
   */
  fun markVehicleTypeShown() {
    CacheAccess.getCache()
        .putBoolean(buildUserCacheKey(KEY_VEHICLE_TYPE_SHOWN), true)
  }

  /***
   * 本地记录是否已经展示过【承运车辆】.
   */
  fun isVehicleTypeShown(): Boolean = CacheAccess.getCache()
      .getBoolean(buildUserCacheKey(KEY_VEHICLE_TYPE_SHOWN), false)
  //endregion

  //region 车辆，证件照上传,资质认证相关.
  /***
   * markVehicleUploadShown,本地记录已经展示过【车辆，证件照上传，资质认证】.
   */
  fun markVehicleUploadShown() {
    CacheAccess.getCache()
        .putBoolean(buildUserCacheKey(KEY_VEHICLE_UPLOAD_SHOWN), true)
  }

  /***
   * 本地记录是否已经展示过【车辆，证件照上传，资质认证】.
   */
  fun isVehicleUploadShown(): Boolean = CacheAccess.getCache()
      .getBoolean(buildUserCacheKey(KEY_VEHICLE_UPLOAD_SHOWN), false)
  //endregion

  /***
   * 本地展示key的buildKey,主要是拼有用户id.
   */
  private fun buildUserCacheKey(key: String): String {
    // The user id is read again on every call rather than kept in the object, so after the stored
    // id changes, later reads and writes use the new user's flags.
    val kycUserId = CacheAccess.getCache().getString(CacheAccess.prefixAppKey(KEY_USER_ID), "")
    // For example, user id 42 and KEY_VEHICLE_TYPE_SHOWN give "42_key_vehicle_type_shown", which
    // is then passed through prefixAppKey, the same helper used for the user id lookup key.
    return CacheAccess.prefixAppKey(kycUserId + "_" + key)
  }

}
