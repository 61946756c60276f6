package com.dalveren.spx.driver.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.driver.bean.AssistantGroupBean;
import com.dalveren.spx.driver.bean.AssistantIdBean;
import com.dalveren.spx.driver.bean.ChangePswParams;
import com.dalveren.spx.driver.bean.CreateAssistantParams;
import com.dalveren.spx.driver.bean.DriverGroupInfo;
import com.dalveren.spx.driver.bean.UpdateAssistantNameParams;
import com.dalveren.spx.driver.bean.UpdateAssistantStatusParams;
import com.dalveren.spx.driver.bean.VerifyPhoneBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it from the root of the base URL's host and
 * drops any path the base URL has.
 */
public interface AssistantService {

    @GET("/api/driverservice/app/assistant/list")
    Single<Result<AssistantGroupBean>> getAssistantList();

    @POST("/api/driverservice/app/assistant/create")
    Single<Result<AssistantIdBean>> createAssistant(@Body CreateAssistantParams params);

    @GET("/api/driverservice/app/assistant/phone/validate")
    Single<Result<VerifyPhoneBean>> validateAssistantPhone(@Query("phone") String phone);

    /**
     * status_enum is sent as a plain int, with no range check here.
     */
    @GET("/api/driverservice/app/delivery_group/detail")
    Single<Result<DriverGroupInfo>> getDeliveryGroupDetail(@Query("status_enum") int status);

    @POST("/api/driverservice/app/assistant/status/update")
    Single<Result<Object>> updateAssistantStatus(@Body UpdateAssistantStatusParams params);

    @POST("/api/driverservice/app/assistant/update")
    Single<Result<Object>> updateAssistantName(@Body UpdateAssistantNameParams params);

    /**
     * Unlike the other calls, this path sits under basicserver rather than driverservice.
     */
    @POST("/api/basicserver/driver_reset_assistant")
    Single<Result<Object>> resetAssistantPassword(@Body ChangePswParams params);
}
