package com.dalveren.spx.kyc.bean

import com.google.gson.annotations.SerializedName

/**
 * 提交信息，不一定包含所有字段
 */
data class KycReSubmitParams(
  @SerializedName("cpf")
  var cpf: String? = null,

  @SerializedName("driver_name")
  var driverName: String? = null,

  @SerializedName("birth_date")
  var birthDate: Long? = null,

  @SerializedName("cnpj_number")
  var cnpj: String? = null,

  @SerializedName("license_img_front")
  var frontLicenseImg: String? = null,

  @SerializedName("license_img_back")
  var backLicenseImg: String? = null,

  @SerializedName("license_type")
  var licenseType: Int? = null,

  @SerializedName("license_number")
  var licenceNum: String? = null,

  @SerializedName("license_expire_date")
  var licenseExpireDate: Long? = null,


  @SerializedName("cnh_observation")
  var cnhObservation: List<String>? = null,

  @SerializedName("cnh_observation_na")
  var isCnhObservationNA: Boolean? = null,

  @SerializedName("renavam")
  val renavam: String? = null,

  @SerializedName("license_plate")
  val licensePlate: String? = null,

  @SerializedName("uf_emitting_crlv")
  val ufEmittingCRLV: String? = null,

  @SerializedName("vehicle_owner_identification")
  val vehicleOwnerId: String? = null,

  @SerializedName("vehicle_manufacturing_year")
  val vehicleManufacturing: String? = null,

  @SerializedName("crlv_url")
  val crlvUrl: String? = null,

  @SerializedName("crlv_file_name")
  val crlvFileName: String? = null,

  @SerializedName("vehicle_owner_name")
  var vehicleOwnerName: String? = null
)
