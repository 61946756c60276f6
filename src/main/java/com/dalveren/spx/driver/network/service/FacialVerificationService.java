package com.dalveren.spx.driver.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.network.bean.FVRefreshedCheckResp;
import com.dalveren.spx.base.network.bean.FacialVerificationCheckInfo;
import com.dalveren.spx.driver.bean.FacialRegistrationResult;
import com.dalveren.spx.driver.bean.FacialVerificationResult;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.c0;
import okhttp3.g0;

import retrofit2.http.a;
import retrofit2.http.k;
import retrofit2.http.n;
import retrofit2.http.p;
import retrofit2.http.q;

/**
 * Every image call takes a single image part. The br calls also take a params map, placed before
 * the image.
 */
public interface FacialVerificationService {

    // Login and random FV

    @n("/api/driverservice/app/driver/facial_verification/random")
    @k
    Single<Result<FacialVerificationResult>> requestRandomVerification(@p c0.b image);

    /**
     * requestLoginVerification and loginVerification differ only by the br path and the params
     * map. Calling the wrong one still compiles but hits the other endpoint.
     */
    @n("/api/driverservice/app/driver/facial_verification/login")
    @k
    Single<Result<FacialVerificationResult>> requestLoginVerification(@p c0.b image);

    @n("/api/driverservice/app/driver/facial_verification/login_check")
    Single<Result<FacialVerificationCheckInfo>> checkLogin(@a Object emptyBody);

    @n("/api/driverservice/app/driver/facial_verification/check_attempts")
    Single<Result<FVRefreshedCheckResp>> checkAttempts(@a Object emptyBody);

    @n("/api/driverservice/app/driver/facial_verification/random_check")
    Single<Result<FacialVerificationCheckInfo>> checkRandom(@a Object emptyBody);

    // br endpoints: login and random FV

    @n("/api/driverservice/app/driver/facial_verification/br/random_verification")
    @k
    Single<Result<FacialVerificationResult>> randomVerification(
            @q Map<String, g0> params, @p c0.b image);

    @n("/api/driverservice/app/driver/facial_verification/br/login_verification")
    @k
    Single<Result<FacialVerificationResult>> loginVerification(
            @q Map<String, g0> params, @p c0.b image);

    /**
     * checkBrLogin and checkLogin have identical signatures. Only the path tells them apart, and
     * the same holds for checkBrRandom and checkRandom.
     */
    @n("/api/driverservice/app/driver/facial_verification/br/login_check")
    Single<Result<FacialVerificationCheckInfo>> checkBrLogin(@a Object emptyBody);

    @n("/api/driverservice/app/driver/facial_verification/br/random_check")
    Single<Result<FacialVerificationCheckInfo>> checkBrRandom(@a Object emptyBody);

    // br endpoints: photo registration and routine FV

    @n("/api/driverservice/app/driver/facial_verification/br/register_photo")
    @k
    Single<Result<FacialRegistrationResult>> registerPhoto(
            @q Map<String, g0> params, @p c0.b image);

    /**
     * The fm and lm routine calls share one signature and differ only by path. Swapping them
     * compiles but posts to the other endpoint.
     */
    @n("/api/driverservice/app/driver/facial_verification/br/fm_routine_verification")
    @k
    Single<Result<FacialVerificationResult>> fmRoutineVerification(
            @q Map<String, g0> params, @p c0.b image);

    @n("/api/driverservice/app/driver/facial_verification/br/lm_routine_verification")
    @k
    Single<Result<FacialVerificationResult>> lmRoutineVerification(
            @q Map<String, g0> params, @p c0.b image);

}
