/*
 * Declares a Retrofit endpoint that POSTs a DfpReportBean as the request body and emits the
 * server's Result as an RxJava Single.
 */
package com.dalveren.spx.login.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.login.network.bean.DfpReportBean;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DriverReportService {

    @POST("/api/basicserver/driver_report_log")
    Single<Result> reportDfpLog(@Body DfpReportBean bean);
}
