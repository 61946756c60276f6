package com.dalveren.sc.android.business.monitor.sender.reporters;

import com.dalveren.sc.android.business.monitor.MonitorEvent;
import com.dalveren.sc.android.business.monitor.config.EncryptedResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The monitor server: the report configs of a business, and the upload of events of one type.
 */
public interface ApiService {
    @GET("api/monitor/sla/config")
    Call<EncryptedResult> fetchSlaConfig(@Query("biz_type") String bizType, @Query("sub_biz_type") String subBizType);

    @POST("api/monitor/event/report")
    Call<EncryptedResult> reportEvents(@Query("type") int type, @Body List<MonitorEvent> events);
}
