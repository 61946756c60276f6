/*
 * Retrofit declarations for the electronic contract flow. Services are obtained through
 * HomeNetworkManager.getContractService. Each call returns an RxJava Single wrapping the shared
 * Result type, so a request is sent only when the Single is subscribed. Request objects are
 * serialized as the body by the client's converter.
 */
package com.dalveren.spx.home.network.service;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.econtract.ContractInfoResp;
import com.dalveren.spx.home.bean.econtract.ContractSigFileUrl;
import com.dalveren.spx.home.bean.econtract.ContractSignBean;
import com.dalveren.spx.home.bean.econtract.RejectContractParams;
import com.dalveren.spx.home.bean.econtract.SetStartFlagParams;
import com.dalveren.spx.home.bean.econtract.SignContractParams;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ContractApi {

    /** 开始签约 */
    @POST("/api/driverservice/app/econtract/start")
    Single<Result<Object>> startContract(@Body SetStartFlagParams params);

    /** 获取签约信息 */
    @GET("/api/driverservice/app/econtract/get")
    Single<Result<ContractInfoResp>> getContractInfo();

    /** 电子签约 */
    @POST("/api/driverservice/app/econtract/driver_sign")
    Single<Result<ContractSignBean>> signContract(@Body SignContractParams params);

    /** 拒绝电子签约 */
    @POST("/api/driverservice/app/econtract/driver_reject")
    Single<Result<Object>> rejectContract(@Body RejectContractParams params);

    /**
     * Sends the signature as a multipart request. When the part passed in is null, Retrofit leaves
     * that part out rather than failing.
     */
    @Multipart
    @POST("/api/driverservice/app/econtract/upload_sign")
    Single<Result<ContractSigFileUrl>> uploadSignature(@Nullable @Part MultipartBody.Part file);
}
