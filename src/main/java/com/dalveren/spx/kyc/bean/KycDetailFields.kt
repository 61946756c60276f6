/*
 * Holds a driver's KYC form as one Gson-mapped record and judges which sections of it are filled
 * in. Unset values are marked by sentinels: -1 for numeric ids, codes and dates, an empty string
 * for most text, and null for fatherName. The four completion checks read those sentinels through
 * three private helpers, so changing a default changes what counts as done. equals and hashCode
 * are hand-written over the same subset of fields, leaving out the five listed below, so records
 * that differ only there compare equal. The generated copy, toString and componentN functions
 * still use every property.
 */
package com.dalveren.spx.kyc.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

const val FUNCTION_DELIVERY = 0x0

const val FUNCTION_PICKUP = 0x2


const val MALE = 0x1

const val FEMALE = 0x2


const val GRAY_CAR_PLATE = 1

const val RED_CAR_PLATE = 2


const val NATIONAL = 1

const val FOREIGNER = 2

/**
 * Every property is a var, so instances are mutable; because equals and hashCode read these vars,
 * changing one while the object sits in a HashSet or is used as a HashMap key leaves it
 * unfindable. Dates are plain Long values, with -1 meaning not set.
 */
data class KycDetailFields(
  @SerializedName("driver_name")
  var driverName: String? = "",
  @SerializedName("gender")
  var gender: Int? = -1,
  @SerializedName("phone")
  var phone: String? = "",
  @SerializedName("driver_email")
  var email: String? = "",
  @SerializedName("license_number")
  var licenceNum: String? = "",
  @SerializedName("cnh_security_code")
  var cnhSecurityCode: String? = "",
  @SerializedName("birth_date")
  var birthDate: Long? = -1L,
  @SerializedName("license_expire_date")
  var licenseExpireDate: Long? = -1L,
  @SerializedName("cnh_observation")
  var cnhObservation: List<String> = ArrayList(),
  @SerializedName("cnh_observation_na")
  var isCnhObservationNA: Boolean = false,
  @SerializedName("uf_issue_cnh")
  var ufIssueCnh: String? = "",
  @SerializedName("license_first_date")
  var licenseFirstDate: Long? = -1L,
  @SerializedName("license_type")
  var licenseType: Int? = -1,
  @SerializedName("license_type_name")
  var licenseTypeName: String? = "",
  @SerializedName("mother_name")
  var motherName: String? = "",
  @SerializedName("father_name")
  var fatherName: String? = null,
  @SerializedName("father_name_not_declared")
  var isFatherNameNotDeclared: Boolean = false,
  @SerializedName("uf_issue_rg")
  var registeredUfRg: String? = "",
  @SerializedName("cnh_issue_date")
  var cnhIssueDate: Long? = -1L,
  @SerializedName("cpf")
  var cpf: String? = "",
  @SerializedName("cnpj_number")
  var cnpj: String? = "",
  @SerializedName("license_img_front")
  var frontLicenseImg: String? = "",
  @SerializedName("license_img_back")
  var backLicenseImg: String? = "",
  @SerializedName("nationality")
  var nationality: Int? = -1,
  @SerializedName("rg")
  var rg: String? = "",
  @SerializedName("origin_country_id")
  var originCountryId: String? = "",
  @SerializedName("rne")
  var rne: String? = "",
  @SerializedName("rne_expire_date")
  var rneExpireDate: Long? = -1L,
  @SerializedName("registered_uf_rne")
  var registeredUfRne: String? = "",
  @SerializedName("zip_code")
  var zipCode: String? = "",
  @SerializedName("street_name")
  var streetName: String? = "",
  @SerializedName("neighbourhood_name")
  var neighbourhood: String? = "",
  @SerializedName("city_id")
  var cityId: Long? = -1L,
  @SerializedName("city_name")
  var cityName: String? = "",
  @SerializedName("address_number")
  var addressNum: String? = "",
  @SerializedName("renavam")
  var renavam: String? = "",
  @SerializedName("license_plate")
  var licensePlate: String? = "",
  @SerializedName("uf_emitting_crlv")
  var ufEmittingCRLV: String? = "",
  @SerializedName("vehicle_owner_identification")
  var vehicleOwnerId: String? = "",
  @SerializedName("vehicle_manufacturing_year")
  var vehicleManufacturing: String? = "",
  @SerializedName("crlv_file_name")
  var crlvFileName: String? = "",
  @SerializedName("crlv_url")
  var crlvUrl: String? = "",
  @SerializedName("vehicle_owner_name")
  var vehicleOwnerName: String? = "",
  @SerializedName("vehicle_type_id")
  var vehicleTypeId: Long? = -1L,
  @SerializedName("function_type")
  var functionType: Int? = -1,
  @SerializedName("car_plate_type")
  var carPlateType: Int? = -1,
  @SerializedName("rntrc")
  var rntrc: String? = "",
) {

  /**
   * 基本资料是否填写完成
   */
  fun basicInfoCompleted() =
    !TextUtils.isEmpty(frontLicenseImg) &&
      !TextUtils.isEmpty(backLicenseImg) &&
      !TextUtils.isEmpty(driverName) && // 姓名
      !TextUtils.isEmpty(cpf) && // CPF
      isValidDate(licenseFirstDate) && // 首次持证日期
      isValidDate(licenseExpireDate) && // 持证到期日期
      !TextUtils.isEmpty(licenceNum) && // CNH编号
      compare(licenseType, -1) && // CNH类型
      !TextUtils.isEmpty(ufIssueCnh) && // CNH归属地
      isValidDate(cnhIssueDate) && // CNH签发日期
      !TextUtils.isEmpty(cnhSecurityCode) && // CNH安全编号
      compare(gender, -1) && // 性别
      !TextUtils.isEmpty(email) && // 电子邮箱
      isValidDate(birthDate) && // 出生日期
      compare(nationality, -1) && // 国籍
      !TextUtils.isEmpty(cnpj) && // CNPJ
      !TextUtils.isEmpty(motherName) // 母亲姓名

  /**
   * 位置信息是否完成
   */
  fun locationEdited() =
    !TextUtils.isEmpty(zipCode) &&
      compare(cityId, 0L) &&
      !TextUtils.isEmpty(neighbourhood) &&
      !TextUtils.isEmpty(streetName) &&
      !TextUtils.isEmpty(addressNum)

  /**
   * 车辆类型是否填写完成
   */
  fun vehicleTypeEdited() = compare(vehicleTypeId, 0L)

  /**
   * 随行证是否上传
   */
  fun isCRLVUploaded() = !TextUtils.isEmpty(crlvFileName)

  // Strict greater-than with a null guard. locationEdited and vehicleTypeEdited pass 0, so cityId
  // and vehicleTypeId must be positive: null fails, the default -1 fails, 0 fails, and 1 passes.
  private fun compare(value: Long?, num: Long) = if(value != null) value > num else false

  // Int overload used by basicInfoCompleted with -1 for licenseType, gender and nationality, so
  // any value from 0 up counts as filled: null and the default -1 fail, and 0 passes.
  private fun compare(value: Int?, num: Int) = if(value != null) value > num else false

  // Treats only null and the -1 sentinel as missing; any other Long, including 0 or -5, is
  // accepted, so no range or ordering of dates is checked. basicInfoCompleted applies it to
  // licenseFirstDate, licenseExpireDate, cnhIssueDate and birthDate, but not to rneExpireDate.
  private fun isValidDate(value: Long?) = if(value != null) (value != -1L) else false

  // 不比较 isCnhObservationNA、licenseTypeName、isFatherNameNotDeclared、crlvUrl、vehicleOwnerName
  override fun equals(other: Any?): Boolean {
    // The same reference short-circuits all field comparisons.
    if (this === other) return true
    // Requires an exact runtime-class match; a null other yields a null class here, so the method
    // returns false.
    if (javaClass != other?.javaClass) return false

    // Smart cast so the field reads below compile; the class check above guarantees it succeeds.
    other as KycDetailFields

    // Each != is Kotlin structural equality on nullable values: null equals null, but null and the
    // empty-string default differ, so a field cleared to null no longer equals one left at "".
    if (driverName != other.driverName) return false
    if (gender != other.gender) return false
    if (phone != other.phone) return false
    if (email != other.email) return false
    if (licenceNum != other.licenceNum) return false
    if (cnhSecurityCode != other.cnhSecurityCode) return false
    if (birthDate != other.birthDate) return false
    if (licenseExpireDate != other.licenseExpireDate) return false
    // List equality compares elements in order, so the same observations in a different order make
    // the records unequal.
    if (cnhObservation != other.cnhObservation) return false
    if (ufIssueCnh != other.ufIssueCnh) return false
    if (licenseFirstDate != other.licenseFirstDate) return false
    if (licenseType != other.licenseType) return false
    if (motherName != other.motherName) return false
    // fatherName defaults to null while its neighbours default to "", so a fresh record and one
    // whose fatherName was set to "" differ here.
    if (fatherName != other.fatherName) return false
    if (registeredUfRg != other.registeredUfRg) return false
    if (cnhIssueDate != other.cnhIssueDate) return false
    if (cpf != other.cpf) return false
    if (cnpj != other.cnpj) return false
    if (frontLicenseImg != other.frontLicenseImg) return false
    if (backLicenseImg != other.backLicenseImg) return false
    if (nationality != other.nationality) return false
    if (rg != other.rg) return false
    if (originCountryId != other.originCountryId) return false
    if (rne != other.rne) return false
    if (rneExpireDate != other.rneExpireDate) return false
    if (registeredUfRne != other.registeredUfRne) return false
    if (zipCode != other.zipCode) return false
    if (streetName != other.streetName) return false
    if (neighbourhood != other.neighbourhood) return false
    if (cityId != other.cityId) return false
    if (cityName != other.cityName) return false
    if (addressNum != other.addressNum) return false
    if (renavam != other.renavam) return false
    if (licensePlate != other.licensePlate) return false
    if (ufEmittingCRLV != other.ufEmittingCRLV) return false
    if (vehicleOwnerId != other.vehicleOwnerId) return false
    if (vehicleManufacturing != other.vehicleManufacturing) return false
    if (crlvFileName != other.crlvFileName) return false
    if (vehicleTypeId != other.vehicleTypeId) return false
    if (functionType != other.functionType) return false
    if (carPlateType != other.carPlateType) return false
    // The order of these checks does not affect the result; it only decides which mismatch returns
    // first.
    if (rntrc != other.rntrc) return false

    return true
  }

  // Folds the same fields as equals, in the same order, so equal records hash alike. A field added
  // to or dropped from equals must be mirrored here, or HashMap and HashSet lookups break.
  override fun hashCode(): Int {
    // Classic 31-multiplier accumulation; Int overflow simply wraps, which is harmless for a hash.
    var result = driverName?.hashCode() ?: 0
    // Int? fields add their raw value, with null mapped to 0, so gender null and gender 0 give the
    // same hash while equals still tells them apart.
    result = 31 * result + (gender ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (licenceNum?.hashCode() ?: 0)
    result = 31 * result + (cnhSecurityCode?.hashCode() ?: 0)
    // Long hashCode xors the high and low 32 bits, so the default -1L gives 0xFFFFFFFF xor
    // 0xFFFFFFFF = 0 and contributes exactly what null does.
    result = 31 * result + (birthDate?.hashCode() ?: 0)
    result = 31 * result + (licenseExpireDate?.hashCode() ?: 0)
    // The list is non-null, so there is no fallback; its hash follows its contents, so mutating
    // the list after hashing changes the result.
    result = 31 * result + cnhObservation.hashCode()
    result = 31 * result + (ufIssueCnh?.hashCode() ?: 0)
    result = 31 * result + (licenseFirstDate?.hashCode() ?: 0)
    result = 31 * result + (licenseType ?: 0)
    result = 31 * result + (motherName?.hashCode() ?: 0)
    result = 31 * result + (fatherName?.hashCode() ?: 0)
    result = 31 * result + (registeredUfRg?.hashCode() ?: 0)
    result = 31 * result + (cnhIssueDate?.hashCode() ?: 0)
    result = 31 * result + (cpf?.hashCode() ?: 0)
    result = 31 * result + (cnpj?.hashCode() ?: 0)
    result = 31 * result + (frontLicenseImg?.hashCode() ?: 0)
    result = 31 * result + (backLicenseImg?.hashCode() ?: 0)
    // Calling hashCode on an Int returns the Int itself, so this matches how gender and
    // licenseType are folded.
    result = 31 * result + (nationality?.hashCode() ?: 0)
    result = 31 * result + (rg?.hashCode() ?: 0)
    result = 31 * result + (originCountryId?.hashCode() ?: 0)
    result = 31 * result + (rne?.hashCode() ?: 0)
    result = 31 * result + (rneExpireDate?.hashCode() ?: 0)
    result = 31 * result + (registeredUfRne?.hashCode() ?: 0)
    result = 31 * result + (zipCode?.hashCode() ?: 0)
    result = 31 * result + (streetName?.hashCode() ?: 0)
    result = 31 * result + (neighbourhood?.hashCode() ?: 0)
    result = 31 * result + (cityId?.hashCode() ?: 0)
    result = 31 * result + (cityName?.hashCode() ?: 0)
    result = 31 * result + (addressNum?.hashCode() ?: 0)
    result = 31 * result + (renavam?.hashCode() ?: 0)
    result = 31 * result + (licensePlate?.hashCode() ?: 0)
    result = 31 * result + (ufEmittingCRLV?.hashCode() ?: 0)
    result = 31 * result + (vehicleOwnerId?.hashCode() ?: 0)
    result = 31 * result + (vehicleManufacturing?.hashCode() ?: 0)
    result = 31 * result + (crlvFileName?.hashCode() ?: 0)
    result = 31 * result + (vehicleTypeId?.hashCode() ?: 0)
    result = 31 * result + (functionType ?: 0)
    result = 31 * result + (carPlateType ?: 0)
    result = 31 * result + (rntrc?.hashCode() ?: 0)
    return result
  }
}
