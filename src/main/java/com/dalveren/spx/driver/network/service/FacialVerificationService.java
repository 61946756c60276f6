/*
 * Retrofit interface for facial verification, with every method returning an RxJava Single of the
 * shared Result envelope. Upload calls send a face image as a multipart part and return a
 * verification or registration result. Check calls post a caller-supplied body and return status
 * info. The first group sends only the image, while the br group adds a PartMap of text fields
 * next to the image and also covers photo registration and routine verification.
 */
package com.dalveren.spx.driver.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.network.bean.FVRefreshedCheckResp;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.driver.bean.FacialRegistrationResult;
import com.dalveren.spx.driver.bean.FacialVerificationResult;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface FacialVerificationService {

    // Login and random FV

    @POST("/api/driverservice/app/driver/facial_verification/random")
    @Multipart
    Single<Result<FacialVerificationResult>> requestRandomVerification(@Part MultipartBody.Part image);

    @POST("/api/driverservice/app/driver/facial_verification/login")
    @Multipart
    Single<Result<FacialVerificationResult>> requestLoginVerification(@Part MultipartBody.Part image);

    /**
     * The parameter type is Object, so any value the converter can serialize is accepted as the
     * POST body.
     */
    @POST("/api/driverservice/app/driver/facial_verification/login_check")
    Single<Result<FacialVerificationCheckInfo>> checkLogin(@Body Object emptyBody);

    /**
     * Returns FVRefreshedCheckResp rather than the check-info type used by the other check calls.
     */
    @POST("/api/driverservice/app/driver/facial_verification/check_attempts")
    Single<Result<FVRefreshedCheckResp>> checkAttempts(@Body Object emptyBody);

    @POST("/api/driverservice/app/driver/facial_verification/random_check")
    Single<Result<FacialVerificationCheckInfo>> checkRandom(@Body Object emptyBody);

    // br endpoints: login and random FV

    @POST("/api/driverservice/app/driver/facial_verification/br/random_verification")
    @Multipart
    Single<Result<FacialVerificationResult>> randomVerification(
            @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    /**
     * Each PartMap entry becomes its own multipart part named by its key, sent along with the
     * image part.
     */
    @POST("/api/driverservice/app/driver/facial_verification/br/login_verification")
    @Multipart
    Single<Result<FacialVerificationResult>> loginVerification(
            @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    @POST("/api/driverservice/app/driver/facial_verification/br/login_check")
    Single<Result<FacialVerificationCheckInfo>> checkBrLogin(@Body Object emptyBody);

    @POST("/api/driverservice/app/driver/facial_verification/br/random_check")
    Single<Result<FacialVerificationCheckInfo>> checkBrRandom(@Body Object emptyBody);

    // br endpoints: photo registration and routine FV

    @POST("/api/driverservice/app/driver/facial_verification/br/register_photo")
    @Multipart
    Single<Result<FacialRegistrationResult>> registerPhoto(
            @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    /**
     * The fm and lm routine calls share one request shape and differ only by path.
     */
    @POST("/api/driverservice/app/driver/facial_verification/br/fm_routine_verification")
    @Multipart
    Single<Result<FacialVerificationResult>> fmRoutineVerification(
            @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

    @POST("/api/driverservice/app/driver/facial_verification/br/lm_routine_verification")
    @Multipart
    Single<Result<FacialVerificationResult>> lmRoutineVerification(
            @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part image);

}
