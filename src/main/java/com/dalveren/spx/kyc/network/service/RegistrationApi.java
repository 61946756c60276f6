/*
 * Declares the registration endpoints as a Retrofit interface, with one method per step: draft,
 * detail, personal data with country and city lists, license scan and image recognition, address,
 * vehicle type, vehicle document, then submit or resubmit. Every method is a POST, and each reply
 * arrives through an RxJava Single that emits one Result wrapper or an error.
 */
package com.dalveren.spx.kyc.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.kyc.bean.AcceptTermsResp;
import com.dalveren.spx.kyc.bean.BasicInfo;
import com.dalveren.spx.kyc.bean.CRLVInfo;
import com.dalveren.spx.kyc.bean.CnhInfoSubmitParams;
import com.dalveren.spx.kyc.bean.CommonSubmitResp;
import com.dalveren.spx.kyc.bean.GetCityParams;
import com.dalveren.spx.kyc.bean.GetCityResp;
import com.dalveren.spx.kyc.bean.GetCountryResp;
import com.dalveren.spx.kyc.bean.KycCompleteSubmitResp;
import com.dalveren.spx.kyc.bean.KycDetailInfoResp;
import com.dalveren.spx.kyc.bean.KycReSubmitParams;
import com.dalveren.spx.kyc.bean.LocationInfo;
import com.dalveren.spx.kyc.bean.ScanInfoSubmitParams;
import com.dalveren.spx.kyc.bean.ScanInfoSubmitResp;
import com.dalveren.spx.kyc.bean.UploadLicenseBackResp;
import com.dalveren.spx.kyc.bean.UploadLicenseFrontResp;
import com.dalveren.spx.kyc.bean.VehicleTypeListResp;
import com.dalveren.spx.kyc.bean.VehicleTypeSubmitParams;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries. Methods with an Object body accept any value the configured
 * converter can serialize. The three multipart uploads each send one file part; the two license
 * uploads add the int is_only_upload query flag, while the vehicle document upload sends none.
 * CRLVInfo is both what uploadCrlvFile returns and what submitCrlvInfo sends, and submit and
 * resubmit share KycCompleteSubmitResp as their reply.
 */
public interface RegistrationApi {

  /* ===================== KYC ===================== */

  // 创建注册草稿
  @POST("/api/driverservice/app/registration/dof/draft/create")
  Single<Result<AcceptTermsResp>> acceptTerms(@Body Object params);

  // 获取注册详情
  @POST("/api/driverservice/app/registration/dof/detail")
  Single<Result<KycDetailInfoResp>> getKycDetailInfo(@Body Object params);

  // 司机确认信息 - (Personal Information Confirmation)
  @POST("/api/driverservice/app/registration/dof/country/dropdown/list")
  Single<Result<GetCountryResp>> getCountryList(@Body Object params);

  // 提交司机确认信息
  @POST("/api/driverservice/app/registration/dof/basic_info/save")
  Single<Result<CommonSubmitResp>> postBasicInfo(@Body BasicInfo params);

  /**
   * Fetches the city dropdown with a typed GetCityParams body, unlike the country list, which
   * takes an untyped Object.
   */
  @POST("/api/driverservice/app/registration/dof/city/dropdown/list")
  Single<Result<GetCityResp>> getCities(@Body GetCityParams params);

  // 司机CNH扫描 - (CNH Scan)
  // 扫描后提交cnh信息
  @POST("/api/driverservice/app/registration/dof/scan_info/save")
  Single<Result<ScanInfoSubmitResp>> postScanInfo(@Body ScanInfoSubmitParams params);

  // 提交CNH确认信息
  @POST("/api/driverservice/app/registration/dof/check_info/save")
  Single<Result<CommonSubmitResp>> postCnhInfo(@Body CnhInfoSubmitParams params);

  // CNH Image Upload
  // CNH正面图片识别与上传
  @Multipart
  @POST("/api/driverservice/app/registration/dof/driver_license_front/recognition")
  Single<Result<UploadLicenseFrontResp>> uploadLicenseFront(@Part MultipartBody.Part file, @Query("is_only_upload") int original);

  // CNH反面图片识别与上传
  @Multipart
  @POST("/api/driverservice/app/registration/dof/driver_license_back/recognition")
  Single<Result<UploadLicenseBackResp>> uploadLicenseBack(@Part MultipartBody.Part file, @Query("is_only_upload") int original);
  
  // CNH Address Confirm
  // 地址确认信息提交
  @POST("/api/driverservice/app/registration/dof/address_info/save")
  Single<Result<CommonSubmitResp>> submitLocationInfo(@Body LocationInfo params);

  // Vehicle Type Select
  // 获取车型列表
  @POST("/api/driverservice/app/registration/dof/vehicle_type/dropdown/list")
  Single<Result<VehicleTypeListResp>> getVehicleTypeList(@Body Object params);

  // 提交车型信息并保存
  @POST("/api/driverservice/app/registration/dof/vehicle_info/save")
  Single<Result<CommonSubmitResp>> submitVehicleType(@Body VehicleTypeSubmitParams params);

  // CRLV Scan
  // CRLV证件照片识别与上传
  @Multipart
  @POST("/api/driverservice/app/registration/dof/vehicle_doc/recognition")
  Single<Result<CRLVInfo>> uploadCrlvFile(@Part MultipartBody.Part file);

  // CRLV确认信息保存
  @POST("/api/driverservice/app/registration/dof/crlv_info/save")
  Single<Result<CommonSubmitResp>> submitCrlvInfo(@Body CRLVInfo params);

  // KYC Complete
  // 提交注册
  @POST("/api/driverservice/app/registration/dof/submit")
  Single<Result<KycCompleteSubmitResp>> submitKycComplete(@Body Object params);

  // 修改资料后重新提交注册
  @POST("/api/driverservice/app/registration/dof/resubmit")
  Single<Result<KycCompleteSubmitResp>> resubmitKyc(@Body KycReSubmitParams params);
}
