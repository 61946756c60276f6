/*
 * Declares the Retrofit calls for the leave feature; every method takes its endpoint path as a
 * @Url argument, typically from LeaveApiUrls, and returns a Single wrapping the server's Result
 * envelope.
 */
package com.dalveren.spx.leave.network.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.leave.bean.ApplyInfoBean;
import com.dalveren.spx.leave.bean.ApproveDetailInfoBean;
import com.dalveren.spx.leave.bean.ConflictTimeBean;
import com.dalveren.spx.leave.bean.LeaveBalanceDetailBean;
import com.dalveren.spx.leave.bean.params.CreateApplyParams;
import com.dalveren.spx.leave.bean.params.LeaveDetailParams;
import com.dalveren.spx.leave.bean.params.LeaveListParams;
import com.dalveren.spx.leave.bean.params.WithdrawParams;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The balance call is a GET with no body; list, detail, apply, conflict check and withdraw are
 * POSTs whose params object becomes the request body, and apply and checkConflictTime share the
 * same CreateApplyParams type.
 */
public interface LeaveService {

    /**
     * 获取假期余额.
     */
    @GET
    Single<Result<LeaveBalanceDetailBean>> getLeaveBalance(@Url String url);

    /**
     * 申请列表.
     */
    @POST
    Single<Result<PagingResp<ApplyInfoBean>>> getLeaveList(@Url String url, @Body LeaveListParams params);

    /**
     * 申请详情.
     */
    @POST
    Single<Result<ApproveDetailInfoBean>> getLeaveDetail(@Url String url, @Body LeaveDetailParams params);

    /**
     * 请假申请
     *
     * @param applyParams 请假参数
     */
    @POST
    Single<Result<Object>> applyLeave(@Url String url, @Body CreateApplyParams applyParams);

    /**
     * 检测是否有请假重叠时间
     *
     * @param applyParams 请假参数
     */
    @POST
    Single<Result<ConflictTimeBean>> checkConflictTime(@Url String url, @Body CreateApplyParams applyParams);

    /**
     * 取消请假
     *
     * @param withdrawParams 取消请假参数
     */
    @POST
    Single<Result<Object>> withdrawLeave(@Url String url, @Body WithdrawParams withdrawParams);

    /**
     * Uploads one to three attachments as multipart parts; the first is required, and Retrofit
     * skips a null part, so the second and third can be left out. The fixed local-photo-recovery
     * header is added to every upload request.
     */
    @Headers("local-photo-recovery:all")
    @Multipart
    @POST
    Single<Result<UploadUrlInfo>> uploadAttachments(@Url String url,
                                                   @Part @NonNull MultipartBody.Part attachment0,
                                                   @Part @Nullable MultipartBody.Part attachment1,
                                                   @Part @Nullable MultipartBody.Part attachment2);
}
