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

import retrofit2.http.a;
import retrofit2.http.e;
import retrofit2.http.n;
import retrofit2.http.s;

/**
 * Every path starts with "/", so Retrofit resolves it from the root of the base URL's host and
 * drops any path the base URL has.
 */
public interface AssistantService {

    @e("/api/driverservice/app/assistant/list")
    Single<Result<AssistantGroupBean>> getAssistantList();

    @n("/api/driverservice/app/assistant/create")
    Single<Result<AssistantIdBean>> createAssistant(@a CreateAssistantParams params);

    @e("/api/driverservice/app/assistant/phone/validate")
    Single<Result<VerifyPhoneBean>> validateAssistantPhone(@s("phone") String phone);

    /**
     * status_enum is sent as a plain int, with no range check here.
     */
    @e("/api/driverservice/app/delivery_group/detail")
    Single<Result<DriverGroupInfo>> getDeliveryGroupDetail(@s("status_enum") int status);

    @n("/api/driverservice/app/assistant/status/update")
    Single<Result<Object>> updateAssistantStatus(@a UpdateAssistantStatusParams params);

    @n("/api/driverservice/app/assistant/update")
    Single<Result<Object>> updateAssistantName(@a UpdateAssistantNameParams params);

    /**
     * Unlike the other calls, this path sits under basicserver rather than driverservice.
     */
    @n("/api/basicserver/driver_reset_assistant")
    Single<Result<Object>> resetAssistantPassword(@a ChangePswParams params);
}
