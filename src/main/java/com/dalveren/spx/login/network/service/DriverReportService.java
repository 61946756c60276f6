package com.dalveren.spx.login.network.service;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.login.network.bean.DfpReportBean;

import io.reactivex.Single;

import retrofit2.http.n;

/**
 * The request runs only when the returned Single is subscribed.
 */
public interface DriverReportService {

    @n("/api/basicserver/driver_report_log")
    Single<Result> reportDfpLog(@retrofit2.http.a DfpReportBean bean);
}
